/*
 * Shows the pre-installation requirements screen. onCreateView inflates the requirements layout,
 * binds this fragment and the VMAPI view model into it, logs a display event, keeps the screen on
 * and places a FeedbackContext fragment at btn_feedback. The view model's process type, looked up
 * through WhenMappings, picks the display event, the feedback feature and the feedback tracking
 * event, so the update flow and the full flow show up separately in analytics. VMAPI is resolved
 * lazily through three provider classes the first time getViewModel is called, and onCreateView is
 * the first caller shown.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.q_2;
import utils.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.BaseRequirementsBinding;

import app.faq.FeedbackContext;

import fr.midazo.str.edf.R;

import app.tracking.FeatureType;
import app.tracking.ProcessType;
import app.tracking.TrackingEvent;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import analytics.AnalyticsTracker;

import z5.VMAPI;
import androidx.activity.f_2;
import functions.ActionProvider;

public final class UIRequirements extends q_2 {
    /**
     * Providers are given in store, creation-extras, factory slot order, the same order
     * UIUserConsent uses with CreationExtrasProvider in the middle; none of them runs until the
     * lazy value is first read.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(VMAPI.class),
            new RequireActivityStoreProvider(this),
            new FragmentStoreOwnerProvider(this),
            new RequireActivityFactoryProvider(this)
    );

    public BaseRequirementsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself, so attaching here would add it twice.
        binding = (BaseRequirementsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_requirements, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setLifecycleOwner(u());
        binding.setRequirements(this);
        binding.setViewModel(getViewModel());

        Context context = W();
        TrackingEvent trackingEvent;
        // A ProcessType with ordinal 1 maps to 1 and logs REQUIREMENTS_UPDATE_DISPLAY; ordinal 0,
        // or any other, maps to 0 and falls through to REQUIREMENTS_DISPLAY.
        switch (WhenMappings.PROCESS_TYPE[getViewModel().getProcessType().ordinal()]) {
            case 1: {
                trackingEvent = TrackingEvent.REQUIREMENTS_UPDATE_DISPLAY;
                break;
            }
            default: {
                trackingEvent = TrackingEvent.REQUIREMENTS_DISPLAY;
                break;
            }
        }
        AnalyticsTracker.trackEvent(context, trackingEvent);

        // Keep the screen on
        Activity activity = k();
        // Both the activity and its window can be null here, so each is checked and the flag is
        // left unset when either is missing.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
            }
        }

        CoroutineUtils.setActivityMode(V(), true);

        FragmentManager fragmentManager = l();
        // A new transaction is built on each onCreateView call, so every recreated view gets its
        // own help fragment at btn_feedback.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment helpButtonFragment;
        FeatureType feedbackFeature;
        // This and the next switch use the same mapping as the display event, so all three choices
        // agree for a given process type.
        switch (WhenMappings.PROCESS_TYPE[getViewModel().getProcessType().ordinal()]) {
            case 1:
                feedbackFeature = FeatureType.UpdateConfigRequirements;
                break;
            default:
                feedbackFeature = FeatureType.FullConfigRequirements;
                break;
        }
        TrackingEvent trackingFeature;
        switch (WhenMappings.PROCESS_TYPE[getViewModel().getProcessType().ordinal()]) {
            case 1:
                trackingFeature = TrackingEvent.REQUIREMENTS_UPDATE_TAP_FEEDBACK;
                break;
            default:
                trackingFeature = TrackingEvent.REQUIREMENTS_TAP_FEEDBACK;
                break;
        }
        helpButtonFragment = new FeedbackContext();
        Bundle arguments = new Bundle();
        // The enums are passed as name strings under fixed keys, so renaming a FeatureType or
        // TrackingEvent constant changes what the feedback fragment is given.
        arguments.putString("feedbackFeature", feedbackFeature.name());
        arguments.putString("trackingFeature", trackingFeature.name());
        // The arguments are attached before the fragment is handed to the transaction.
        helpButtonFragment.setArguments(arguments);
        transaction.replace(R.id.btn_feedback, helpButtonFragment);
        transaction.commit();
        return binding.j;
    }

    private static final class FragmentStoreOwnerProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        public FragmentStoreOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Fills the creation-extras slot for VMAPI and runs only when the lazy is first
            // resolved.
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    private static final class RequireActivityFactoryProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Fills the factory slot for VMAPI and runs once, when the lazy is first resolved.
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public RequireActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class RequireActivityStoreProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Fills the store slot; the store returned here decides which VMAPI instance every
            // caller of getViewModel shares.
            return fragment.requireActivity().getViewModelStore();
        }

        public RequireActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public final VMAPI getViewModel() {
        // The cast is needed because the raw ViewModelLazy yields Object; the first call triggers
        // the three providers.
        return (VMAPI)viewModel.getValue();
    }

    /** The name the binding uses for {@link #getViewModel}. */
    public final VMAPI viewModel() {
        return getViewModel();
    }

    // Maps ProcessType ordinals to the cases of the switches above
    public static final class WhenMappings {
        /**
         * Indexed by ProcessType ordinal; an entry left at 0 selects the default branch of every
         * switch.
         */
        public static final int[] PROCESS_TYPE;

        static {
            int[] mapping = new int[ProcessType.values().length];
            // Only ordinal 1 is given case 1, so exactly one process type picks the update
            // variants; adding a ProcessType constant makes the array longer but leaves the new
            // entry at 0.
            mapping[1] = 1;
            PROCESS_TYPE = mapping;
        }
    }
}
