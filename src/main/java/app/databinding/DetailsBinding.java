package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.consumption.viewmodel.ConsumptionViewModel;
import app.consumption.viewmodel.UserSpaceConsumptionViewModel;
import functions.ActionProvider;

/**
 * Base for the details layout binding. The concrete subclass supplies the setters and
 * refreshViews.
 */
public abstract class DetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ConsumptionViewModel mStateModel;
    public UserSpaceConsumptionViewModel mDetailModel;
    public ActionProvider<h6.j_2> mPageLoader;
    public final TextView titleView;
    public final LinearPanelBinding includedPanel;
    public final TextView subtitleView;
    public final TextView bodyView;
    public final TextView footerView;
    public final TextView actionView;

    static {
        DEFAULT_VALUE = 0;
    }

    public DetailsBinding(
            Object bindings,
            View root,
            TextView cardsBottomPanelBody,
            LinearPanelBinding cardsContacts,
            TextView cardsTopPanelBody,
            TextView cardsTopPanelContent,
            TextView cardsTopPanelFooter,
            TextView cardsTopPanelOptionButton) {
        // The 4 is the number of observable slots handed to ViewDataBinding.
        super(4, root, bindings);
        // The parameter names do not match the field names, so the mapping relies on argument
        // order: the first TextView becomes titleView, and so on.
        this.titleView = cardsBottomPanelBody;
        this.includedPanel = cardsContacts;
        this.subtitleView = cardsTopPanelBody;
        this.bodyView = cardsTopPanelContent;
        this.footerView = cardsTopPanelFooter;
        this.actionView = cardsTopPanelOptionButton;
    }

    public abstract void setStateModel(ConsumptionViewModel stateModel);

    public abstract void setPageLoader(ActionProvider<h6.j_2> pageLoader);

    public abstract void setDetailModel(UserSpaceConsumptionViewModel detailModel);

    public abstract void refreshViews();
}
