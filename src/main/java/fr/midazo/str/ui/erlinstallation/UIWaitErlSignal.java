/*
 * Fragment that shows the wait-for-signal screen. It inflates fragment_wait_erl_signal, hands
 * itself to the layout, observes the powerMode stream of an ErlBleViewModel, logs a display
 * tracking event and attaches a FaqFragment under the btn_faq id. Two view models are held in
 * ViewModelLazy fields and created or fetched only on first getValue(). Those lazies call the
 * small ActionProvider classes to get a store, creation extras and a factory. The
 * ErlBleViewModel's owner is resolved once through a Lazy and then shared by its three providers.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.q_2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import observers.ObserverWrapper;

import analytics.AnalyticsTracker;

import app.databinding.WaitErlSignalBinding;

import kotlin.LazyKt;

import app.briteria.ErlBleViewModel;

import app.faq.FaqFragment;

import fr.midazo.str.edf.R;

import kotlin.jvm.functions.Function0;

import z5.VMAPI;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.tracking.TrackingEvent;

import androidx.lifecycle.viewmodel.CreationExtras;
import functions.ActionProvider;
import runtime.FunctionBase;
import androidx.databinding.DataBinderMapperImpl;

public final class UIWaitErlSignal extends q_2 {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in onCreateView. Every later read goes through a null check that calls
     * Intrinsics.uninitialized, so touching it before the view exists fails there.
     */
    public WaitErlSignalBinding binding;
    /**
     * The providers defer every host lookup until first access, because the fragment has no host
     * while its fields are being initialised.
     */
    public final ViewModelLazy erlSignalViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VMAPI.class), new ActivityViewModelStoreGetter(this), new ViewModelStoreGetter(this), new ActivityFactoryProvider(this));
    /**
     * Built in the constructor rather than inline because its owner Lazy must exist first and be
     * passed to three providers.
     */
    public final ViewModelLazy stateViewModel;

    /**
     * Yields X().X(). OwnerProvider casts that result, so it must be a ViewModelStoreOwner.
     */
    public static final class ActivityOwnerProvider extends FunctionBase implements ActionProvider {
        public final UIWaitErlSignal this$0;

        public ActivityOwnerProvider(UIWaitErlSignal uIWaitErlSignal) {
            super(0);
            this.this$0 = uIWaitErlSignal;
        }

        @Override
        public final Object invoke() {
            return this.this$0.requireParentFragment().requireParentFragment();
        }
    }

    public static final class ActivityViewModelStoreGetter extends FunctionBase implements ActionProvider {
        public final Fragment $this_activityViewModels;

        public ActivityViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final Object invoke() {
            return this.$this_activityViewModels.requireActivity().getViewModelStore();
        }
    }

    public static final class ViewModelStoreGetter extends FunctionBase implements ActionProvider {
        public final Fragment $this_activityViewModels;

        public ViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        /**
         * Despite the class name, this returns the default creation extras of V(), not a store.
         */
        @Override
        public final Object invoke() {
            return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public static final class ActivityFactoryProvider extends FunctionBase implements ActionProvider {
        public final Fragment $this_activityViewModels;

        public ActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final Object invoke() {
            return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Wrapped in a Lazy in the constructor, so the owner is fetched once and the same instance is
     * reused by the store, extras and factory providers.
     */
    public static final class OwnerProvider extends FunctionBase implements ActionProvider {
        public final ActionProvider $provider;

        public OwnerProvider(ActivityOwnerProvider activityOwnerProvider) {
            super(0);
            this.$provider = activityOwnerProvider;
        }

        @Override
        public final Object invoke() {
            // The cast throws ClassCastException if the wrapped provider returns a non-null object
            // that is not a ViewModelStoreOwner.
            return (ViewModelStoreOwner) this.$provider.invoke();
        }
    }

    public static final class OwnerViewModelStoreGetter extends FunctionBase implements ActionProvider {
        public final Lazy $owner$delegate;

        public OwnerViewModelStoreGetter(Lazy lazy) {
            super(0);
            this.$owner$delegate = lazy;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        }
    }

    /**
     * Never returns null. If the owner lacks HasDefaultViewModelProviderFactory or reports null
     * extras, CreationExtras.Empty is returned instead.
     */
    public static final class CreationExtrasProvider extends FunctionBase implements ActionProvider {
        public final Lazy $owner$delegate;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.$owner$delegate = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.$owner$delegate.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = valueOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) valueOf : null;
            CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
            if (defaultViewModelCreationExtras == null) {
                return CreationExtras.Empty.INSTANCE;
            }
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Picks the factory for stateViewModel. It prefers the owner's default factory and falls back
     * to this fragment's own.
     */
    public static final class DefaultFactoryProvider extends FunctionBase implements ActionProvider {
        public final Fragment $this_activityViewModels;
        public final Lazy $owner$delegate;

        public DefaultFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.$this_activityViewModels = fragment;
            this.$owner$delegate = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory viewModelProviderFactory;
            ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.$owner$delegate.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = valueOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) valueOf : null;
            // The fallback is taken in two cases: the owner does not implement
            // HasDefaultViewModelProviderFactory, or its getter returns null.
            if (hasDefaultViewModelProviderFactory == null || (viewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                viewModelProviderFactory = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
            }
            // Rejects a null factory even after the fallback, so the lazy never receives null.
            Intrinsics.checkExpression(viewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return viewModelProviderFactory;
        }
    }

    public UIWaitErlSignal() {
        // Nothing is resolved here; each object only captures what it needs for later.
        ActivityOwnerProvider activityOwnerProvider = new ActivityOwnerProvider(this);
        Lazy lazy = LazyKt.lazy(new OwnerProvider(activityOwnerProvider));
        this.stateViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlBleViewModel.class), new OwnerViewModelStoreGetter(lazy), new CreationExtrasProvider(lazy), new DefaultFactoryProvider(this, lazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameter(inflater, "inflater");
        int flags = WaitErlSignalBinding.FLAGS;
        // attachToParent is false because the framework adds the returned root to container
        // itself.
        WaitErlSignalBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_wait_erl_signal, container, false);
        Intrinsics.checkExpression(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setLifecycleOwner(u());
        WaitErlSignalBinding waitErlSignalBinding = this.binding;
        if (waitErlSignalBinding == null) {
            Intrinsics.uninitialized("binding");
            throw null;
        }
        // Exposes this fragment to the layout as its waitSignal variable, so layout expressions
        // can reach it.
        waitErlSignalBinding.setWaitSignal(this);
        ((ErlBleViewModel) this.stateViewModel.getValue()).powerMode.observe(getViewLifecycleOwner(), new ObserverWrapper(2, this));
        // onCreateView runs again whenever the view is recreated, for example on return from the
        // back stack, so this event can be logged more than once per fragment instance.
        AnalyticsTracker.track(W(), TrackingEvent.WAIT_ERL_SIGNAL_DISPLAY);
        // Builds a BackStackRecord on l(), puts a FaqFragment under the btn_faq id and passes it
        // the need-help tap event.
        FragmentManager fragmentManager = l();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.btn_faq, FaqFragment.Factory.newInstance(TrackingEvent.WAIT_ERL_SIGNAL_TAP_NEED_HELP, false, null, 14));
        fragmentTransaction.commit();
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.uninitialized("binding");
            throw null;
        }
        // This root becomes the fragment's view. It is the same object the binding was inflated
        // into.
        View root = rootBinding.getRoot();
        Intrinsics.checkExpression(root, "binding.root");
        return root;
    }
}
