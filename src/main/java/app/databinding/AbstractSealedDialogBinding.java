/*
 * Abstract data-binding base that holds one FeedbackScreen model field and leaves its setter to
 * subclasses.
 */
package app.databinding;

import android.view.View;


import app.faq.FeedbackScreen;

public abstract class AbstractSealedDialogBinding extends ViewDataBinding {
    public FeedbackScreen model;

    public abstract void setModel(FeedbackScreen model);

    public AbstractSealedDialogBinding(View root, Object data) {
        super(0, root, data);
    }
}
