package app.databinding;

import android.view.View;


import app.faq.FaqPresenter;
import app.faq.StepViewModel;
import app.tracking.AudioChannel;

/**
 * Holds the mode, presenter and step state for a subclass. The 1 in the super call is
 * passed up as the local field count.
 */
public abstract class StatusBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AudioChannel mMode;
    public FaqPresenter mViewModel;
    public StepViewModel mState;

    static {
        DEFAULT_VALUE = 0;
    }

    public StatusBinding(View _root, Object _bindingComponent) {
        super(1, _root, _bindingComponent);
    }

    public abstract void setState(StepViewModel state);

    public abstract void setMode(AudioChannel mode);

    public abstract void setViewModel(FaqPresenter viewModel);
}
