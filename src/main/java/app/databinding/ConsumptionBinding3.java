/*
 * Binds the consumption summary card. A ConsumptionTodayViewModel's loading, amount and
 * consumption LiveData, and a UserSpaceConsumptionViewModel's year-data flag, drive the text
 * labels, the progress bar and the included head layout. Setters and m0 notifications each OR a
 * bit into mDirtyFlags, and d0 takes and clears those bits and touches only the views whose masks
 * match. The constructor wires the head include and four ClickHandlers, then calls j0. Every click
 * id runs the closeAction function, and the lifecycle owner, dirty checks and resets are also
 * passed to the head binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.consumption.viewmodel.ConsumptionTodayViewModel;
import app.consumption.viewmodel.UserSpaceConsumptionViewModel;
import app.databinding.callback.ClickHandler;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;
import androidx.databinding.ViewDataBinding;
import app.action.ActionProvider;
import androidx.lifecycle.u_2;

public final class ConsumptionBinding3 extends ConsumptionBindingBase implements ClickHandler.ClickCallback {

    /**
     * Sized 10 like the mapBindings call; slot 0, the root, carries the single include set up in
     * the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    // Dirty flags: 0x1 head binding, 0x2 loading, 0x4 amount, 0x8 consumption,
    // 0x10 view model, 0x20 detail model, 0x40 close action, 0x100 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ProgressBar progressBar;
    public final ClickHandler itemModelAction;
    public final ClickHandler detailModelAction;
    public final ClickHandler cb1;
    public final ClickHandler cb2;

    static {
        String[] layouts = {"consumption_head"};
        sIncludes.setIncludes(0, layouts, new int[]{7}, new int[]{R.layout.consumption_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_container, 8);
        sViewsWithIds.put(R.id.shape, 9);
    }

    /**
     * mapBindings fills a 10-slot array from the root using sIncludes and sViewsWithIds, and the
     * private constructor unpacks it.
     */
    public ConsumptionBinding3(c_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order: 0 root, 1 summaryText, 2 euroLabel, 3 ttcLabel, 4 valueText, 5 kwhLabel, 6
     * progressBar, 7 head include. Changing the layout means changing these indexes together.
     */
    private ConsumptionBinding3(c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (LinearPanelBinding) bindings[7],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        View shadowContainer = (View) bindings[8];
        View shape = (View) bindings[9];
        this.summaryText.setTag(null);
        ViewDataBinding included = this.headBinding;
        // The head is registered as a contained binding only if mapBindings found it, but d0, h0
        // and j0 call headBinding directly, so they depend on the include being present.
        if (included != null) {
            setContainedBinding(included);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.kwhLabel.setTag(null);
        this.ttcLabel.setTag(null);
        this.euroLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each ClickHandler carries its source id back to _internalCallbackOnClick; they are
        // created before j0 so the fields are set by the time a full-rebind pass attaches them.
        this.itemModelAction = new ClickHandler(this, 3);
        this.detailModelAction = new ClickHandler(this, 4);
        this.cb1 = new ClickHandler(this, 2);
        this.cb2 = new ClickHandler(this, 1);
        // Replaces the all-ones initial mDirtyFlags with only the full-rebind bit 0x100 and also
        // calls the head binding's j0.
        j0();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                kotlin.jvm.functions.Function0<kotlin.Unit> action = closeAction;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 2: {
                kotlin.jvm.functions.Function0<kotlin.Unit> action = closeAction;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 3: {
                kotlin.jvm.functions.Function0<kotlin.Unit> action = closeAction;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 4: {
                kotlin.jvm.functions.Function0<kotlin.Unit> action = closeAction;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
        }
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        // Flags are copied and zeroed in one locked block, so a bit set while this pass runs is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConsumptionTodayViewModel viewModel = mViewModel;
        UserSpaceConsumptionViewModel detailModel = mDetailModel;
        boolean viewModelLoadingGet;
        Float viewModelAmountLiveGet;
        Float viewModelConsumptionLiveGet;
        // Example: only the loading LiveData fires, setting 0x2. Masks 0x11e and 0x112 match, but
        // 0x114 and 0x118 do not, so only loading is re-read and the amount and consumption views
        // below are left alone.
        if ((0x11eL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x112L) != 0L) {
                MutableLiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                // Local field ids 1, 2 and 3 used in these registrations match m0's cases, which
                // set 0x2, 0x4 and 0x8.
                updateLiveDataRegistration(1, viewModelLoading);
                // A missing model, LiveData or value unboxes to false, so the loading value stays
                // false until a true arrives.
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingGet = false;
            }
            if ((dirtyFlags & 0x114L) != 0L) {
                MutableLiveData<Float> viewModelAmountLive = viewModel != null ? viewModel.getAmountLive() : null;
                updateLiveDataRegistration(2, viewModelAmountLive);
                viewModelAmountLiveGet = viewModelAmountLive != null ? viewModelAmountLive.getValue() : null;
            } else {
                viewModelAmountLiveGet = null;
            }
            if ((dirtyFlags & 0x118L) != 0L) {
                MutableLiveData<Float> viewModelConsumptionLive = viewModel != null ? viewModel.getConsumptionLive() : null;
                updateLiveDataRegistration(3, viewModelConsumptionLive);
                viewModelConsumptionLiveGet = viewModelConsumptionLive != null ? viewModelConsumptionLive.getValue() : null;
            } else {
                viewModelConsumptionLiveGet = null;
            }
        } else {
            viewModelConsumptionLiveGet = null;
            viewModelAmountLiveGet = null;
            viewModelLoadingGet = false;
        }
        // 0x120 is the detail-model bit plus full rebind; with a null detail model the year-data
        // flag stays false.
        long detailModelChanged = dirtyFlags & 0x120L;
        boolean detailModelHasYearData = detailModelChanged != 0L && detailModel != null ? detailModel.getHasYearData() : false;
        if ((0x112L & dirtyFlags) != 0L) {
            // All six calls get the same loading value from one read.
            n_2.T(this.summaryText, viewModelLoadingGet);
            n_2.X(this.progressBar, viewModelLoadingGet);
            n_2.T(this.valueText, viewModelLoadingGet);
            n_2.T(this.kwhLabel, viewModelLoadingGet);
            n_2.T(this.ttcLabel, viewModelLoadingGet);
            n_2.T(this.euroLabel, viewModelLoadingGet);
        }
        // Listeners and label keys depend on no variable, so they are set only on a full rebind:
        // summaryText gets cb2 (id 1), the head's j gets detailModelAction (id 4), ttcLabel gets
        // itemModelAction (id 3) and euroLabel gets cb1 (id 2).
        if ((0x100L & dirtyFlags) != 0L) {
            this.summaryText.setOnClickListener(this.cb2);
            this.headBinding.j.setOnClickListener(this.detailModelAction);
            n_2.V(this.kwhLabel, "common_kwh", null, null, null);
            this.ttcLabel.setOnClickListener(this.itemModelAction);
            n_2.V(this.ttcLabel, "common_ttc", null, null, null);
            this.euroLabel.setOnClickListener(this.cb1);
            n_2.V(this.euroLabel, "common_euro", null, null, null);
        }
        if ((0x118L & dirtyFlags) != 0L) {
            n_2.W(this.summaryText, viewModelConsumptionLiveGet, 2, false);
        }
        if (detailModelChanged != 0L) {
            n_2.X(this.headBinding.j, detailModelHasYearData);
            this.headBinding.setDetailModel(detailModel);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            n_2.W(this.valueText, viewModelAmountLiveGet, 1, false);
        }
        // Runs on every pass, whatever the flags, after the head's variable has been set above.
        this.headBinding.e0();
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headBinding.h0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j0() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        headBinding.j0();
        o0();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LinearPanelBinding head = (LinearPanelBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((ConsumptionTodayViewModel) variable);
        } else if (24 == variableId) {
            setPageLoader((kotlin.jvm.functions.Function0) variable);
        } else if (31 == variableId) {
            setDetailModel((UserSpaceConsumptionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(ConsumptionTodayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        F(23);
        o0();
    }

    @Override
    public final void setPageLoader(kotlin.jvm.functions.Function0<kotlin.Unit> pageLoader) {
        this.closeAction = pageLoader;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        F(24);
        o0();
    }

    @Override
    public final void setDetailModel(UserSpaceConsumptionViewModel detailModel) {
        this.mDetailModel = detailModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        F(31);
        o0();
    }

    @Override
    public final void refreshViews() {
    }
}
