/*
 * Feeds an included progress bar layout from a view model and from a separately set progress step.
 * The view model holds the current install step and an enabled flag. Setters and m0 set bits in
 * mDirtyFlags; d0 clears them under the lock, rereads only the LiveData whose bits are set, and
 * pushes count, enabled, label and limit into the included binding before always calling its e0.
 * h0, j0 and setLifecycleOwner are passed on to that included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.briteria.ViewStateMapper;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UITicInstallation;

public final class TicInstallationBinding2 extends TicInstallationBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2 and 4 come from m0 for local fields 0 to 2, 8 from setViewModel, 32 from
     * setProgressStep, and 64 is the full pass.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts _sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = _sIncludes;
        _sIncludes.setIncludes(0, new String[]{"erl_installation_progress_bar"}, new int[]{1}, new int[]{R.layout.erl_installation_progress_bar});
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        sViewsWithIds = _sViewsWithIds;
        _sViewsWithIds.put(R.id.btn_feedback, 2);
    }

    public TicInstallationBinding2(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and the same array is handed to the super constructor
    private TicInstallationBinding2(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (FragmentContainerView) bindings[2], (ValuesBinding) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding viewDataBinding = this.progressInclude;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        long dirtyFlags;
        Boolean enabled = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewStateMapper _viewModel = this.mViewModel;
        Integer _progressStep = this.mProgressStep;
        int count = 0;
        // Mask 77 is bits 64, 8, 4 and 1, any change that needs a LiveData reread; a
        // progress-step-only change (32) skips both reads.
        long dirtyFlags2 = dirtyFlags & 77;
        if (dirtyFlags2 != 0) {
            // Mask 73 rereads the step for the full pass, a new model or a change on local field
            // 0; a null model, LiveData or step leaves count at 0.
            if ((dirtyFlags & 73) != 0) {
                androidx.lifecycle.MutableLiveData<UITicInstallation.InstallStep> stepData = null;
                if (_viewModel != null) {
                    stepData = _viewModel.state;
                }
                r0(0, stepData);
                UITicInstallation.InstallStep step = stepData != null ? stepData.getValue() : null;
                if (step != null) {
                    count = step.level;
                }
            }
            // Mask 76 rereads enabled for the full pass, a new model or a change on local field 2;
            // e.g. only bit 4 set gives 4 & 73 = 0 and 4 & 76 = 4, so only enabled is refreshed.
            if ((dirtyFlags & 76) != 0) {
                androidx.lifecycle.LiveData<Boolean> enabledData = null;
                if (_viewModel != null) {
                    enabledData = _viewModel.enabled;
                }
                r0(2, enabledData);
                if (enabledData != null) {
                    // enabled stays null when there is no model or value, and that null is passed
                    // to setEnabled.
                    enabled = enabledData.getValue();
                }
            }
        }
        long dirtyFlags3 = dirtyFlags & 96;
        if ((dirtyFlags & 73) != 0) {
            this.progressInclude.setCount(count);
        }
        if ((dirtyFlags & 76) != 0) {
            this.progressInclude.setEnabled(enabled);
        }
        // The label key is sent only on the full pass.
        if ((dirtyFlags & 64) != 0) {
            this.progressInclude.setLabel("tic_installation_progress_bar_step");
        }
        // Mask 96 forwards mProgressStep, null included, on the full pass or after
        // setProgressStep.
        if (dirtyFlags3 != 0) {
            this.progressInclude.setLimit(_progressStep);
        }
        // e0 on the included binding runs on every pass, whatever bits were set.
        this.progressInclude.e0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.progressInclude.h0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j0() {
        synchronized (this) {
            // 64 is in masks 77, 73, 76 and 96 and is the label bit, so the full pass refreshes
            // every value sent to the included binding.
            this.mDirtyFlags = 64L;
        }
        this.progressInclude.j0();
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m0(int localFieldId, int variableId, Object object) {
        // Local fields 0, 1 and 2 map to bits 1, 2 and 4 when variableId is 0; anything else
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.LiveData enabledData = (androidx.lifecycle.LiveData) object;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            ValuesBinding valuesBinding = (ValuesBinding) object;
            if (variableId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        LiveData stepData = (LiveData) object;
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ViewStateMapper _viewModel) {
        this.mViewModel = _viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        F(23);
        o0();
    }

    @Override
    public final void setProgressStep(Integer _progressStep) {
        this.mProgressStep = _progressStep;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 sets the view model and 28 the progress step; other ids return false.
        if (23 == variableId) setViewModel((ViewStateMapper) variable);
        else if (28 == variableId) setProgressStep((Integer) variable);
        else return false;
        return true;
    }

    @Override
    public final void refreshState() {
    }
}
