package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.faq.FeedbackDialog;
import app.faq.FeedbackViewModel;

public abstract class FeedbackBindingBase extends ViewDataBinding {
  public final AppCompatButton confirmButton;
  public final AppCompatButton cancelButton;
  public final AppCompatButton retryButton;
  public final AppCompatButton skipButton;
  public final EditText inputField;
  public final TextView titleText;
  public final TextView messageText;
  public final TextView hintText;
  /**
   * Bound item and detail, set through the abstract setters; subclasses are expected to schedule a
   * rebind when they change.
   */
  public FeedbackDialog selectedItem;
  public FeedbackViewModel selectedDetail;

  public FeedbackBindingBase(Object data, View root,
      AppCompatButton confirmButton, AppCompatButton cancelButton,
      AppCompatButton retryButton, AppCompatButton skipButton,
      EditText inputField, TextView titleText, TextView messageText, TextView hintText) {
    // Three observable local fields are declared here, unlike the sibling bindings, which declare
    // zero or one.
    super(3, root, data);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.skipButton = skipButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
  }

  public abstract void setDetail(FeedbackViewModel detailModel);
  public abstract void setItem(FeedbackDialog dialogItem);

  public static final int EMPTY_INDEX = 0;
}
