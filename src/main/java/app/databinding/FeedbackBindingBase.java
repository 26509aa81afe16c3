/*
 * Abstract binding for the feedback dialog. Four buttons, an input field and three text views are
 * handed in once and stored twice, under generic names and under the bad, good, neutral and submit
 * names and the three text names. Separate pairs of fields and abstract setters exist for the
 * FeedbackDialog and the FeedbackViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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
  public FeedbackDialog selectedItem;
  public FeedbackViewModel selectedDetail;
  /** The same views and variables under the names the implementation binds. */
  public final AppCompatButton badButton;
  public final AppCompatButton goodButton;
  public final AppCompatButton neutralButton;
  public final AppCompatButton submitButton;
  public final TextView howCanWeDoBetterText;
  public final TextView experienceText;
  public final TextView noPersonalDataText;
  public final EditText feedbackInput;
  /**
   * Unlike the view aliases, these are separate fields from selectedItem and selectedDetail, and
   * the constructor sets neither pair, so each stays null until something assigns it.
   */
  public FeedbackDialog mPresenter;
  public FeedbackViewModel mViewModel;

  public FeedbackBindingBase(Object data, View root,
      AppCompatButton confirmButton, AppCompatButton cancelButton,
      AppCompatButton retryButton, AppCompatButton skipButton,
      EditText inputField, TextView titleText, TextView messageText, TextView hintText) {
    super(3, root, data);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.skipButton = skipButton;
    this.inputField = inputField;
    this.titleText = titleText;
    this.messageText = messageText;
    this.hintText = hintText;
    // Each alias gets the same reference as its generic twin: confirm is bad, cancel is good,
    // retry is neutral and skip is submit. Likewise title is how-can-we-do-better, message is
    // experience, hint is no-personal-data and inputField is feedbackInput. Swapping a constructor
    // argument therefore moves both names at once.
    this.badButton = confirmButton;
    this.goodButton = cancelButton;
    this.neutralButton = retryButton;
    this.submitButton = skipButton;
    this.howCanWeDoBetterText = titleText;
    this.experienceText = messageText;
    this.noPersonalDataText = hintText;
    this.feedbackInput = inputField;
  }

  public abstract void setDetail(FeedbackViewModel detailModel);
  public abstract void setItem(FeedbackDialog dialogItem);
  /** The same setters under the names the implementation defines. */
  public abstract void setViewModel(FeedbackViewModel viewModel);
  public abstract void setPresenter(FeedbackDialog presenter);

  public static final int EMPTY_INDEX = 0;
}
