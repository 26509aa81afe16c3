/*
 * Abstract binding for an installation error screen: it holds references to two action buttons and
 * three text views, plus the error, code, message and title values that a concrete subclass binds
 * into them. Subclasses implement the setters and refreshState; this class only stores the view
 * references handed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;

import fr.midazo.str.ui.erlinstallation.UIInstallationError;

public abstract class InstallationErrorBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView codeText;

  @Nullable
  public Integer code;

  @Nullable
  public CharSequence message;

  @Nullable
  public String title;

  @Bindable
  public UIInstallationError error;

  public InstallationErrorBinding(Object _bindingComponent, View _root,
                                  AppCompatButton positiveButton, AppCompatButton negativeButton,
                                  TextView titleText, TextView messageText, TextView codeText) {
    // The first argument is the count of observed local fields, 0 here; TicInstallationBinding
    // passes 4 for the four localFieldId cases its m0 handles.
    super(0, _root, _bindingComponent);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.codeText = codeText;
  }

  public abstract void setCode(@Nullable Integer code);

  public abstract void setMessage(@Nullable CharSequence message);

  public abstract void setError(@Nullable UIInstallationError error);

  public abstract void refreshState();

}
