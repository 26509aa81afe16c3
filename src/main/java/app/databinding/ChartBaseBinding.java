package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.github.mikephil.charting.charts.LineChart;

import app.ixnetec.UIIxneTec;
import app.ixnetec.IxneTecViewModel;
import userspace.ChartSelection;
import actions.ActionProvider;

/**
 * Base binding for the power chart layout. The header and footer are included bindings owned by
 * this one.
 */
public abstract class ChartBaseBinding extends ViewDataBinding {

    public static final int NO_VARIABLE = 0;

    /** Variable holding the settingsModel data. */
    public IxneTecViewModel settingsModel;
    /** Variable holding the dataModel data. */
    public UIIxneTec dataModel;
    /** Variable holding the selectionModel data. */
    public ChartSelection selectionModel;
    /** Variable holding the listModel data. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> listModel;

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
    public abstract void setDataModel(UIIxneTec dataModel);

    /** Sets the variable selectionModel. */
    public abstract void setSelectionModel(ChartSelection selectionModel);

    /** Sets the variable listModel. */
    public abstract void setListModel(kotlin.jvm.functions.Function0<kotlin.Unit> listModel);

    /** Variable holding the powerModel data (no expression of the layout reads it). */
    public app.ixnetec.PowerViewModel mPowerModel;

    /** Sets the variable powerModel. */
    public void setPowerModel(app.ixnetec.PowerViewModel powerModel) {
        this.mPowerModel = powerModel;
    }

    /**
     * This is a hook for subclasses to refresh the chart outside the normal binding pass.
     */
    public abstract void updateChart();

    public static ChartBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_power_chart, root, attachToRoot);
    }
}
