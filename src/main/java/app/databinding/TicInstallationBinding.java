/*
 * Binds the TIC installation screen: a fragment container plus an included progress-bar layout,
 * driven by three LiveData on a ViewStateMapper (state, hidden, enabled) and by an integer
 * progress step. Setters and the LiveData change handlers reached through m0 only OR bits into
 * mDirtyFlags. d0 later snapshots those bits and pushes only the affected values into the
 * container and the included ValuesBinding. The include shares this binding's lifecycle owner, is
 * reset with it in j0, counts as pending in h0, and has e0 called on it at the end of each d0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.briteria.ViewStateMapper;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UITicInstallation;

public final class TicInstallationBinding extends TicInstallationBaseBinding  {

  // Included layouts
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Three slots in total; under slot 0 it declares one include, erl_installation_progress_bar,
    // assigned slot 2, which the constructor casts to ValuesBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    String[] includeNames = {"erl_installation_progress_bar"};
    sIncludes.setIncludes(0, includeNames, new int[]{2}, new int[]{R.layout.erl_installation_progress_bar});
  }

  /**
   * Starts with every bit set; the j0 call in the constructor then narrows it to 0x80.
   */
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.state
      flag 1 (0x2L): progressInclude
      flag 2 (0x4L): viewModel.hidden
      flag 3 (0x8L): viewModel.enabled
      flag 4 (0x10L): viewModel
      flag 6 (0x40L): progressStep
      flag 7 (0x80L): null
    flag mapping end*/

  public TicInstallationBinding(@Nullable final androidx.databinding.c_2 bindingComponent, @NonNull final View root) {
    // Three binding slots: the root layout at 0, the fragment container at 1 and the include at 2.
    this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 3, sIncludes, null));
  }

  private TicInstallationBinding(final androidx.databinding.c_2 bindingComponent, final View root,
                                 final Object[] bindings) {
    // 4 observed local fields, one per localFieldId that m0 handles (0 to 3).
    super(bindingComponent, root, 4
        , (FragmentContainerView) bindings[1]
        , (ValuesBinding) bindings[2]
        );
    this.fragmentContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // link the included progress bar binding back to this one
    ViewDataBinding includedBinding = this.progressInclude;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    // Stores this binding on the root under R.id.dataBinding so it can be fetched from the view.
    root.setTag(R.id.dataBinding, this);
    j0();
  }

  @Override
  public final void j0() {
    synchronized (this) {
      // 0x80 is the initial bit and is part of every mask tested in d0, so the first pass after a
      // reset writes every view and every include value.
      mDirtyFlags = 0x80L;
    }
    // The include is reset together with this binding.
    progressInclude.j0();
    o0();
  }

  @Override
  public final boolean h0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    // Pending work in the include also makes this binding report pending work, even when its own
    // flags are clear.
    if (progressInclude.h0()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(@Nullable ViewStateMapper ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is part of the state, hidden and enabled masks (0x91, 0x94, 0x98), so a new view
      // model makes d0 read all three LiveData again.
      mDirtyFlags |= 0x10L;
    }
    F(23);
    o0();
  }

  @Override
  public final void setProgressStep(@Nullable Integer ProgressStep) {
    this.mProgressStep = ProgressStep;
    synchronized(this) {
      // 0x40 appears only in mask 0xc0, so a new step updates only the include's limit.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 23 and 28 are the ids the two setters pass on; any other id returns false so the caller
    // knows the variable was not taken.
    if (23 == variableId) setViewModel((ViewStateMapper) variable);
    else if (28 == variableId) setProgressStep((Integer) variable);
    else return false;
    return true;
  }

  @Override
  public final void refreshState() {}

  @Override
  public final boolean m0(int localFieldId, int fieldId, Object object) {
    // localFieldId is the slot that d0 passes as the first argument to r0: 0 for state, 2 for
    // hidden, 3 for enabled; slot 1 is the include. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((LiveData) object, fieldId);
      case 1 :
        return onChangeProgressInclude((ValuesBinding) object, fieldId);
      case 2 :
        return onChangeViewModelHidden((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelEnabled((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the bit and returns true; any other fieldId leaves the flags untouched
   * and returns false. The three handlers below follow the same rule.
   */
  private boolean onChangeViewModelState(LiveData ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressInclude(ValuesBinding ProgressInclude, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHidden(androidx.lifecycle.LiveData ViewModelHidden, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void d0() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a change arriving during the rest of d0
    // sets fresh bits for a later pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ViewStateMapper viewModel_ = mViewModel;
        Integer progressStep = mProgressStep;
        boolean viewModelStateIsError;
        boolean fragmentVisible;
        int count;
        Boolean viewModelEnabledGetValue;
        // 0x9d is the union of the three LiveData masks; when none of their bits is set, no
        // LiveData is read and every local keeps its default.
        if ((dirtyFlags & 0x9dL) != 0) {
            // State is read again when the view model, the state LiveData or the initial bit is
            // dirty; for example, flags 0x10 after setViewModel give 0x10 & 0x91 != 0.
            if ((dirtyFlags & 0x91L) != 0) {
                    androidx.lifecycle.MutableLiveData<UITicInstallation.InstallStep> viewModelState;
                    if (viewModel_ != null) {
                        viewModelState = viewModel_.state;
                    } else {
                        viewModelState = null;
                    }
                    // Slot 0 matches case 0 of m0 and is passed even when the view model or its
                    // state is null.
                    r0(0, viewModelState);
                    UITicInstallation.InstallStep viewModelStateGetValue;
                    if (viewModelState != null) {
                        viewModelStateGetValue = viewModelState.getValue();
                    } else {
                        viewModelStateGetValue = null;
                    }
                    // A missing view model or unset state gives count 0 and not-error; otherwise
                    // count is the step's level, so a step with level 3 yields count 3.
                    count = viewModelStateGetValue != null ? viewModelStateGetValue.level : 0;
                    viewModelStateIsError = viewModelStateGetValue == UITicInstallation.InstallStep.ERROR;
            } else {
                    viewModelStateIsError = false;
                    count = 0;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                    androidx.lifecycle.LiveData<Boolean> viewModelHidden;
                    if (viewModel_ != null) {
                        viewModelHidden = viewModel_.hidden;
                    } else {
                        viewModelHidden = null;
                    }
                    r0(2, viewModelHidden);
                    // the fragment is shown while the view model is not hidden
                    fragmentVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelHidden != null ? viewModelHidden.getValue() : null));
            } else {
                    fragmentVisible = false;
            }
            if ((dirtyFlags & 0x98L) != 0) {
                    androidx.lifecycle.LiveData<Boolean> viewModelEnabled;
                    if (viewModel_ != null) {
                        viewModelEnabled = viewModel_.enabled;
                    } else {
                        viewModelEnabled = null;
                    }
                    r0(3, viewModelEnabled);
                    if (viewModelEnabled != null) {
                        viewModelEnabledGetValue = viewModelEnabled.getValue();
                    } else {
                        viewModelEnabledGetValue = null;
                    }
            } else {
                    viewModelEnabledGetValue = null;
            }
        } else {
            viewModelStateIsError = false;
            viewModelEnabledGetValue = null;
            fragmentVisible = false;
            count = 0;
        }
        // Each view is written only when its own mask matches, so flags of just 0x8 (enabled
        // changed) leave the container visibility and the step count as they were.
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.activity.n_2.S(this.fragmentContainer, fragmentVisible);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.activity.n_2.S(this.progressInclude.getRoot(), viewModelStateIsError);
            this.progressInclude.setCount(count);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.progressInclude.setEnabled(viewModelEnabledGetValue);
        }
        // The label key is set only on the initial pass, because only j0 and the start value ever
        // set 0x80.
        if ((dirtyFlags & 0x80L) != 0) {
            this.progressInclude.setLabel("tic_installation_progress_bar_step");
        }
        // Runs when progressStep changed or on the initial pass; a null step is passed to setLimit
        // as it is.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.progressInclude.setLimit(progressStep);
        }
        // Called on the include at the end of every pass, whether or not any bit was set.
        this.progressInclude.e0();
  }
}
