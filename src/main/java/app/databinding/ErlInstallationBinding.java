/*
 * Binds the ERL installation screen to its view model: it observes the step, busy and enabled
 * LiveData, drives the fragment container and the included progress-bar binding from them, and
 * forwards the plain progress value as that bar's limit. Setters and change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, updates only
 * the targets whose masks match, then runs the included binding. Lifecycle owner, invalidation and
 * pending-state checks are passed down to the include so both stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.briteria.ErlInstallationViewModel;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIErlInstallation;

public final class ErlInstallationBinding extends ErlInstallationBaseBinding {

    /**
     * Describes one include inside view 0: the layout tagged erl_installation_progress_bar lands
     * in bindings slot 2 as progressInclude, out of three slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Bits: 0x1 step, 0x2 progressInclude, 0x4 busy, 0x8 enabled, 0x10 viewModel, 0x40 progress,
     * 0x80 full invalidate; -1 keeps hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;
    static {
        String[] progressIncludeNames = {"erl_installation_progress_bar"};
        sIncludes.setIncludes(0, progressIncludeNames, new int[]{2}, new int[]{R.layout.erl_installation_progress_bar});
    }

    public ErlInstallationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ErlInstallationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FragmentContainerView) bindings[1], (ValuesBinding) bindings[2]);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.progressInclude);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have its own pending work while this binding has none, so both are
        // checked.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every refresh mask contains 0x80, so one full invalidate rewrites every target,
            // including the label, which only 0x80 selects.
            mDirtyFlags = 0x80L;
        }
        // Cascades so the include also rebinds completely.
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include's own LiveData observations follow the same
        // lifecycle.
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23 and 28 select viewModel and progress; any other id returns false.
        if (23 == variableId) {
            setViewModel((ErlInstallationViewModel) variable);
        } else if (28 == variableId) {
            setProgress((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(ErlInstallationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setProgress(Integer Progress) {
        this.progress = Progress;
        synchronized(this) {
            // 0x40 appears only in the 0xc0 mask, so a new progress changes just the bar's limit
            // and reads no LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void updateState() {}

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        // Slots 0, 2 and 3 are the step, busy and enabled LiveData registered in executeBindings;
        // slot 1 is the included binding.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelStep((LiveData<UIErlInstallation.ErlInstallationStep>) object, fieldId);
            }
            case 1: {
                return onChangeProgressInclude((ValuesBinding) object, fieldId);
            }
            case 2: {
                return onChangeViewModelBusy((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelStep(LiveData<UIErlInstallation.ErlInstallationStep> viewModelStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressInclude(ValuesBinding progressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(androidx.lifecycle.LiveData<Boolean> viewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErlInstallationViewModel viewModel = this.viewModel;
        Integer progress = this.progress;
        boolean stepIsError;
        boolean notBusy;
        int stepLevel;
        Boolean enabledValue;

        if ((dirtyFlags & 0x9dL) != 0) {
                if ((dirtyFlags & 0x91L) != 0) {
                    // variable = viewModel != null ? viewModel.step : null
                    androidx.lifecycle.MutableLiveData<UIErlInstallation.ErlInstallationStep> viewModelStep = null;
                    if (viewModel != null) {
                        viewModelStep = viewModel.step;
                    }
                    updateLiveDataRegistration(0, viewModelStep);
                    UIErlInstallation.ErlInstallationStep stepValue = null;
                    if (viewModelStep != null) {
                        stepValue = viewModelStep.getValue();
                    }
                    // A null step gives level 0; otherwise the step's stepLevel becomes the count
                    // set on the include.
                    stepLevel = stepValue != null ? stepValue.stepLevel : 0;
                    // Compared by identity with the ERROR constant, so null and every other step
                    // give false.
                    stepIsError = stepValue == UIErlInstallation.ErlInstallationStep.ERROR;
                } else {
                    stepIsError = false;
                    stepLevel = 0;
                }

                if ((dirtyFlags & 0x94L) != 0) {
                    // variable = viewModel != null ? viewModel.busy : null
                    androidx.lifecycle.LiveData<Boolean> viewModelBusy = null;
                    if (viewModel != null) {
                        viewModelBusy = viewModel.busy;
                    }
                    updateLiveDataRegistration(2, viewModelBusy);
                    // A null busy value unboxes to false, so a view model that has not posted busy
                    // yet yields notBusy true; busy true yields notBusy false.
                    notBusy = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null));
                } else {
                    notBusy = false;
                }

                if ((dirtyFlags & 0x98L) != 0) {
                    // variable = viewModel != null ? viewModel.enabled : null
                    androidx.lifecycle.LiveData<Boolean> viewModelEnabled = null;
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateLiveDataRegistration(3, viewModelEnabled);
                    // enabled stays a nullable Boolean and reaches the include unchanged, so null
                    // is not turned into false here.
                    if (viewModelEnabled != null) {
                        enabledValue = viewModelEnabled.getValue();
                    } else {
                        enabledValue = null;
                    }
                } else {
                    enabledValue = null;
                }
        } else {
            stepIsError = false;
            enabledValue = null;
            notBusy = false;
            stepLevel = 0;
        }
        // 0xc0 means a progress change or a full invalidate; the limit is then set even when
        // progress is null.
        long progressDirtyFlags = dirtyFlags & 0xc0L;
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.activity.n_2.S(this.container, notBusy);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.activity.n_2.S(this.progressInclude.getRoot(), stepIsError);
            this.progressInclude.setCount(stepLevel);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.progressInclude.setEnabled(enabledValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The label key is constant, so it is only set on a full invalidate.
            this.progressInclude.setLabel("erl_installation_progress_bar_step");
        }
        if (progressDirtyFlags != 0) {
            this.progressInclude.setLimit(progress);
        }
        // Runs the include's pending bindings within this pass, so the count, enabled state, label
        // and limit just set take effect immediately.
        executeBindingsOn(this.progressInclude);
    }
}
