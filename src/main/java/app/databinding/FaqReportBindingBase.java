/*
 * Holds an item model and a status with abstract setters for both, and passes zero, the root view
 * and the binding component to the superclass constructor.
 */
package app.databinding;

public abstract class FaqReportBindingBase extends ViewDataBinding {

    public FaqReportBindingBase(Object bindingComponent, android.view.View root) {
        super(0, root, bindingComponent);
    }

    public abstract void setItemModel(app.faq.FaqPresenter itemModel);

    public abstract void setStatus(app.tracking.AudioChannel status);
    public app.faq.FaqPresenter itemModel;
    public app.tracking.AudioChannel state;
}
