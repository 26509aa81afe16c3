/*
 * Declares the views and variables of a consumption panel binding: six view references fixed in
 * the constructor, a close action and two models in public mutable fields, and abstract setters
 * for a concrete subclass to implement. The getters return the fields as they stand, so each is
 * null until something assigns it. inflate builds the binding for fragment_consumption_today
 * through DataBindingUtil, which returns the generated class registered for that layout.
 */
package app.databinding;

/**
 * Abstract base class for a consumption panel binding: an amount, a value with its unit labels
 * and an included head binding.
 */
public abstract class ConsumptionBindingBase extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    public abstract void setPageLoader(kotlin.jvm.functions.Function0<kotlin.Unit> closeAction);

    public abstract void setDetailModel(app.consumption.viewmodel.UserSpaceConsumptionViewModel state);

    public abstract void setViewModel(app.consumption.viewmodel.ConsumptionTodayViewModel viewModel);

    public abstract void refreshViews();

    public app.consumption.viewmodel.ConsumptionTodayViewModel getViewModel() {
        return mViewModel;
    }

    public app.consumption.viewmodel.UserSpaceConsumptionViewModel getDetailModel() {
        return mDetailModel;
    }

    public kotlin.jvm.functions.Function0<kotlin.Unit> getPageLoader() {
        return closeAction;
    }
    public final android.widget.TextView summaryText;
    public final LinearPanelBinding headBinding;
    public final android.widget.TextView kwhLabel;
    public final android.widget.TextView ttcLabel;
    public final android.widget.TextView euroLabel;
    public final android.widget.TextView valueText;
    public kotlin.jvm.functions.Function0<kotlin.Unit> closeAction;
    public app.consumption.viewmodel.UserSpaceConsumptionViewModel mDetailModel;
    public app.consumption.viewmodel.ConsumptionTodayViewModel mViewModel;

    /**
     * Constructor for the base binding class.
     */
    public ConsumptionBindingBase(Object bindingComponent, android.view.View root, android.widget.TextView summaryText, LinearPanelBinding headBinding, android.widget.TextView valueText, android.widget.TextView kwhLabel, android.widget.TextView ttcLabel, android.widget.TextView euroLabel) {
        // The parameter order (summary, head, value, kWh, TTC, euro) differs from the field order,
        // so callers must pass the views in this order.
        super(4, root, bindingComponent);
        this.summaryText = summaryText;
        this.headBinding = headBinding;
        this.valueText = valueText;
        this.kwhLabel = kwhLabel;
        this.ttcLabel = ttcLabel;
        this.euroLabel = euroLabel;
    }

    /**
     * The generic return is assigned to ConsumptionBindingBase without a check; a layout bound to
     * an unrelated class would fail that cast at runtime.
     */
    public static ConsumptionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_consumption_today, root, attachToRoot);
    }
}
