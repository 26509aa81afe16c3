/*
 * Declares the bindable state for the ERL installation screen: a view model, a progress value, a
 * fragment container and an included progress-bar binding, with inflate building it from
 * fragment_erl_installation.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.briteria.ErlInstallationViewModel;

public abstract class ErlInstallationBaseBinding extends ViewDataBinding {

    public static final int NO_VARIABLE = 0;

    /** Variable holding the viewModel data. */
    public ErlInstallationViewModel viewModel;
    /** Variable holding the progress data. */
    public Integer progress;

    public final FragmentContainerView container;
    /** Included progress bar layout. */
    public final ValuesBinding progressInclude;

    public ErlInstallationBaseBinding(Object bindingComponent, View root, FragmentContainerView container,
        ValuesBinding progressInclude) {
        // The 4 matches the four observation slots, 0 to 3, that ErlInstallationBinding handles in
        // m0.
        super(4, root, bindingComponent);
        this.container = container;
        this.progressInclude = progressInclude;
    }

    /** Sets the variable viewModel. */
    public abstract void setViewModel(ErlInstallationViewModel viewModel);

    /** Sets the variable progress. */
    public abstract void setProgress(Integer progress);

    public abstract void updateState();

    /**
     * Returns the binding that DataBindingUtil creates for fragment_erl_installation, typed as
     * this base class so callers need not name the subclass.
     */
    public static ErlInstallationBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_erl_installation, root, attachToRoot);
    }
}
