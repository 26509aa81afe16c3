/*
 * Declares three variables (a feature, a summary model and a profile model) with abstract setters
 * for a subclass to implement. The constructor passes 1, the root view and the binding component
 * to the superclass.
 */
package app.databinding;

/**
 * Abstract base binding holding a feature, a summary model and a profile model.
 */
public abstract class InfoButtonBindingBase extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public abstract void setProfileModel(app.faq.BooleanStateViewModel profileModel);

    public abstract void setFeature(app.tracking.AudioChannel feature);

    public abstract void setSummaryModel(app.faq.FeedbackScreen summaryModel);
    public app.tracking.AudioChannel mFeature;
    public app.faq.FeedbackScreen mFeedbackContext;
    public app.faq.BooleanStateViewModel mFeedbackItem;

    public InfoButtonBindingBase(android.view.View root, Object bindingComponent) {
        super(1, root, bindingComponent);
    }

}
