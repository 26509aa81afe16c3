/*
 * Abstract binding for a status row: a root ConstraintLayout holding an icon and title, subtitle
 * and value texts. It adds a bindable count and selected flag, which subclasses set through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

public abstract class StatusBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Both values are boxed, so they stay null, distinct from 0 or false, until a subclass sets
   * them.
   */
  @Bindable
  public Integer mCount;

  @Bindable
  public Boolean mSelected;

  public StatusBinding2(Object _bindingComponent, View _root, ConstraintLayout root,
                        AppCompatImageView icon, TextView titleText, TextView subtitleText,
                        TextView valueText) {
    super(0, _root, _bindingComponent);
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setSelected(@Nullable Boolean selected);

}
