/*
 * Shows the subscription welcome screen. onCreateView inflates its layout with this fragment as
 * handler and calls CoroutineUtils.setActivityMode with true. It then logs
 * SUBSCRIBE_WELCOME_DISPLAY and places at btn_faq a FaqFragment whose taps are tracked as
 * SUBSCRIBE_WELCOME_TAP_NEED_HELP. Last, it registers a TaggedCallback on the VMAPI view model's
 * currentOffer before returning the view. VMAPI comes from the same kind of three lazy providers
 * as on the requirements screen, and that final registration is what first resolves it.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.q_2;
import utils.CoroutineUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.SubscribeWelcomeBinding;

import app.callback.TaggedCallback;

import app.faq.FaqFragment;

import fr.midazo.str.edf.R;

import app.tracking.TrackingEvent;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import analytics.AnalyticsTracker;

import z5.VMAPI;
import androidx.activity.f_2;
import functions.ActionProvider;

public final class UISubscribeWelcome extends q_2 {
    public SubscribeWelcomeBinding binding;

    public static final int defaultState = 0;

    /**
     * Providers are given in store, creation-extras, factory slot order; this class has no getter,
     * so onCreateView reads the lazy directly and casts it to VMAPI.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(VMAPI.class),
            new WelcomeActivityStoreProvider(this),
            new WelcomeStoreOwnerProvider(this),
            new WelcomeActivityFactoryProvider(this)
    );

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        binding = (SubscribeWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_welcome, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setLifecycleOwner(u());
        binding.setHandler(this);

        // The activity mode is set before the display event is logged and before the help fragment
        // is added.
        CoroutineUtils.setActivityMode(V(), true);

        AnalyticsTracker.trackEvent(W(), TrackingEvent.SUBSCRIBE_WELCOME_DISPLAY);

        FragmentManager fragmentManager = l();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new FaqFragment is made on every onCreateView call, so each recreated view gets its
        // own help button.
        Fragment helpButtonFragment = FaqFragment.Factory.newInstance(
                TrackingEvent.SUBSCRIBE_WELCOME_TAP_NEED_HELP, false, null, 14
        );
        transaction.replace(R.id.btn_faq, helpButtonFragment);
        transaction.commit();


        ((VMAPI)viewModel.getValue()).getCurrentOffer().observe(getViewLifecycleOwner(), new TaggedCallback(4, this));
        return binding.j;
    }

    private static final class WelcomeStoreOwnerProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        public WelcomeStoreOwnerProvider(Fragment fragment) {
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

    private static final class WelcomeActivityStoreProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Fills the store slot; the store returned here decides which VMAPI instance
            // currentOffer is read from.
            return fragment.requireActivity().getViewModelStore();
        }

        public WelcomeActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class WelcomeActivityFactoryProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Fills the factory slot for VMAPI and runs once, when the lazy is first resolved.
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public WelcomeActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
