/*
 * Abstract binding for a layout with four LinearLayout panels and two text views, plus a setter
 * for a UserSpaceConsumptionViewModel that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.consumption.viewmodel.UserSpaceConsumptionViewModel;

public abstract class LinearPanelBinding extends ViewDataBinding {
    public UserSpaceConsumptionViewModel mDetailModel;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final TextView leftLabel;
    public final TextView rightLabel;

    /**
     * Parameter and field names differ: the argument bottomPanel is stored as leftPanel, and
     * cardHeaderRight goes into the field bottomPanel, so argument position decides each field.
     */
    public LinearPanelBinding(
            Object bindings,
            View root,
            LinearLayout bottomPanel,
            LinearLayout bottomPanelSolutions,
            LinearLayout cardContentLeft,
            LinearLayout cardHeaderRight,
            TextView discoverTextView,
            TextView textAdvertTextView) {
        super(5, root, bindings);
        this.leftPanel = bottomPanel;
        this.rightPanel = bottomPanelSolutions;
        this.topPanel = cardContentLeft;
        this.bottomPanel = cardHeaderRight;
        this.leftLabel = discoverTextView;
        this.rightLabel = textAdvertTextView;
    }

    public abstract void setDetailModel(UserSpaceConsumptionViewModel detailModel);
}
