/*
 * Binds a power summary card to a PowerNowViewModel, a click callback and a ConnectionFragment,
 * with two included bindings and several text and image views. executeBindings reads six LiveData
 * from the view model and registers each under its own slot, so later changes come back through
 * m0. It then uses the dirty bits to update only the affected views and included bindings. Four
 * click sources route through onClick: three run the itemsState callback, and one opens an
 * equivalence dialog from the fragment. The itemsState and statusModel fields are read only at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import app.adapters.TextBindingAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.listener.ClickHandler;
import app.ixnetec.ConnectionFragment;
import app.ixnetec.PowerNowEquivalenceDialog;
import app.ixnetec.PowerNowViewModel;
import app.subscription.PowerWindow;
import app.runtime.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.tracking.ColorScale;

import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;
import app.functions.ActionProvider;

public final class PowerSummaryBinding extends InstallStepBinding implements ClickHandler.ClickCallback {

	/**
	 * Twelve views are resolved; the include table places equivalence_item at index 6 and
	 * power_chips at index 7, both inside the root at index 0.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
	/**
	 * Maps ids of views that have no binding expressions to indices 8 to 11, so mapBindings finds
	 * them by id.
	 */
	public static final SparseIntArray VIEW_ID_MAP;

	/**
	 * Pending-work bits: 1 label, 4 current value, 8 gradient color, 16 gradient scale, 64
	 * threshold reached, 128 live window, 256 view model replaced, 512 click callback replaced,
	 * 1024 fragment replaced, 2048 full refresh.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Each handler forwards to onClick with its own id: title 1, footer 2, content 3, header 4.
	 */
	public final ClickHandler titleClickHandler;
	// The base's left icon under this layout's name.
	public final AppCompatImageView resultIcon;
	public final ClickHandler headerClickHandler;
	public final ClickHandler footerClickHandler;
	public final ClickHandler contentClickHandler;

	static {
		String[] layouts = new String[]{"equivalence_item", "power_chips"};
		int equivalenceLayout = R.layout.equivalence_item;
		int chipsLayout = R.layout.power_chips;
		INCLUDES.setIncludes(0, layouts, new int[]{6, 7}, new int[]{equivalenceLayout, chipsLayout});
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.power_top, 8);
		VIEW_ID_MAP.put(R.id.power_weight, 9);
		VIEW_ID_MAP.put(R.id.container_lines, 10);
		VIEW_ID_MAP.put(R.id.power_subscribed_limit, 11);
	}

	public PowerSummaryBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 12, INCLUDES, VIEW_ID_MAP));
	}

	// Receives the views resolved once by mapBindings
	private PowerSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Entries are cast by index, so the argument order must match the indices used in the
		// include table and VIEW_ID_MAP.
		super(component, root, (StatusBinding2) bindings[7], (ConstraintLayout) bindings[0], (LinearLayout) bindings[10], (SelectableValueBinding) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
		this.resultIcon = this.leftIcon;
		ViewDataBinding header = this.headerBinding;
		if (header != null) {
			setContainedBinding(header);
		}

		this.illustrationView.setTag(null);
		ViewDataBinding content = this.contentBinding;
		if (content != null) {
			setContainedBinding(content);
		}

		this.resultIcon.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.footerText.setTag(null);
		this.detailText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The handlers capture this binding. They are attached to views only in the full-refresh
		// branch of executeBindings.
		this.titleClickHandler = new ClickHandler(this, 1);
		this.headerClickHandler = new ClickHandler(this, 4);
		this.footerClickHandler = new ClickHandler(this, 2);
		this.contentClickHandler = new ClickHandler(this, 3);
		// Bit 2048 makes the first pass attach listeners and fixed texts, as well as all LiveData
		// values.
		this.invalidateAll();
	}

	@Override
	public final void onClick(int sourceId) {
		int hasTarget;
		if (sourceId != 1) {
			if (sourceId != 2) {
				if (sourceId != 3) {
					if (sourceId == 4) {
						Function0<Unit> provider = this.itemsState;
						if (provider != null) {
							hasTarget = 1;
						} else {
							hasTarget = 0;
						}

						if (hasTarget != 0) {
							provider.invoke();
						}
					}
				} else {
					// The content id opens the equivalence dialog in a coroutine on the lifecycle
					// scope of the fragment's view, which is cancelled when that view is
					// destroyed. With no fragment set, nothing happens.
					ConnectionFragment fragment = this.statusModel;
					if (fragment != null) {
						hasTarget = 1;
					} else {
						hasTarget = 0;
					}

					if (hasTarget != 0) {
						BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PowerNowEquivalenceDialog(fragment).open(continuation));
					}
				}
			} else {
				Function0<Unit> provider = this.itemsState;
				if (provider != null) {
					hasTarget = 1;
				} else {
					hasTarget = 0;
				}

				if (hasTarget != 0) {
					provider.invoke();
				}
			}
		} else {
			Function0<Unit> provider = this.itemsState;
			if (provider != null) {
				hasTarget = 1;
			} else {
				hasTarget = 0;
			}

			if (hasTarget != 0) {
				provider.invoke();
			}
		}
	}

	@Override
	public final void executeBindings() {
		long flags;
		// Copying and clearing under the lock keeps changes that arrive mid-pass for the next
		// pass.
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		PowerNowViewModel viewModel = this.detailModel;
		String label;
		Float currentValue;
		boolean valueMissing;
		Integer gradientColor;
		ColorScale gradientScale;
		Boolean selected;
		int code;
		boolean hasResult;
		// 2525 is the union of the six LiveData masks, each of which also includes 256 (new view
		// model) and 2048 (full refresh). Example: setDetailModel sets only 256, so all six values
		// are re-read and re-registered, but the 2048-only listener block is skipped.
		if ((2525L & flags) != 0L) {
			if ((flags & 2305L) != 0L) {
				LiveData<String> labelData;
				if (viewModel != null) {
					labelData = viewModel.getLabelText();
				} else {
					labelData = null;
				}

				// Slot 0 now watches this label LiveData; a null model clears the slot.
				this.updateLiveDataRegistration(0, labelData);
				if (labelData != null) {
					label = labelData.getValue();
				} else {
					label = null;
				}
			} else {
				label = null;
			}

			if ((flags & 2308L) != 0L) {
				MutableLiveData<Float> valueData;
				if (viewModel != null) {
					valueData = viewModel.getCurrentValue();
				} else {
					valueData = null;
				}

				this.updateLiveDataRegistration(2, valueData);
				if (valueData != null) {
					currentValue = valueData.getValue();
				} else {
					currentValue = null;
				}

				// A null value, including one caused by a null model, counts as missing and drives
				// the title and blinking state below.
				if (currentValue == null) {
					valueMissing = true;
				} else {
					valueMissing = false;
				}
			} else {
				valueMissing = false;
				currentValue = null;
			}

			if ((flags & 2312L) != 0L) {
				LiveData<Integer> colorData;
				if (viewModel != null) {
					colorData = viewModel.getGradientColor();
				} else {
					colorData = null;
				}

				this.updateLiveDataRegistration(3, colorData);
				if (colorData != null) {
					gradientColor = colorData.getValue();
				} else {
					gradientColor = null;
				}
			} else {
				gradientColor = null;
			}

			if ((flags & 2320L) != 0L) {
				MutableLiveData<ColorScale> scaleData;
				if (viewModel != null) {
					scaleData = viewModel.getGradientScale();
				} else {
					scaleData = null;
				}

				this.updateLiveDataRegistration(4, scaleData);
				if (scaleData != null) {
					gradientScale = scaleData.getValue();
				} else {
					gradientScale = null;
				}
			} else {
				gradientScale = null;
			}

			if ((flags & 2368L) != 0L) {
				LiveData<Boolean> selectedData;
				if (viewModel != null) {
					selectedData = viewModel.getThresholdReached();
				} else {
					selectedData = null;
				}

				this.updateLiveDataRegistration(6, selectedData);
				if (selectedData != null) {
					selected = selectedData.getValue();
				} else {
					selected = null;
				}
			} else {
				selected = null;
			}

			if ((flags & 2432L) != 0L) {
				MutableLiveData<PowerWindow.PowerContractRequestResult> windowData;
				if (viewModel != null) {
					windowData = viewModel.getLiveWindow();
				} else {
					windowData = null;
				}

				this.updateLiveDataRegistration(7, windowData);
				PowerWindow.PowerContractRequestResult result;
				if (windowData != null) {
					result = windowData.getValue();
				} else {
					result = null;
				}

				// With a window result, the header count is its days and hasResult is true; with
				// none, the count is 0 and hasResult is false.
				code = result != null ? result.days : 0;
				hasResult = result != null;
			} else {
				hasResult = false;
				code = 0;
			}
		} else {
			label = null;
			gradientScale = null;
			selected = null;
			gradientColor = null;
			currentValue = null;
			hasResult = false;
			valueMissing = false;
			code = 0;
		}

		if ((flags & 2432L) != 0L) {
			// The header root and the result icon share the same hasResult flag, so they always
			// change together.
			androidx.activity.n_2.X(this.headerBinding.getRoot(), hasResult);
			this.headerBinding.setCount(code);
			n_2.X(this.resultIcon, hasResult);
		}

		// Listeners and fixed text keys are set only on a full refresh, because none of them
		// depends on observed data.
		if ((flags & 2048L) != 0L) {
			this.headerBinding.getRoot().setOnClickListener(this.headerClickHandler);
			this.contentBinding.getRoot().setOnClickListener(this.contentClickHandler);
			this.titleText.setOnClickListener(this.titleClickHandler);
			this.footerText.setOnClickListener(this.footerClickHandler);
			n_2.V(this.footerText, "common_kva", null, null, null);
			n_2.V(this.detailText, "power_right_now", null, null, null);
		}

		if ((flags & 2368L) != 0L) {
			this.headerBinding.setSelected(selected);
		}

		if ((flags & 2320L) != 0L) {
			this.contentBinding.setModel(gradientScale);
		}

		if ((flags & 2312L) != 0L) {
			this.contentBinding.setIndex(gradientColor);
		}

		if ((flags & 2308L) != 0L) {
			// The title and the subtitle are both driven by the same missing-value check.
			n_2.T(this.titleText, valueMissing);
			View blinkingView = this.subtitleText;
			Intrinsics.checkNotNullParameter(blinkingView, "<this>");
			// Blink while no value is available yet
			if (valueMissing) {
				blinkingView.startAnimation(AnimationUtils.loadAnimation(blinkingView.getContext(), R.anim.blinking));
			} else {
				// Stops a blink started by an earlier pass once a value arrives.
				blinkingView.clearAnimation();
			}

			// The current value may still be null here and is passed as is.
			n_2.W(this.subtitleText, currentValue, 0, false);
		}

		if ((flags & 2305L) != 0L) {
			TextBindingAdapter.setText(this.titleText, label);
		}

		// Included bindings run after their variables were set above, so their views reflect this
		// pass.
		executeBindingsOn(this.contentBinding);
		executeBindingsOn(this.headerBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in either included binding counts, because both are executed inside this
		// binding's pass.
		if (this.contentBinding.hasPendingBindings()) {
			return true;
		}

		if (this.headerBinding.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2048L;
		}

		// Both included bindings are fully invalidated too, so a full refresh redraws the whole
		// card.
		this.contentBinding.invalidateAll();
		this.headerBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean m0(int localFieldId, int fieldId, Object object) {
		boolean changed = true;
		switch (localFieldId) {
			case 0:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
					}
				} else {
					changed = false;
				}

				return changed;
			case 1:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
					}
				} else {
					changed = false;
				}

				return changed;
			case 2:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
					}
				} else {
					changed = false;
				}

				return changed;
			case 3:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
					}
				} else {
					changed = false;
				}

				return changed;
			case 4:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 16L;
					}
				} else {
					changed = false;
				}

				return changed;
			case 5:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 32L;
					}
				} else {
					changed = false;
				}

				return changed;
			case 6:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 64L;
					}
				} else {
					changed = false;
				}

				return changed;
			case 7:
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 128L;
					}
				} else {
					changed = false;
				}

				return changed;
			default:
				return false;
		}
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Both included bindings get the same owner, so their own LiveData observers follow it.
		this.contentBinding.setLifecycleOwner(owner);
		this.headerBinding.setLifecycleOwner(owner);
	}

	@Override
	public final void setDetailModel(PowerNowViewModel viewModel) {
		this.detailModel = viewModel;
		synchronized (this) {
			// Bit 256 is part of every LiveData mask, so the next pass re-reads every value from
			// the new model.
			this.dirtyFlags |= 256L;
		}

		this.notifyPropertyChanged(23);
		this.requestRebind();
	}

	@Override
	public final void setItemsState(Function0<Unit> provider) {
		this.itemsState = provider;
		synchronized (this) {
			// onClick reads this field at click time, so the new callback takes effect without any
			// view update.
			this.dirtyFlags |= 512L;
		}

		this.notifyPropertyChanged(24);
		this.requestRebind();
	}

	@Override
	public final void setStatusModel(ConnectionFragment fragment) {
		this.statusModel = fragment;
		synchronized (this) {
			// Like itemsState, the fragment is only read inside onClick when the content is
			// clicked.
			this.dirtyFlags |= 1024L;
		}

		this.notifyPropertyChanged(36);
		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23, 24 and 36 match those passed to notifyPropertyChanged in the setters; any other
        // id returns false.
        if (23 == variableId) {
            setDetailModel((PowerNowViewModel) variable);
        } else if (24 == variableId) {
            setItemsState((Function0) variable);
        } else if (36 == variableId) {
            setStatusModel((ConnectionFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
