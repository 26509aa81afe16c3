/*
 * Abstract binding for a spinner screen. It declares bindable items, enabled and visible flags and
 * a UIUserSpaceMenu, exposes getters over those fields, and leaves the setters and clearSelection
 * to a subclass. The static inflate is the way to create it from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import z5.VMAPI;
import fr.midazo.str.ui.userSpace.UIUserSpaceMenu;

public abstract class UserSpaceSpinnerBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  @NonNull
  public final Spinner spinner;

  @Nullable
  public String mLabel;

  @Bindable
  public VMAPI mItems;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public Boolean mVisible;

  @Bindable
  public UIUserSpaceMenu mMenu;

  public UserSpaceSpinnerBinding(Object _bindingComponent, View _root, Spinner spinner) {
    // Declares two observed local fields for subclasses.
    super(2, _root, _bindingComponent);
    this.spinner = spinner;
  }

  public VMAPI getItems() {
    return mItems;
  }

  public Boolean getEnabled() {
    return mEnabled;
  }

  public Boolean getVisible() {
    return mVisible;
  }

  public UIUserSpaceMenu getMenu() {
    return mMenu;
  }

  public abstract void setItems(@Nullable VMAPI items);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void clearSelection();

  public abstract void setMenu(@Nullable UIUserSpaceMenu menu);


    /**
     * DataBindingUtil.inflate returns the binding generated for fragment_user_space_menu, typed
     * here as this class by generic inference.
     */
    public static UserSpaceSpinnerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_user_space_menu, root, attachToRoot);
    }
}
