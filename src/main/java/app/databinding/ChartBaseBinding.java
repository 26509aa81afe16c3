package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import actions.ActionProvider;
import common.Unit;
import app.ixnetec.ChartDataModel;
import app.ixnetec.IxneTecViewModel;
import userspace.ChartSelection;

/**
 * Base binding for the power chart layout. The header and footer are included bindings owned by
 * this one.
 */
public abstract class ChartBaseBinding extends ViewDataBinding {

    public static final int NO_VARIABLE = 0;

    /** Variable holding the settingsModel data. */
    public IxneTecViewModel settingsModel;
    /** Variable holding the dataModel data. */
    public ChartDataModel dataModel;
    /** Variable holding the selectionModel data. */
    public ChartSelection selectionModel;
    /** Variable holding the listModel data. */
    public ActionProvider<Unit> listModel;

    /**
     * This is the button shown with the chart. Its role is set by the subclass binding.
     */
    public final AppCompatImageButton imageButton;
    public final LineChart chart;
    /** Included header layout. */
    public final StatusBinding2 headerInclude;
    /** Included footer layout. */
    public final InfoPanelBinding footerInclude;
    public final View divider;

    public ChartBaseBinding(Object bindingComponent, View root, AppCompatImageButton imageButton,
        LineChart chart, StatusBinding2 headerInclude, InfoPanelBinding footerInclude, View divider) {
        // 7 is the count of observable slots that a subclass must register and route in its change
        // callback.
        super(7, root, bindingComponent);
        this.imageButton = imageButton;
        this.chart = chart;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.divider = divider;
    }

    /** Sets the variable settingsModel. */
    public abstract void setSettingsModel(IxneTecViewModel settingsModel);

    /** Sets the variable dataModel. */
    public abstract void setDataModel(ChartDataModel dataModel);

    /** Sets the variable selectionModel. */
    public abstract void setSelectionModel(ChartSelection selectionModel);

    /** Sets the variable listModel. */
    public abstract void setListModel(ActionProvider<Unit> listModel);

    /**
     * This is a hook for subclasses to refresh the chart outside the normal binding pass.
     */
    public abstract void updateChart();

}
