/*
 * Binds a consumption panel to two models and a close action. Each setter stores its value, sets a
 * dirty bit and requests a rebind, and d0 later reads those bits to decide which views to refresh.
 * Three LiveData values from the view model (two amounts and a loading flag) are registered under
 * local ids 0, 2 and 3, so their changes come back through onFieldChange, set their own bits and
 * lead to another d0 pass. The included head binding is kept as a contained binding: it receives
 * its detail model, lifecycle owner and full-rebind request from this one, and d0 drives it at the
 * end of every pass. All four click ids share one callback that runs the close action.
 */
package app.databinding;

import fr.midazo.str.edf.R;

/**
 * Data binding implementation for a consumption panel with an included {@code consumption_head} layout.
 *
 * <ul>
 *   <li>The view model's loading flag drives the visibility of the texts and of the progress bar.</li>
 *   <li>The amount and the value are formatted with two and one decimals.</li>
 *   <li>The detail model decides whether the head's detail button is shown.</li>
 *   <li>Every click listener runs the close action.</li>
 * </ul>
 */
public final class ConsumptionBinding extends DetailsBinding implements click.ClickHandler.ClickCallback {

    /**
     * Describes the include: the root view at index 0 holds the consumption_head layout, whose
     * binding lands at index 7 of the mapped array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views located by resource id instead of by tag; indexes 8 and 9 complete the ten slots
     * mapped in the constructor, though neither view is kept as a field.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;

    public final android.widget.ProgressBar progressBar;
    public final click.ClickHandler clickListener1;
    public final click.ClickHandler clickListener2;
    public final click.ClickHandler clickListener4;
    public final click.ClickHandler clickListener3;
    /**
     * Bit set of pending updates; it starts as all ones, and the constructor's call to j0 replaces
     * it with 256 before any view is bound. Every method here reads and writes it inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[] {"consumption_head"}, new int[] {7}, new int[] {R.layout.consumption_head});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.shadow_container, 8);
        VIEWS_WITH_IDS.put(R.id.shape, 9);
    }

    /**
     * Instantiates the layout representation of the panel and sets click listeners.
     */
    public ConsumptionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Maps all ten views from the root in one pass, resolving the include and the id-located
        // views, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConsumptionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 1, 4, 5, 3 and 2 are text views and slot 7 is the head binding built from
        // INCLUDES; the argument order must match the superclass constructor, and a view in the
        // wrong slot would fail its cast at runtime.
        super(bindingComponent, root, ((android.widget.TextView) bindings[1])
            , ((LinearPanelBinding) bindings[7])
            , ((android.widget.TextView) bindings[4])
            , ((android.widget.TextView) bindings[5])
            , ((android.widget.TextView) bindings[3])
            , ((android.widget.TextView) bindings[2])
            );
        this.summaryText.setTag(null);
        // the included head binding is contained in this one
        androidx.databinding.ViewDataBinding includedBinding = this.headBinding;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = ((android.widget.ProgressBar) bindings[6]);
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.kwhLabel.setTag(null);
        this.ttcLabel.setTag(null);
        this.euroLabel.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be retrieved from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener1 = new click.ClickHandler(this, 1);
        this.clickListener2 = new click.ClickHandler(this, 2);
        this.clickListener4 = new click.ClickHandler(this, 4);
        this.clickListener3 = new click.ClickHandler(this, 3);
        // Marks everything dirty (256) and requests the first bind, for the head as well.
        j0();
    }

    /**
     * Applies the view model and detail model values to the views.
     */
    @Override
    public void d0() {
        // dirty bits: 1 kwh amount, 2 head binding, 4 loading, 8 cost amount,
        // 16 view model, 32 detail model, 64 close action, 256 everything
        final long dirtyFlags;
        java.lang.Float kwhAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loadingData = null;
        app.consumption.viewmodel.ConsumptionViewModel currentViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> kwhAmountData = null;
        app.consumption.viewmodel.UserSpaceConsumptionViewModel currentState = null;
        boolean detailVisible = false;
        boolean loading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Float> costAmountData = null;
        java.lang.Float costAmount = null;

        synchronized(this) {
            // Takes and clears the pending bits under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        currentViewModel = this.viewModel;
        currentState = this.state;
        // 285 is 256|16|8|4|1: a full rebind, a new view model or any of the three LiveData.
        // Example: if only the loading value changes, dirtyFlags is 4, which passes 285 and 276
        // but not 273 or 280, so only the loading flag is re-read and only the visibility calls
        // below run.
        if ((dirtyFlags & 285) != 0) {

            // 273 is 256|16|1. With a null view model the registration is called with null and
            // kwhAmount stays null.
            if ((dirtyFlags & 273) != 0) {

                    if (currentViewModel != null) {
                        kwhAmountData = currentViewModel.getLastHourPeak();
                    }
                    updateLiveDataRegistration(0, kwhAmountData);


                    if (kwhAmountData != null) {
                        kwhAmount = kwhAmountData.getValue();
                    }
            }
            if ((dirtyFlags & 276) != 0) {

                    if (currentViewModel != null) {
                        loadingData = currentViewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, loadingData);

                    // safeUnbox turns a null LiveData or a null value into false, so loading
                    // defaults to off.
                    loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            }
            if ((dirtyFlags & 280) != 0) {

                    if (currentViewModel != null) {
                        costAmountData = currentViewModel.getLastHourConsumption();
                    }
                    updateLiveDataRegistration(3, costAmountData);


                    if (costAmountData != null) {
                        costAmount = costAmountData.getValue();
                    }
            }
        }
        // 288 is 256|32: a new detail model or a full rebind; a null detail model leaves
        // detailVisible false.
        if ((dirtyFlags & 288) != 0) {

                if (currentState != null) {
                    detailVisible = currentState.getHasYearData();
                }
        }

        if ((dirtyFlags & 276) != 0) {

            androidx.activity.n_2.T(this.summaryText, loading);
            androidx.activity.n_2.X(this.progressBar, loading);
            androidx.activity.n_2.T(this.valueText, loading);
            androidx.activity.n_2.T(this.kwhLabel, loading);
            androidx.activity.n_2.T(this.ttcLabel, loading);
            androidx.activity.n_2.T(this.euroLabel, loading);
        }
        // Listeners and text keys never change, so they are set only on a full rebind (bit 256),
        // such as the one j0 requests at construction.
        if ((dirtyFlags & 256) != 0) {

            this.summaryText.setOnClickListener(this.clickListener1);
            this.headBinding.getRoot().setOnClickListener(this.clickListener4);
            androidx.activity.n_2.V(this.kwhLabel, "common_kwh", null, null, null);
            this.ttcLabel.setOnClickListener(this.clickListener3);
            androidx.activity.n_2.V(this.ttcLabel, "common_ttc", null, null, null);
            this.euroLabel.setOnClickListener(this.clickListener2);
            androidx.activity.n_2.V(this.euroLabel, "common_euro", null, null, null);
        }
        if ((dirtyFlags & 280) != 0) {

            // costAmount may be null when the model or its value is missing; it is passed along
            // unchanged.
            androidx.activity.n_2.W(this.summaryText, costAmount, 2, false);
        }
        if ((dirtyFlags & 288) != 0) {

            androidx.activity.n_2.X(this.headBinding.getRoot(), detailVisible);
            // The head receives the same detail model that decided its root's visibility just
            // above.
            this.headBinding.setDetailModel(currentState);
        }
        if ((dirtyFlags & 273) != 0) {

            androidx.activity.n_2.W(this.valueText, kwhAmount, 1, false);
        }
        // Runs on every pass, whatever bits were set, including passes where only the head changed
        // (bit 2, which no mask here tests).
        this.headBinding.e0();
    }

    @Override
    public boolean h0() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when either this binding has nonzero flags or the contained
        // head's own h0 returns true.
        if (headBinding.h0()) {
            return true;
        }
        return false;
    }

    @Override
    public void j0() {
        synchronized(this) {
            // Overwrites instead of ORing: 256 alone selects every branch in d0, because each mask
            // there includes it.
            dirtyFlags = 256;
        }
        // The head is reset too, so a full rebind reaches the included layout.
        headBinding.j0();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls in d0: 0 is the kWh amount, 2
        // loading and 3 the cost amount, while 1 is the head binding; any other id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeKwhAmount((androidx.lifecycle.LiveData<?>) object, fieldId);
        case 1 :
            return onChangeHeadBinding((LinearPanelBinding) object, fieldId);
        case 2 :
            return onChangeLoading((androidx.lifecycle.LiveData<?>) object, fieldId);
        case 3 :
            return onChangeCostAmount((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeHeadBinding(LinearPanelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 is tested by no mask in d0, but setting it still makes h0 report
                    // pending work.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<?> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKwhAmount(androidx.lifecycle.LiveData<?> viewModelKwhAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCostAmount(androidx.lifecycle.LiveData<?> viewModelCostAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included head binding uses the same owner as this one.
        this.headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts ids 23, 24 and 31; any other id returns false without storing anything.
        if (23 == variableId) {
            setStateModel((app.consumption.viewmodel.ConsumptionViewModel) variable);
        } else if (24 == variableId) {
            setPageLoader((kotlin.jvm.functions.Function0) variable);
        } else if (31 == variableId) {
            setDetailModel((app.consumption.viewmodel.UserSpaceConsumptionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStateModel(app.consumption.viewmodel.ConsumptionViewModel StateModel) {
        this.viewModel = StateModel;
        synchronized(this) {
            // Bit 16 makes d0 re-read and re-register all three LiveData, since the new model may
            // hold different instances.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPageLoader(kotlin.jvm.functions.Function0<kotlin.Unit> CloseAction) {
        this.closeAction = CloseAction;
        synchronized(this) {
            // Bit 64 is in none of d0's masks: onClick reads the close action directly, so setting
            // it changes no view.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(app.consumption.viewmodel.UserSpaceConsumptionViewModel DetailModel) {
        this.state = DetailModel;
        synchronized(this) {
            // Bit 32 drives the head's visibility and its detail model in d0.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void refreshViews() {
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0<kotlin.Unit> cachedViewModel = this.closeAction;
        boolean viewModelNotNull = false;
        // All four source ids do the same thing, running the close action if one is set; a null
        // action makes a click a no-op, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelNotNull = (cachedViewModel) != (null);
                if (viewModelNotNull) {

                    cachedViewModel.invoke();
                }
                break;
            }
            case 2: {
                viewModelNotNull = (cachedViewModel) != (null);
                if (viewModelNotNull) {

                    cachedViewModel.invoke();
                }
                break;
            }
            case 3: {
                viewModelNotNull = (cachedViewModel) != (null);
                if (viewModelNotNull) {

                    cachedViewModel.invoke();
                }
                break;
            }
            case 4: {
                viewModelNotNull = (cachedViewModel) != (null);
                if (viewModelNotNull) {

                    cachedViewModel.invoke();
                }
                break;
            }
        }
    }
}
