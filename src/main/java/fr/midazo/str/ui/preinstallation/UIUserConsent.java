/*
 * Shows the user consent screen and holds two view models. The first is VMAPI, built with the same
 * kind of store, extras and factory providers as the other pre-installation screens. The second is
 * a UserConsentViewModel scoped to this fragment itself. The constructor wires the second one
 * through one memoized owner lazy that OwnerStoreProvider, CreationExtrasProvider and
 * OwnerFactoryProvider all read, so the owner is looked up once and the three agree. onCreateView
 * binds the fragment and the consent model into the layout and logs CONSENT_DISPLAY, and the L
 * override hands false to the consent model's enabled value.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.q_2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.UserConsentBaseBinding;

import app.setup.preinstall.UserConsentViewModel;

import fr.midazo.str.edf.R;

import app.tracking.TrackingEvent;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.LazyKt;


import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.analytics.AnalyticsTracker;

import z5.VMAPI;
import androidx.activity.f_2;
import functions.ActionProvider;

public final class UIUserConsent extends q_2 {
    public final ViewModelLazy viewModel;
    public UserConsentBaseBinding binding;

    public static final int defaultState = 0;

    /**
     * Kept in this fragment's own ViewModelStore, because the owner is the fragment, so it is
     * cleared with the fragment rather than shared like viewModel.
     */
    public final ViewModelLazy consentViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        binding = (UserConsentBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_consent, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setLifecycleOwner(u());
        binding.setUserConsent(this);
        // Reading the consent model resolves its lazy, which runs the owner, extras and factory
        // providers if no earlier call has done so.
        binding.setConsentModel(getConsentViewModel());
        AnalyticsTracker.track(requireContext(), TrackingEvent.CONSENT_DISPLAY);
        return binding.j;
    }

    @Override
    public final void onPause() {
        // G is set first, and then false is handed to enabled through j, so enabled is given false
        // every time this override runs.
        super.onPause();
        getConsentViewModel().isUserChecked.setValue(false);
    }

    private static final class OwnerFactoryProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;
        private final Lazy lazy;

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = null;
            // Reads the same memoized owner as the store and extras providers; since that owner is
            // this fragment, the instanceof test below passes.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();

            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            } else {
                factoryOwner = null;
            }
            // The short-circuit order matters: m() is called only on a non-null factoryOwner, and
            // a null result from it also falls back to fragment.m().
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory())==null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            // Fails here if both sources gave null, instead of handing a null factory on.
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return factory;
        }

        public OwnerFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }
    }

    private static final class CreationExtrasProvider extends Lambda implements ActionProvider {
        private final Lazy lazy;

        @Override
        public final Object invoke() {
            CreationExtras extras = null;
            // Uses the same shared owner lazy, so the extras come from the object that also
            // supplies the store and the factory.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();

            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            } else {
                factoryOwner = null;
            }
            // An owner without a default factory, or one whose n() gives null, yields the shared
            // empty extras instead of null.
            if (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras())==null) {
                extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
        }

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }
    }

    private static final class OwnerStoreProvider extends Lambda implements ActionProvider {
        private final Lazy lazy;

        @Override
        public final Object invoke() {
            // Goes through the shared lazy, so the store belongs to the same owner the factory and
            // extras providers see.
            return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        }

        public OwnerStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }
    }

    private static final class StoreOwnerProvider extends Lambda implements ActionProvider {
        private final ActionProvider provider;

        @Override
        public final Object invoke() {
            Object owner = provider.invoke();
            // The cast throws ClassCastException if the wrapped provider returns something that is
            // not an owner; OwnerFragmentProvider returns a Fragment, which is one.
            return (ViewModelStoreOwner)owner;
        }

        public StoreOwnerProvider(OwnerFragmentProvider ownerProvider) {
            super(0);
            this.provider = ownerProvider;
        }
    }

    private static final class OwnerFragmentProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Returns the enclosing fragment itself, which makes it the owner of the consent
            // model.
            return fragment;
        }

        public OwnerFragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class ConsentActivityFactoryProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Fills the factory slot for VMAPI and runs once, when that lazy is first resolved.
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ConsentActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class ConsentStoreOwnerProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Fills the creation-extras slot for VMAPI.
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        public ConsentStoreOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private static final class ConsentActivityStoreProvider extends Lambda implements ActionProvider {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // Fills the store slot for VMAPI, which decides which VMAPI instance this screen
            // shares.
            return fragment.requireActivity().getViewModelStore();
        }

        public ConsentActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public UIUserConsent() {
        // VMAPI is built the same way as in UIRequirements and UISubscribeWelcome.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VMAPI.class), new ConsentActivityStoreProvider(this), new ConsentActivityFactoryProvider(this), new ConsentStoreOwnerProvider(this));
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // LazyKt.lazy computes the owner once and caches it, so the three consent providers never
        // resolve it separately.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(ownerProvider));
        // Slot order: OwnerStoreProvider gives the store, CreationExtrasProvider the extras and
        // OwnerFactoryProvider the factory.
        this.consentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserConsentViewModel.class), new OwnerStoreProvider(ownerLazy), new OwnerFactoryProvider(this, ownerLazy), new CreationExtrasProvider(ownerLazy));
    }

    public final UserConsentViewModel getConsentViewModel() {
        // The cast is needed because the lazy yields Object; the first call builds the model
        // through the providers wired in the constructor.
        return (UserConsentViewModel)consentViewModel.getValue();
    }

    /** The consent model, as the layout's binding names it (same instance as getConsentViewModel). */
    public final UserConsentViewModel getViewModel() {
        return getConsentViewModel();
    }
}
