/*
 * Abstract binding for a requirements screen with two buttons and four text views as final fields,
 * plus a UIRequirements model and a VMAPI view model. The view references are fixed at
 * construction. The two variables are set later through the abstract setters that a subclass
 * supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import fr.midazo.str.ui.preinstallation.UIRequirements;
import z5.VMAPI;

public abstract class BaseRequirementsBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;
  public final AppCompatButton secondaryButton;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView descriptionText;
  public final TextView footerText;
  public UIRequirements requirements;
  public VMAPI viewModel;

  /**
   * Here data comes before root, but super receives them as 0, root, data, so keep that order when
   * calling it.
   */
  public BaseRequirementsBinding(Object data, View root,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      TextView titleText, TextView subtitleText, TextView descriptionText, TextView footerText) {
    super(0, root, data);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(VMAPI vm);
  public abstract void setRequirements(UIRequirements model);

  public static final int EMPTY_INDEX = 0;
}
