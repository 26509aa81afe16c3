/*
 * Abstract binding for a progress screen made of a title, an included navigation action view, an
 * included footer, a progress bar and a power logo. It declares an ErlBleViewModel and a
 * DeviceConfigViewModel as bindable variables whose setters a subclass implements, and keeps a
 * UIDeviceConfig scan that it stores directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.briteria.DeviceConfigViewModel;
import app.briteria.ErlBleViewModel;
import com.slaviboy.progressbar.ProgressBar;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIDeviceConfig;

public abstract class ProgressBarBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DrawerNavigationBindingBase actionView;

  @NonNull
  public final SingleTextBinding footer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Signal-level icon (id power_logo) that the screen sets itself.
   */
  @NonNull
  public final ImageView powerLogo;

  public UIDeviceConfig mScan;

  @Bindable
  public ErlBleViewModel mViewModel;

  @Bindable
  public DeviceConfigViewModel mState;

  public ProgressBarBinding(Object _bindingComponent, View _root, TextView titleText,
                            DrawerNavigationBindingBase actionView, SingleTextBinding footer,
                            ProgressBar progressBar) {
    // Four observed local fields are declared for subclasses, the same role the 4 plays in
    // TicInstallationBinding.
    super(4, _root, _bindingComponent);
    this.titleText = titleText;
    this.actionView = actionView;
    this.footer = footer;
    this.progressBar = progressBar;
    // The only view here that is looked up by id from the root rather than passed to the
    // constructor.
    this.powerLogo = _root.findViewById(R.id.power_logo);
  }

  public abstract void setViewModel(@Nullable ErlBleViewModel viewModel);

  public abstract void setState(@Nullable DeviceConfigViewModel state);

  public abstract void refreshState();

  public void setScan(@Nullable UIDeviceConfig scan) {
    this.mScan = scan;
  }

}
