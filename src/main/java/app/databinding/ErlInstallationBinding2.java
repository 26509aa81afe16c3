/*
 * Binds an installation screen to an ErlUpdateViewModel and a step index, filling a fragment
 * container and an included progress-bar binding. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes those bits and pushes only the
 * affected values into the container and the included binding. LiveData read during a pass is
 * registered under slots 0, 2 and 3, so a later change arrives through m0 and marks bit 1, 4 or 8.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.briteria.ErlUpdateViewModel;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIErlUpdate;
import androidx.activity.n_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;
import app.briteria.ErlInstallationViewModel;

public final class ErlInstallationBinding2 extends FragmentHostBinding {

	/**
	 * Three views are resolved from the layout; the include table places the progress-bar layout,
	 * at binding index 2, inside the view at index 0.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

	/**
	 * Pending-work bits: 1 current step, 4 busy, 8 enabled, 16 view model replaced, 64 step index
	 * replaced, 128 full refresh. Read and written only under this binding's monitor.
	 */
	public long dirtyFlags = -1L;

	static {
		String[] layouts = new String[]{"erl_installation_progress_bar"};
		int layoutId = R.layout.erl_installation_progress_bar;
		INCLUDES.setIncludes(0, layouts, new int[]{2}, new int[]{layoutId});
	}

	public ErlInstallationBinding2(DataBindingComponent component, View root) {
		// mapBindings walks the view tree once and returns 3 entries, which the private
		// constructor casts by index, so index order must match the include table.
		this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, null));
	}

	// Receives the views resolved once by mapBindings
	private ErlInstallationBinding2(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, (FragmentContainerView) bindings[1], (ValuesBinding) bindings[2]);
		// Clears the tags that mapBindings used to locate the views.
		this.fragmentContainer.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		ViewDataBinding included = this.instructionsView;
		if (included != null) {
			// Registering the included binding ties its rebinding to this one.
			setContainedBinding(included);
		}

		// Lets the root view be mapped back to this binding later.
		root.setTag(R.id.dataBinding, this);
		// Sets bit 128, so the first pass writes every value, including the constant label.
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long flags;
		// Flags are copied and cleared under the lock, so a change that arrives during the pass
		// sets fresh bits and is handled by the next pass instead of being lost.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ErlUpdateViewModel viewModel = this.navModel;
		Integer limit = this.stepIndex;
		boolean isError;
		boolean containerVisible;
		int count;
		Boolean enabled;
		// 157 is the union of the three LiveData masks below; if none of their bits are set, no
		// LiveData is read and the defaults are used.
		if ((157L & flags) != 0L) {
			// 145 = 128 | 16 | 1: the step is re-read on full refresh, on a new view model or on a
			// step change. With a null model or a null value, count is 0 and isError is false.
			if ((145L & flags) != 0L) {
				MutableLiveData<UIErlUpdate.ErlUpdateStep> status;
				if (viewModel != null) {
					status = viewModel.currentStep;
				} else {
					status = null;
				}

				// Points observation slot 0 at this LiveData, or clears it on null, so a previous
				// model's LiveData is no longer watched.
				this.updateLiveDataRegistration(0, status);
				UIErlUpdate.ErlUpdateStep state;
				if (status != null) {
					state = status.getValue();
				} else {
					state = null;
				}

				count = state != null ? state.stepLevel : 0;
				isError = state == UIErlUpdate.ErlUpdateStep.ERROR;
			} else {
				isError = false;
				count = 0;
			}

			if ((148L & flags) != 0L) {
				LiveData<Boolean> loading;
				if (viewModel != null) {
					loading = viewModel.busy;
				} else {
					loading = null;
				}

				this.updateLiveDataRegistration(2, loading);
				// A null busy value unboxes to false, so the container flag becomes true; a busy
				// value of true gives false.
				containerVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null));
			} else {
				containerVisible = false;
			}

			// 152 = 128 | 16 | 8; a null enabled value is passed through unchanged.
			if ((152L & flags) != 0L) {
				LiveData<Boolean> enabledData;
				if (viewModel != null) {
					enabledData = viewModel.enabled;
				} else {
					enabledData = null;
				}

				this.updateLiveDataRegistration(3, enabledData);
				if (enabledData != null) {
					enabled = enabledData.getValue();
				} else {
					enabled = null;
				}
			} else {
				enabled = null;
			}
		} else {
			isError = false;
			enabled = null;
			containerVisible = false;
			count = 0;
		}

		// 192 = 128 | 64: the step index is pushed only on full refresh or after setStepIndex. For
		// example, setNavModel alone sets 16, which refreshes step, busy and enabled but leaves
		// the limit untouched.
		long limitFlags = 192L & flags;
		if ((148L & flags) != 0L) {
			n_2.T(this.fragmentContainer, containerVisible);
		}

		if ((145L & flags) != 0L) {
			androidx.activity.n_2.S(this.instructionsView.getRoot(), isError);
			this.instructionsView.setCount(count);
		}

		if ((flags & 152L) != 0L) {
			this.instructionsView.setEnabled(enabled);
		}

		if ((flags & 128L) != 0L) {
			// The label is a constant, so it is written only on a full refresh.
			this.instructionsView.setLabel("erl_installation_progress_bar_step");
		}

		if (limitFlags != 0L) {
			this.instructionsView.setLimit(limit);
		}

		// Runs the included binding now so the values just set on it reach its views in this same
		// pass.
		executeBindingsOn(this.instructionsView);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the included binding also counts, because it is executed as part of this
		// binding's pass.
		if (this.instructionsView.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 128L;
		}

		this.instructionsView.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean m0(int localFieldId, int fieldId, Object object) {
		boolean changed = false;
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				if (localFieldId != 2) {
					if (localFieldId != 3) {
						return false;
					} else if (fieldId == 0) {
						synchronized (this) {
							this.dirtyFlags |= 8L;
							changed = true;
						}
					}
				} else if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
						changed = true;
					}
				}
			} else if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 2L;
					changed = true;
				}
			}
		} else if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				changed = true;
			}
		}

		return changed;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// The included binding needs the same owner to observe its own LiveData.
		this.instructionsView.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for variable ids this layout does not handle, telling the caller nothing
		// was set.
		if (23 == variableId) {
			setNavModel((ErlUpdateViewModel) variable);
		} else if (28 == variableId) {
			setStepIndex((Integer) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void setNavModel(ErlUpdateViewModel viewModel) {
		this.navModel = viewModel;
		synchronized (this) {
			// Bit 16 makes the next pass re-read and re-register all three LiveData of the new
			// model.
			this.dirtyFlags |= 16L;
		}

		this.notifyPropertyChanged(23);
		this.requestRebind();
	}

	@Override
	public final void setStepIndex(Integer index) {
		this.stepIndex = index;
		synchronized (this) {
			this.dirtyFlags |= 64L;
		}

		this.notifyPropertyChanged(28);
		this.requestRebind();
	}

	@Override
	public final void onConfigChanged() {
	}
}
