package app.databinding;

/**
 * Abstract base class for a consumption panel binding: an amount, a value with its unit labels
 * and an included head binding.
 */
public abstract class ConsumptionBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    /**
     * Setters mark a dirty bit and request a rebind; views are updated later, not during the call.
     */
    public abstract void setPageLoader(q6.a_2<h6.j_2> closeAction);

    public abstract void setDetailModel(app.consumption.viewmodel.UserSpaceConsumptionViewModel state);

    public abstract void setViewModel(app.consumption.viewmodel.ConsumptionTodayViewModel viewModel);

    public abstract void refreshViews();
    public final android.widget.TextView summaryText;
    public final ConsumptionHeadBinding headBinding;
    public final android.widget.TextView kwhLabel;
    public final android.widget.TextView ttcLabel;
    public final android.widget.TextView euroLabel;
    public final android.widget.TextView valueText;
    /**
     * Run by every click listener of the panel; a null value makes clicks do nothing.
     */
    public q6.a_2<h6.j_2> closeAction;
    public app.consumption.viewmodel.UserSpaceConsumptionViewModel state;
    public app.consumption.viewmodel.ConsumptionTodayViewModel viewModel;

    /**
     * Constructor for the base binding class.
     */
    public ConsumptionBindingBase(Object bindingComponent, android.view.View root, android.widget.TextView summaryText, ConsumptionHeadBinding headBinding, android.widget.TextView valueText, android.widget.TextView kwhLabel, android.widget.TextView ttcLabel, android.widget.TextView euroLabel) {
        // The first argument is the number of observed local fields; ids 0 to 3 are used by the
        // subclass's change dispatch, so it must stay in step with that switch.
        super(4, root, bindingComponent);
        this.summaryText = summaryText;
        this.headBinding = headBinding;
        this.valueText = valueText;
        this.kwhLabel = kwhLabel;
        this.ttcLabel = ttcLabel;
        this.euroLabel = euroLabel;
    }

}
