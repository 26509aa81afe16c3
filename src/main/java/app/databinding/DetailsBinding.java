/*
 * Abstract binding for the fragment_consumption_last_hour layout, holding five text views and one
 * nested LinearPanelBinding, each reachable under two field names. It declares setters for a
 * ConsumptionViewModel, a UserSpaceConsumptionViewModel and a no-argument Kotlin callback, which a
 * subclass implements. The static inflate method builds the concrete binding through
 * DataBindingUtil; callers then hand it models through the setters and read them back through the
 * getters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


import app.consumption.viewmodel.ConsumptionViewModel;
import app.consumption.viewmodel.UserSpaceConsumptionViewModel;
import functions.ActionProvider;

public abstract class DetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ConsumptionViewModel mStateModel;
    public UserSpaceConsumptionViewModel mDetailModel;
    public kotlin.jvm.functions.Function0<kotlin.Unit> closeAction;
    public final TextView titleView;
    public final LinearPanelBinding includedPanel;
    public final TextView subtitleView;
    public final TextView bodyView;
    public final TextView footerView;
    public final TextView actionView;
    /** The same views and variables under the names the implementation binds. */
    public ConsumptionViewModel viewModel;
    public UserSpaceConsumptionViewModel state;
    public final TextView summaryText;
    public final LinearPanelBinding headBinding;
    public final TextView valueText;
    public final TextView kwhLabel;
    public final TextView ttcLabel;
    public final TextView euroLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument is assigned to both name sets, for example cardsTopPanelBody becomes both
     * subtitleView and valueText, so argument order alone decides which view each field holds.
     */
    public DetailsBinding(
            Object bindings,
            View root,
            TextView cardsBottomPanelBody,
            LinearPanelBinding cardsContacts,
            TextView cardsTopPanelBody,
            TextView cardsTopPanelContent,
            TextView cardsTopPanelFooter,
            TextView cardsTopPanelOptionButton) {
        super(4, root, bindings);
        this.titleView = cardsBottomPanelBody;
        this.includedPanel = cardsContacts;
        this.subtitleView = cardsTopPanelBody;
        this.bodyView = cardsTopPanelContent;
        this.footerView = cardsTopPanelFooter;
        this.actionView = cardsTopPanelOptionButton;
        this.summaryText = cardsBottomPanelBody;
        this.headBinding = cardsContacts;
        this.valueText = cardsTopPanelBody;
        this.kwhLabel = cardsTopPanelContent;
        this.ttcLabel = cardsTopPanelFooter;
        this.euroLabel = cardsTopPanelOptionButton;
    }

    public abstract void setStateModel(ConsumptionViewModel stateModel);

    public abstract void setPageLoader(kotlin.jvm.functions.Function0<kotlin.Unit> pageLoader);

    public abstract void setDetailModel(UserSpaceConsumptionViewModel detailModel);

    public abstract void refreshViews();

    /**
     * Reads the viewModel field; the abstract setter shows no assignment, so the result depends on
     * what the implementing subclass stores there.
     */
    public ConsumptionViewModel getStateModel() {
        return viewModel;
    }

    /**
     * Likewise returns the state field, whose value is whatever the subclass puts there.
     */
    public UserSpaceConsumptionViewModel getDetailModel() {
        return state;
    }

    /**
     * Returns the closeAction field as the page loader.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> getPageLoader() {
        return closeAction;
    }

    /**
     * With attachToRoot false the inflated view is not added to root, which then only supplies
     * layout parameters; the generic DataBindingUtil result takes this method's return type.
     */
    public static DetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_consumption_last_hour, root, attachToRoot);
    }
}
