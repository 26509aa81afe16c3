/*
 * Declares the bindable state for a progress view: a label, a progress bar and an included status
 * binding, plus a Wi-Fi configuration view model field, a status setter taking an ErlBleViewModel,
 * and an updateState hook left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


import com.slaviboy.progressbar.ProgressBar;

import app.briteria.ErlBleViewModel;
import app.briteria.WifiConfigViewModel;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    public static final int NO_VARIABLE = 0;

    /** Variable holding the viewModel data. */
    public WifiConfigViewModel viewModel;

    public final TextView label;
    /** Included status layout. */
    public final SingleTextBinding statusInclude;
    public final ProgressBar progressBar;

    public ProgressBaseBinding(Object bindingComponent, View root, TextView label,
        SingleTextBinding statusInclude, ProgressBar progressBar) {
        super(2, root, bindingComponent);
        this.label = label;
        this.statusInclude = statusInclude;
        this.progressBar = progressBar;
    }

    /** Sets the variable status. */
    public abstract void setStatus(ErlBleViewModel status);

    /** Sets the variable viewModel. */
    public abstract void setViewModel(WifiConfigViewModel viewModel);

    /**
     * Abstract here; nothing in this class calls it.
     */
    public abstract void updateState();

}
