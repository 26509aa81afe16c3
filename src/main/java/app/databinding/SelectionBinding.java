package app.databinding;

import android.view.View;


import app.faq.FaqPresenter;
import app.tracking.AudioChannel;

/**
 * Holds the presenter and mode for a selection layout. The 0 is passed up as the local
 * field count.
 */
public abstract class SelectionBinding extends ViewDataBinding {
    public FaqPresenter mViewModel;
    public AudioChannel mMode;

    public SelectionBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    public abstract void setMode(AudioChannel mode);

    public abstract void setViewModel(FaqPresenter viewModel);
}
