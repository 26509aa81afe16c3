package app.databinding;

import android.view.View;


import app.faq.FeedbackScreen;
import app.tracking.AudioChannel;

public abstract class StateBinding extends ViewDataBinding {

    public AudioChannel mItem;
    public FeedbackScreen mViewState;

    /**
     * Holds only variables and tracks no observable fields.
     */
    public StateBinding(View root, Object bindingComponent
    ) {
        // Zero local field slots are requested from the base.
        super(0, root, bindingComponent);
    }
    public abstract void setItem(AudioChannel Item);
    public abstract void setViewState(FeedbackScreen ViewState);
}
