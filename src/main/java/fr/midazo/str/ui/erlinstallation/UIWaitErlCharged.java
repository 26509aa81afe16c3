/*
 * Builds the screen shown while waiting for the ERL to charge. F inflates
 * fragment_wait_erl_charged and passes itself and the shared TicReportType to the binding. It then
 * observes powerMode on the ErlBleViewModel, logs a display event and puts a FaqFragment into
 * btn_faq. Both tracking events are picked from the report type through WhenMappings, and only
 * ordinal 1 selects the update variants. The ErlBleViewModel is resolved from the owner that
 * ActivityOwnerProvider returns, and VMAPI from the activity-level providers.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.q_2;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;

import analytics.AnalyticsTracker;
import app.databinding.WaitErlChargedBinding;
import app.briteria.ErlBleViewModel;
import app.faq.FaqFragment;
import fr.midazo.str.edf.R;
import app.listeners.UiEventHandler;
import app.tracking.ProcessType;
import app.tracking.TrackingEvent;
import z5.VMAPI;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import r6.f_2;
import androidx.databinding.DataBinderMapperImpl;

public final class UIWaitErlCharged extends q_2  {
    /**
     * Set only in F; later reads fail through f_2.k("binding") while it is null.
     */
    public WaitErlChargedBinding binding;

    /**
     * Assigned in the constructor; its owner is X().X() of this fragment, not the fragment itself,
     * so the model lives in that owner's store.
     */
    public final ViewModelLazy erlViewModel;
    /**
     * Initialized with the field declaration, which runs before the constructor body assigns
     * erlViewModel.
     */
    public final ViewModelLazy sharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VMAPI.class),
            new ActivityStoreProvider(this),
            new ActivityStoreOwnerProvider(this),
            new ActivityFactoryProvider(this));

    public static final int DEFAULT_INT = 0;

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.e(inflater, "inflater");
        WaitErlChargedBinding waitErlChargedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wait_erl_charged, container, false);
        f_2.d(waitErlChargedBinding, "inflate(inflater, container, false)");
        this.binding = waitErlChargedBinding;
        waitErlChargedBinding.setLifecycleOwner(getViewLifecycleOwner());
        WaitErlChargedBinding waitErlChargedBinding2 = this.binding;
        if(waitErlChargedBinding2 == null) {
            f_2.k("binding");
            throw null;
        }
        waitErlChargedBinding2.setWaitErlCharged(this);
        WaitErlChargedBinding waitErlChargedBinding3 = this.binding;
        if(waitErlChargedBinding3 == null) {
            f_2.k("binding");
            throw null;
        }
        // The layout gets the same TicReportType that picks the tracking events below.
        waitErlChargedBinding3.setErlInfo(getSharedViewModel().getTicReportType());
        ((ErlBleViewModel) this.erlViewModel.getValue()).powerMode.observe(getViewLifecycleOwner(), new UiEventHandler(4, this));
        Context context = W();
        ProcessType reportType = getSharedViewModel().getTicReportType();
        // Cases by ordinal: 1 gives 1, 0 gives 2 and 2 gives 3. Any other ordinal keeps the array
        // default of 0.
        int[] cases = WhenMappings.REPORT_TYPE_CASES;
        TrackingEvent displayEvent;
        // Only case 1 is special. For example, ordinal 1 yields WAIT_ERL_CHARGED_UPDATE_DISPLAY,
        // while ordinal 0 maps to 2 and falls to WAIT_ERL_CHARGED_DISPLAY.
        switch (cases[reportType.ordinal()]) {
            case 1:
                displayEvent = TrackingEvent.WAIT_ERL_CHARGED_UPDATE_DISPLAY;
                break;
            default:
                displayEvent = TrackingEvent.WAIT_ERL_CHARGED_DISPLAY;
                break;
        }
        // Logged once each time the view is created.
        AnalyticsTracker.track(context, displayEvent);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        TrackingEvent helpEvent;
        // Reads the report type again instead of reusing reportType, so a change in the shared
        // model between the two reads would give different cases.
        switch (cases[getSharedViewModel().getTicReportType().ordinal()]) {
            case 1:
                helpEvent = TrackingEvent.WAIT_ERL_CHARGED_UPDATE_TAP_NEED_HELP;
                break;
            default:
                helpEvent = TrackingEvent.WAIT_ERL_CHARGED_TAP_NEED_HELP;
                break;
        }
        // The FaqFragment in btn_faq carries the help event chosen above, so tapping help logs the
        // variant that matches the report type.
        transaction.replace(R.id.btn_faq, FaqFragment.Factory.newInstance(helpEvent, false, null, 14));
        transaction.commit();
        ViewDataBinding rootBinding = this.binding;
        if(rootBinding == null) {
            f_2.k("binding");
            throw null;
        }
        // Returns the binding's root j.
        View view = rootBinding.getRoot();
        f_2.d(view, "binding.root");
        return view;
    }

    public final VMAPI getSharedViewModel() {
        return (VMAPI) this.sharedViewModel.getValue();
    }

    /** The name the binding uses for {@link #getSharedViewModel}. */
    public final VMAPI getInstallViewModel() {
        return getSharedViewModel();
    }

    public UIWaitErlCharged() {
        ActivityOwnerProvider activityOwnerProvider = new ActivityOwnerProvider(this);
        // One b_2 is shared by the store, extras and factory providers, so all three read the
        // owner from ActivityOwnerProvider.
        final Lazy ownerLazy = LazyKt.lazy(new WaitOwnerProvider(activityOwnerProvider));
        this.erlViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlBleViewModel.class),
                new WaitOwnerStoreProvider(ownerLazy),
                new WaitOwnerCreationExtrasProvider(ownerLazy),
                new WaitOwnerViewModelFactoryProvider(this, ownerLazy));
    }

    // Maps report type ordinals to the switch cases above
    public static final class WhenMappings {
        /**
         * Indexed by TicReportType ordinal and sized from values().length. A constant added later
         * stays 0 here and takes the default branches.
         */
        public static final int[] REPORT_TYPE_CASES;

        static {
            int[] is = new int[ProcessType.values().length];
            is[1] = 1;
            is[0] = 2;
            is[2] = 3;
            REPORT_TYPE_CASES = is;
        }
    }
}
