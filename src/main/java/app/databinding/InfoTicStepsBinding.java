/*
 * Binds a LinearLayout that includes four step layouts (one, two, three and C1C2) and shows the
 * one matching the current step from a StepViewModel's LiveData. The mode and the FaqPresenter
 * given to this binding are forwarded to every included binding, each under that binding's own
 * setter name. Dirty checks, full resets and lifecycle owners are all passed down to the four
 * includes, and every d0 pass ends by calling e0 on each of them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.faq.FaqPresenter;
import app.faq.StepViewModel;
import app.tracking.AudioChannel;
import fr.midazo.str.edf.R;

public final class InfoTicStepsBinding extends StatusBinding {

    /**
     * Slot 0 is the root and slots 1 to 4 receive the step layouts in the order listed; the
     * private constructor relies on that order when it casts each slot to its binding type.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit layout: 1 is the step LiveData, 2 state, 4 view model, 8 mode, and 16 the initial pass
     * from j0.
     */
    public long dirtyFlags;
    public final FaqReportBindingBase include;
    public final TicReportBaseBinding include0;
    public final SelectionBinding include1;
    public final ButtonTextBinding include2;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"info_tic_step_one", "info_tic_step_two", "info_tic_step_three", "info_tic_step_c1c2"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.info_tic_step_one, R.layout.info_tic_step_two, R.layout.info_tic_step_three, R.layout.info_tic_step_c1c2});
    }

    public InfoTicStepsBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 5, sIncludes, null));
    }

    private InfoTicStepsBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] objArr) {
        super(view, bindingComponent);
        this.dirtyFlags = -1L;
        this.include = (FaqReportBindingBase) objArr[1];
        FaqReportBindingBase faqReportBindingBase = this.include;
        if (faqReportBindingBase != null) {
            setContainedBinding(faqReportBindingBase);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        this.include0 = (TicReportBaseBinding) objArr[2];
        TicReportBaseBinding ticReportBaseBinding = this.include0;
        if (ticReportBaseBinding != null) {
            setContainedBinding(ticReportBaseBinding);
        }
        this.include1 = (SelectionBinding) objArr[3];
        SelectionBinding selectionBinding = this.include1;
        if (selectionBinding != null) {
            setContainedBinding(selectionBinding);
        }
        this.include2 = (ButtonTextBinding) objArr[4];
        ButtonTextBinding buttonTextBinding = this.include2;
        if (buttonTextBinding != null) {
            setContainedBinding(buttonTextBinding);
        }
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public final boolean h0() {
        // The binding counts as dirty when its own flags are non-zero or any include reports
        // dirty; the includes are checked in order and the check stops at the first true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.include.h0()) {
            return true;
        }
        if (this.include0.h0()) {
            return true;
        }
        if (this.include1.h0()) {
            return true;
        }
        return this.include2.h0();
    }

    @Override
    public final void j0() {
        // j0 also resets each include, so one reset here re-runs the initial pass of every step
        // layout.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.include.j0();
        this.include0.j0();
        this.include1.j0();
        this.include2.j0();
        o0();
    }

    @Override
    public final boolean m0(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include so the step layouts share the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
        this.include0.setLifecycleOwner(lifecycleOwner);
        this.include1.setLifecycleOwner(lifecycleOwner);
        this.include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setState(StepViewModel stepViewModel) {
        // Bit 2 makes d0 read stepState from the new StepViewModel and register it as local field
        // 0.
        this.mState = stepViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        F(23);
        o0();
    }

    @Override
    public final void setMode(AudioChannel audioChannel) {
        this.mMode = audioChannel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        F(30);
        o0();
    }

    @Override
    public final void setViewModel(FaqPresenter faqPresenter) {
        this.mViewModel = faqPresenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        F(36);
        o0();
    }

    @Override
    public final void d0() {
        long j;
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StepViewModel stepViewModel = this.mState;
        FaqPresenter faqPresenter = this.mViewModel;
        AudioChannel audioChannel2 = this.mMode;
        // 19 is 16|2|1, so a new state, a changed step or the initial pass recomputes which step
        // is shown.
        if ((j & 19) != 0) {
            androidx.lifecycle.u_2<StepViewModel.Step> stepData = stepViewModel != null ? stepViewModel.stepState : null;
            r0(0, stepData);
            StepViewModel.Step step = stepData != null ? stepData.d() : null;
            // At most one flag is true, since each compares the same step; a null step or a null
            // state leaves all four false.
            boolean z5 = step == StepViewModel.Step.TWO;
            boolean z6 = step == StepViewModel.Step.C1C2;
            boolean z7 = step == StepViewModel.Step.THREE;
            z4 = step == StepViewModel.Step.ONE;
            z3 = z5;
            z2 = z6;
            z = z7;
        } else {
            z4 = false;
            z3 = false;
            z2 = false;
            z = false;
        }
        // 24 is 16|8, so the mode is forwarded on the initial pass and after setMode.
        long j2 = j & 24;
        if ((j & 19) != 0) {
            // Example: step TWO sets only z3, so include0, the info_tic_step_two layout from slot
            // 2, gets true and the other three get false.
            androidx.activity.n_2.X(this.include.j, z4);
            androidx.activity.n_2.X(this.include0.j, z3);
            androidx.activity.n_2.X(this.include1.j, z);
            androidx.activity.n_2.X(this.include2.j, z2);
        }
        if (j2 != 0) {
            this.include.setStatus(audioChannel2);
            this.include0.setReportType(audioChannel2);
            this.include1.setMode(audioChannel2);
            this.include2.setStatus(audioChannel2);
        }
        // 20 is 16|4, so the presenter is forwarded on the initial pass and after setViewModel.
        if ((j & 20) != 0) {
            this.include.setItemModel(faqPresenter);
            this.include0.setPresenter(faqPresenter);
            this.include1.setViewModel(faqPresenter);
            this.include2.setItemModel(faqPresenter);
        }
        // e0 is called on every include on every pass, whatever bits were set.
        this.include.e0();
        this.include0.e0();
        this.include1.e0();
        this.include2.e0();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23, 30 and 36 map to state, mode and view model; any other id returns false.
        if (23 == variableId) {
            setState((StepViewModel) variable);
        } else if (30 == variableId) {
            setMode((AudioChannel) variable);
        } else if (36 == variableId) {
            setViewModel((FaqPresenter) variable);
        } else {
            return false;
        }
        return true;
    }
}
