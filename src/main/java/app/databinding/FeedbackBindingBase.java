package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.faq.FeedbackDialog;
import app.faq.FeedbackViewModel;

public abstract class FeedbackBindingBase extends ViewDataBinding {
  public final AppCompatButton badButton;
  public final AppCompatButton goodButton;
  public final AppCompatButton neutralButton;
  public final AppCompatButton submitButton;
  public final EditText inputField;
  public final TextView howCanWeDoBetterText;
  public final TextView experienceText;
  public final TextView noPersonalDataText;
  /**
   * Bound item and detail, set through the abstract setters; subclasses are expected to schedule a
   * rebind when they change.
   */
  public FeedbackDialog mPresenter;
  public FeedbackViewModel mViewModel;

  public FeedbackBindingBase(Object data, View root,
      AppCompatButton confirmButton, AppCompatButton cancelButton,
      AppCompatButton retryButton, AppCompatButton skipButton,
      EditText inputField, TextView titleText, TextView messageText, TextView hintText) {
    // Three observable local fields are declared here, unlike the sibling bindings, which declare
    // zero or one.
    super(data, root, 3);
    this.badButton = confirmButton;
    this.goodButton = cancelButton;
    this.neutralButton = retryButton;
    this.submitButton = skipButton;
    this.inputField = inputField;
    this.howCanWeDoBetterText = titleText;
    this.experienceText = messageText;
    this.noPersonalDataText = hintText;
  }

  public abstract void setDetail(FeedbackViewModel detailModel);
  public abstract void setItem(FeedbackDialog dialogItem);

  public static final int EMPTY_INDEX = 0;
}
