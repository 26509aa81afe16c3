/*
 * Concrete binding for a feedback screen that ties three reaction buttons, a submit button and a
 * text input to a FeedbackViewModel, and sends submit taps to a FeedbackDialog presenter. The
 * reaction cases of _internalCallbackOnClick write a FeedbackReaction into the model's response
 * LiveData, and typing writes the text into its reason LiveData. Setters and observed changes only
 * OR bits into dirtyFlags. d0 later takes and clears those bits under the lock and refreshes just
 * the views whose masks match, so the bit meanings used in m0, the setters and d0 must stay in
 * step.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.AnalyticsTracker;
import app.databinding.callback.ClickHandler;
import app.faq.FeedbackDialog;
import app.faq.FeedbackViewModel;
import app.faq.SubmitFeedbackActionKt;
import fr.midazo.str.edf.R;
import app.tracking.FeedbackReaction;
import app.tracking.TrackingEvent;
import androidx.activity.n_2;
import r6.f_2;
import adapters.TextBindingAdapter;

public final class FeedbackBinding extends FeedbackBindingBase implements ClickHandler.ClickCallback {
    /**
     * Maps R.id.bar to slot 9 of the ten-entry array the private constructor reads; the other
     * slots are read there by index.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ClickHandler badClickListener;
    public final ClickHandler goodClickListener;
    public final ClickHandler neutralClickListener;
    public final ClickHandler submitClickListener;
    /**
     * Runs when feedbackInput's text changes and copies the text into the model's reason LiveData;
     * with no model or no reason the edit is dropped. d0 reads reason back into feedbackInput
     * through TextViewBindingAdapter.setText, which leaves an unchanged text alone, so the round
     * trip stops there.
     */
    public androidx.databinding.InverseBindingListener feedbackTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = feedbackInput.getText().toString();
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelFeedbackText = viewModel.getReason();
                if (viewModelFeedbackText != null) {
                    viewModelFeedbackText.setValue(textValue);
                }
            }
        }
    };
    /**
     * Bits: 1 canSubmit changed, 2 reason changed, 4 response changed, 8 view model set, 16
     * presenter set, 32 full rebind. It starts with every bit set, and the constructor's j0 call
     * narrows it to 32.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 9);
    }

    public FeedbackBinding(androidx.databinding.c_2 bindings, View root) {
        this(bindings, root, ViewDataBinding.l0(bindings, root, 10, null, sViewsWithIds));
    }

    // Takes the views that the public constructor mapped once from the layout.
    private FeedbackBinding(androidx.databinding.c_2 bindings, View root, Object[] objects) {
        // Slots are cast by position, so objects[2], [4], [3] and [8] must be buttons, [6] the
        // EditText and [5], [1], [7] text views, in the order the base constructor expects.
        super(bindings, root,
                (AppCompatButton) objects[2],
                (AppCompatButton) objects[4],
                (AppCompatButton) objects[3],
                (AppCompatButton) objects[8],
                (EditText) objects[6],
                (TextView) objects[5],
                (TextView) objects[1],
                (TextView) objects[7]);
        AppCompatImageView barView = (AppCompatImageView) objects[9];
        // Tags on the bound views and on the ConstraintLayout are cleared, and root keeps a
        // reference to this binding under R.id.dataBinding.
        badButton.setTag(null);
        goodButton.setTag(null);
        neutralButton.setTag(null);
        submitButton.setTag(null);
        feedbackInput.setTag(null);
        howCanWeDoBetterText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        experienceText.setTag(null);
        noPersonalDataText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The numbers given to each ClickHandler are the sourceId cases in
        // _internalCallbackOnClick: 1 dislike, 2 neutral, 3 like, 4 submit.
        neutralClickListener = new ClickHandler(this, 2);
        goodClickListener = new ClickHandler(this, 3);
        badClickListener = new ClickHandler(this, 1);
        submitClickListener = new ClickHandler(this, 4);
        // j0 comes last, after the handlers exist, because the bit 32 it sets is what makes d0
        // attach them to the buttons.
        j0();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
        case 1: {
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getResponse().setValue(FeedbackReaction.DISLIKE);
            }
            break;
        }
        case 2: {
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getResponse().setValue(FeedbackReaction.NEUTRAL);
            }
            break;
        }
        case 3: {
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getResponse().setValue(FeedbackReaction.LIKE);
            }
            break;
        }
        case 4: {
            FeedbackDialog presenter = mPresenter;
            // A submit tap is ignored without a presenter or when canSubmit holds Boolean.FALSE. A
            // null canSubmit value still passes, because Objects.equals(null, FALSE) is false.
            // Tracking is sent before submitFeedback runs.
            if (presenter != null && !java.util.Objects.equals(presenter.getViewModel().getCanSubmit().getValue(), Boolean.FALSE)) {
                AnalyticsTracker.track(presenter.requireContext(), TrackingEvent.FEEDBACK_TAP_SUBMIT);
                // Runs the submit action, which launches on the presenter's lifecycle scope.
                SubmitFeedbackActionKt.submitFeedback(presenter);
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        o0();
    }

    @Override
    public final boolean m0(int changeType, int index, Object obj) {
        boolean didChange = false;
        switch (changeType) {
        case 0:
            androidx.lifecycle.LiveData feedbackActionSubmitEnabled = (androidx.lifecycle.LiveData) obj;
            if ((index == 0)) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            return didChange;
        case 1:
            androidx.lifecycle.MutableLiveData feedbackTextFeedbackText = (androidx.lifecycle.MutableLiveData) obj;
            if ((index == 0)) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            return didChange;
        case 2:
            LiveData feedbackTextReaction = (LiveData) obj;
            if ((index == 0)) {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            return didChange;
        default:
            return didChange;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else if (36 == variableId) {
            setPresenter((FeedbackDialog) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(FeedbackViewModel Variable) {
        this.mViewModel = Variable;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        F(23);
        o0();
    }

    @Override
    public final void setPresenter(FeedbackDialog Variable) {
        this.mPresenter = Variable;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        F(36);
        o0();
    }

    @Override
    public final void setDetail(FeedbackViewModel detailModel) {
        setViewModel(detailModel);
    }

    @Override
    public final void setItem(FeedbackDialog dialogItem) {
        setPresenter(dialogItem);
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedbackViewModel viewModel = this.mViewModel;
        boolean notSubmitEnabled;
        int badButtonTextColor;
        int neutralButtonBackgroundTintColor;
        int neutralButtonTextColor;
        int goodButtonTextColor;
        int goodButtonBackgroundTintColor;
        String feedbackInputTextValue;
        int badButtonBackgroundTintColor;
        computeValues: {
            // 47 is the union 1|2|4|8|32, so a pass with only bit 16 computes nothing, since the
            // presenter shows nothing.
            if ((dirtyFlags & 47L) != 0L) {
                if ((dirtyFlags & 41L) != 0L) {
                    androidx.lifecycle.LiveData<Boolean> viewModelSubmitEnabled;
                    if (viewModel != null) {
                        viewModelSubmitEnabled = viewModel.getCanSubmit();
                    } else {
                        viewModelSubmitEnabled = null;
                    }
                    r0(0, viewModelSubmitEnabled);
                    // notSubmitEnabled is the negation of canSubmit's current value and is applied
                    // to the submit button below.
                    notSubmitEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null));
                } else {
                    notSubmitEnabled = false;
                }
                if ((dirtyFlags & 42L) != 0L) {
                    androidx.lifecycle.MutableLiveData<String> viewModelFeedbackText;
                    if (viewModel != null) {
                        viewModelFeedbackText = viewModel.getReason();
                    } else {
                        viewModelFeedbackText = null;
                    }
                    r0(1, viewModelFeedbackText);
                    if (viewModelFeedbackText != null) {
                        feedbackInputTextValue = viewModelFeedbackText.getValue();
                    } else {
                        feedbackInputTextValue = null;
                    }
                } else {
                    feedbackInputTextValue = null;
                }
                // Each of the three flags is true only when response holds exactly that reaction;
                // a null response makes all three false, so every button takes the unselected
                // colours.
                long reactionDirtyFlag = dirtyFlags & 44L;
                if (reactionDirtyFlag != 0L) {
                    androidx.lifecycle.MutableLiveData<FeedbackReaction> viewModelReaction;
                    if (viewModel != null) {
                        viewModelReaction = viewModel.getResponse();
                    } else {
                        viewModelReaction = null;
                    }
                    r0(2, viewModelReaction);
                    FeedbackReaction viewModelReactionGetValue;
                    if (viewModelReaction != null) {
                        viewModelReactionGetValue = viewModelReaction.getValue();
                    } else {
                        viewModelReactionGetValue = null;
                    }
                    final boolean viewModelReactionBadViewModelReactionDislike = ((viewModelReactionGetValue) == (FeedbackReaction.DISLIKE));
                    final boolean viewModelReactionNeutralViewModelReactionNeutral;
                    if (viewModelReactionGetValue == (FeedbackReaction.NEUTRAL)) {
                        viewModelReactionNeutralViewModelReactionNeutral =  true ;
                    } else {
                         viewModelReactionNeutralViewModelReactionNeutral =  false ;
                    }
                    final boolean viewModelReactionLikeViewModelReactionLike;
                    if (viewModelReactionGetValue == (FeedbackReaction.LIKE)) {
                        viewModelReactionLikeViewModelReactionLike =  true ;
                    } else {
                         viewModelReactionLikeViewModelReactionLike =  false ;
                    }
                    if (reactionDirtyFlag != 0L) {
                        if (viewModelReactionBadViewModelReactionDislike) {
                            dirtyFlags = dirtyFlags | 128L;
                            dirtyFlags = dirtyFlags | 131072L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x40L;
                            dirtyFlags = dirtyFlags | 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 44L) != 0L) {
                        if (viewModelReactionNeutralViewModelReactionNeutral) {
                            dirtyFlags = dirtyFlags | 512L;
                            dirtyFlags = dirtyFlags | 32768L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x100L;
                            dirtyFlags = dirtyFlags | 16384L;
                        }
                    }
                    if ((dirtyFlags & 44L) != 0L) {
                        if (viewModelReactionLikeViewModelReactionLike) {
                            dirtyFlags = dirtyFlags | 2048L;
                            dirtyFlags = dirtyFlags | 8192L;
                        } else {
                            dirtyFlags = dirtyFlags | 1024L;
                            dirtyFlags = dirtyFlags | 4096L;
                        }
                    }
                    // Example: with response LIKE, goodButton gets R.color.primary behind white
                    // text, while badButton and neutralButton get white behind
                    // R.color.grey_middle.
                    badButtonBackgroundTintColor = viewModelReactionBadViewModelReactionDislike
                            ? ViewDataBinding.g0(badButton, R.color.primary)
                            : ViewDataBinding.g0(badButton, android.R.color.white);
                    badButtonTextColor = viewModelReactionBadViewModelReactionDislike
                            ? ViewDataBinding.g0(badButton, android.R.color.white)
                            : ViewDataBinding.g0(badButton, R.color.grey_middle);
                    neutralButtonBackgroundTintColor = viewModelReactionNeutralViewModelReactionNeutral
                            ? ViewDataBinding.g0(neutralButton, R.color.primary)
                            : ViewDataBinding.g0(neutralButton, android.R.color.white);
                    neutralButtonTextColor = viewModelReactionNeutralViewModelReactionNeutral
                            ? ViewDataBinding.g0(neutralButton, android.R.color.white)
                            : ViewDataBinding.g0(neutralButton, R.color.grey_middle);
                    goodButtonBackgroundTintColor = viewModelReactionLikeViewModelReactionLike
                            ? ViewDataBinding.g0(goodButton, R.color.primary)
                            : ViewDataBinding.g0(goodButton, android.R.color.white);
                    goodButtonTextColor = viewModelReactionLikeViewModelReactionLike
                            ? ViewDataBinding.g0(goodButton, android.R.color.white)
                            : ViewDataBinding.g0(goodButton, R.color.grey_middle);
                    // Leaving the block here skips the zeroing below, which runs only on paths
                    // where mask 44 is clear and the colours are never applied.
                    break computeValues;
                }
            } else {
                notSubmitEnabled = false;
                feedbackInputTextValue = null;
            }
            goodButtonTextColor = 0;
            neutralButtonTextColor = 0;
            badButtonBackgroundTintColor = 0;
            neutralButtonBackgroundTintColor = 0;
            badButtonTextColor = 0;
            goodButtonBackgroundTintColor = 0;
        }
        if ((dirtyFlags & 44L) != 0L) {
            if (ViewDataBinding.t >= 21) {
                badButton.setBackgroundTintList(ColorStateList.valueOf(badButtonBackgroundTintColor));
                goodButton.setBackgroundTintList(ColorStateList.valueOf(goodButtonBackgroundTintColor));
                neutralButton.setBackgroundTintList(ColorStateList.valueOf(neutralButtonBackgroundTintColor));
            }
            badButton.setTextColor(badButtonTextColor);
            goodButton.setTextColor(goodButtonTextColor);
            neutralButton.setTextColor(neutralButtonTextColor);
        }
        // Bit 32 comes only from the initial value and from j0, so the click listeners, the text
        // watcher and the string keys passed to n_2.V are applied on the first pass and on later
        // j0 calls, not on ordinary changes.
        if ((dirtyFlags & 32L) != 0L) {
            badButton.setOnClickListener(this.badClickListener);
            n_2.V(this.badButton, "feedback_bad", null, null, null);
            goodButton.setOnClickListener(this.goodClickListener);
            n_2.V(this.goodButton, "feedback_good", null, null, null);
            neutralButton.setOnClickListener(this.neutralClickListener);
            n_2.V(this.neutralButton, "feedback_neutre", null, null, null);
            submitButton.setOnClickListener(this.submitClickListener);
            n_2.V(this.submitButton, "feedback_submit", null, null, null);
            // The watcher calls feedbackTextListener on every text change, which is what copies
            // typing into reason.
            TextViewBindingAdapter.setTextWatcher(feedbackInput, null, null, null, feedbackTextListener);
            n_2.V(this.howCanWeDoBetterText, "feedback_how_can_we_do_better", null, null, null);
            n_2.V(this.experienceText, "feedback_how_is_your_experience", null, null, null);
            n_2.V(this.noPersonalDataText, "feedback_no_personal_data", null, null, null);
        }
        // The submit button's state follows bits 1, 8 and 32: a new canSubmit value, a new model
        // or a full rebind.
        if ((dirtyFlags & 41L) != 0L) {
            n_2.P(submitButton, notSubmitEnabled);
        }
        // The input is rewritten only on bits 2, 8 and 32; with no model feedbackInputTextValue is
        // null.
        if ((dirtyFlags & 42L) != 0L) {
            TextViewBindingAdapter.setText(feedbackInput, feedbackInputTextValue);
        }
    }
}
