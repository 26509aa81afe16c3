/*
 * Fragment for the Wi-Fi configuration step. It inflates fragment_wifi_config into a
 * ProgressBaseBinding, binds a WifiConfigViewModel and an ErlBleViewModel into it, and observes
 * powerLevel. In R it launches two coroutines in a lifecycle scope. Three ViewModelLazy fields
 * supply view models. WifiConfigViewModel uses this fragment as its store owner. ErlBleViewModel
 * uses the owner from ActivityOwnerProvider. VMAPI comes from separate store, extras and factory
 * getters. The two static navigate helpers take the fragment as an argument, read the ordinal of
 * VMAPI's getTicReportType(), and route to an error or success destination.
 */
package fr.midazo.str.ui.erlinstallation;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.ProgressBaseBinding;

import kotlin.LazyKt;

import app.briteria.ErlBleViewModel;
import app.briteria.WifiConfigCoroutine;
import app.briteria.WifiConfigViewCreatedCoroutineKt;
import app.briteria.WifiConfigViewModel;

import app.faq.ObserverDispatcher;

import fr.midazo.str.edf.R;

import kotlin.jvm.functions.Function0;

import z5.VMAPI;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;


import app.tracking.ErrorCode;
import utils.CoroutineUtils;


import androidx.lifecycle.viewmodel.CreationExtras;
import functions.ActionProvider;
import runtime.FunctionBase;
import androidx.databinding.DataBinderMapperImpl;

public final class UIWifiConfig extends q_2 {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onCreateView and re-checked for null at every read.
     */
    public ProgressBaseBinding binding;
    /**
     * Scoped to this fragment. Its owner Lazy wraps FragmentProvider, which returns the fragment
     * itself.
     */
    public final ViewModelLazy wifiViewModel;
    /**
     * Its owner comes from ActivityOwnerProvider, not from this fragment. Any code that asks that
     * owner's store for ErlBleViewModel gets the same instance.
     */
    public final ViewModelLazy stateViewModel;
    /**
     * Read through getInstallationViewModel(). Its report type decides both navigation targets.
     */
    public final ViewModelLazy installationViewModel;

    /**
     * Feeds only stateViewModel's owner chain, through StateOwnerProvider.
     */
    public static final class ActivityOwnerProvider extends FunctionBase implements ActionProvider {
        public final UIWifiConfig this$0;

        public ActivityOwnerProvider(UIWifiConfig uIWifiConfig) {
            super(0);
            this.this$0 = uIWifiConfig;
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

    /**
     * Despite the class name, it returns V()'s default creation extras. installationViewModel
     * receives it as its second provider.
     */
    public static final class ViewModelStoreGetter extends FunctionBase implements ActionProvider {
        public final Fragment $this_activityViewModels;

        public ViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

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
            ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Returns the fragment itself. androidx Fragment implements ViewModelStoreOwner, so
     * OwnerProvider's cast always succeeds for this source.
     */
    public static final class FragmentProvider extends FunctionBase implements ActionProvider {
        public final Fragment $this_viewModels;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Object invoke() {
            return this.$this_viewModels;
        }
    }

    /**
     * Wrapped in the first Lazy, so wifiViewModel's owner is resolved once.
     */
    public static final class OwnerProvider extends FunctionBase implements ActionProvider {
        public final ActionProvider $provider;

        public OwnerProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.$provider = fragmentProvider;
        }

        @Override
        public final Object invoke() {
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
     * Always yields non-null extras, using CreationExtras.Empty when the owner has none.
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
            // With the fragment as owner, this path is taken only if the fragment's own
            // getDefaultViewModelCreationExtras() returns null.
            if (defaultViewModelCreationExtras == null) {
                return CreationExtras.Empty.INSTANCE;
            }
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * For wifiViewModel the owner is this same fragment. Both branches therefore end at the
     * fragment's default factory, unless the owner's getter returns null.
     */
    public static final class DefaultFactoryProvider extends FunctionBase implements ActionProvider {
        public final Fragment $this_viewModels;
        public final Lazy $owner$delegate;

        public DefaultFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.$this_viewModels = fragment;
            this.$owner$delegate = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory viewModelProviderFactory;
            ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.$owner$delegate.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = valueOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) valueOf : null;
            if (hasDefaultViewModelProviderFactory == null || (viewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                viewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            }
            // Rejects null even after the fallback.
            Intrinsics.checkExpression(viewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return viewModelProviderFactory;
        }
    }

    /**
     * Same cast as OwnerProvider, but over ActivityOwnerProvider. It feeds the second Lazy, which
     * is independent of the first.
     */
    public static final class StateOwnerProvider extends FunctionBase implements ActionProvider {
        public final ActionProvider $provider;

        public StateOwnerProvider(ActivityOwnerProvider activityOwnerProvider) {
            super(0);
            this.$provider = activityOwnerProvider;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) this.$provider.invoke();
        }
    }

    public static final class StateViewModelStoreGetter extends FunctionBase implements ActionProvider {
        public final Lazy $owner$delegate;

        public StateViewModelStoreGetter(Lazy lazy) {
            super(0);
            this.$owner$delegate = lazy;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        }
    }

    /**
     * Mirrors CreationExtrasProvider for stateViewModel's owner and falls back to
     * CreationExtras.Empty in the same cases.
     */
    public static final class StateCreationExtrasProvider extends FunctionBase implements ActionProvider {
        public final Lazy $owner$delegate;

        public StateCreationExtrasProvider(Lazy lazy) {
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
     * Prefers the ActivityOwnerProvider owner's default factory and falls back to this fragment's
     * factory when that owner offers none.
     */
    public static final class StateDefaultFactoryProvider extends FunctionBase implements ActionProvider {
        public final Fragment $this_viewModels;
        public final Lazy $owner$delegate;

        public StateDefaultFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.$this_viewModels = fragment;
            this.$owner$delegate = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory viewModelProviderFactory;
            ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.$owner$delegate.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = valueOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) valueOf : null;
            if (hasDefaultViewModelProviderFactory == null || (viewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                viewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkExpression(viewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return viewModelProviderFactory;
        }
    }

    /**
     * Each owner Lazy is created before the providers that capture it. No view model or owner is
     * actually resolved here.
     */
    public UIWifiConfig() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = LazyKt.lazy(new OwnerProvider(fragmentProvider));
        this.wifiViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiConfigViewModel.class), new OwnerViewModelStoreGetter(lazy), new CreationExtrasProvider(lazy), new DefaultFactoryProvider(this, lazy));
        this.wifiConfigViewModel = (Lazy<WifiConfigViewModel>) (Lazy) this.wifiViewModel;
        this.viewModel = this.wifiConfigViewModel;
        ActivityOwnerProvider activityOwnerProvider = new ActivityOwnerProvider(this);
        Lazy lazy2 = LazyKt.lazy(new StateOwnerProvider(activityOwnerProvider));
        this.stateViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlBleViewModel.class), new StateViewModelStoreGetter(lazy2), new StateCreationExtrasProvider(lazy2), new StateDefaultFactoryProvider(this, lazy2));
        this.installationViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VMAPI.class), new ActivityViewModelStoreGetter(this), new ViewModelStoreGetter(this), new ActivityFactoryProvider(this));
    }

    /**
     * Chooses a nav host from the report type's ordinal and sends errorCode.code to the error
     * screen. Example: ordinal 1 selects nav_erl_update_fragment. Any ordinal above 2 throws
     * UnhandledBranchException before any navigation happens.
     */
    public static final void navigateToInstallationError(UIWifiConfig uIWifiConfig, ErrorCode errorCode) {
        int ordinal = uIWifiConfig.getInstallationViewModel().getTicReportType().ordinal();
        int navHostId;
        if (ordinal == 0) {
            navHostId = R.id.nav_erl_install_fragment;
        } else if (ordinal == 1) {
            navHostId = R.id.nav_erl_update_fragment;
        } else if (ordinal == 2) {
            navHostId = R.id.nav_tic_install_fragment;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // All three hosts are navigated with the same action id, so each of their graphs must
        // define action_UIWifiConfig_to_UIInstallationError.
        NavController navController = Navigation.findNavController(uIWifiConfig.requireActivity(), navHostId);
        int code = errorCode.code;
        Bundle bundle = new Bundle();
        // The destination reads the error under the key "code" as an int.
        bundle.putInt("code", code);
        navController.navigate(R.id.action_UIWifiConfig_to_UIInstallationError, bundle, null);
    }

    /**
     * Unlike the error path, it always looks up nav_host_fragment and varies the action id by
     * ordinal. Example: ordinal 2 uses action_UITicInstallation_to_UIInstallationSuccess. Any
     * other ordinal matches no branch, so nothing happens.
     */
    public static final void navigateToInstallationSuccess(UIWifiConfig uIWifiConfig) {
        int ordinal = uIWifiConfig.getInstallationViewModel().getTicReportType().ordinal();
        if (ordinal == 0) {
            androidx.activity.m_2.f(CoroutineUtils.findNavController(uIWifiConfig.V(), R.id.nav_host_fragment), R.id.action_UIErlInstallation_to_UIInstallationSuccess, null);
        } else if (ordinal == 1) {
            androidx.activity.m_2.f(CoroutineUtils.findNavController(uIWifiConfig.V(), R.id.nav_host_fragment), R.id.action_UIErlUpdate_to_UIInstallationSuccess, null);
        } else if (ordinal == 2) {
            androidx.activity.m_2.f(CoroutineUtils.findNavController(uIWifiConfig.V(), R.id.nav_host_fragment), R.id.action_UITicInstallation_to_UIInstallationSuccess, null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameter(inflater, "inflater");
        // The inflated layout is cast to ProgressBaseBinding. attachToParent is false because the
        // framework attaches the root.
        ProgressBaseBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_config, container, false);
        Intrinsics.checkExpression(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setLifecycleOwner(u());
        ProgressBaseBinding progressBaseBinding = this.binding;
        if (progressBaseBinding == null) {
            Intrinsics.uninitialized("binding");
            throw null;
        }
        // Called before any binding variable is set.
        progressBaseBinding.updateState();
        ProgressBaseBinding progressBaseBinding2 = this.binding;
        if (progressBaseBinding2 == null) {
            Intrinsics.uninitialized("binding");
            throw null;
        }
        // Reading getValue() here creates or fetches the fragment-scoped WifiConfigViewModel no
        // later than the first view creation.
        progressBaseBinding2.setViewModel((WifiConfigViewModel) this.wifiViewModel.getValue());
        ProgressBaseBinding progressBaseBinding3 = this.binding;
        if (progressBaseBinding3 == null) {
            Intrinsics.uninitialized("binding");
            throw null;
        }
        // The same ErlBleViewModel is passed to the layout as status and, on the next line,
        // observed for powerLevel.
        progressBaseBinding3.setStatus(getStateViewModel());
        // The observer gets this fragment and is tied to u(), so it is registered again each time
        // the view is recreated.
        getStateViewModel().powerLevel.observe(u(), new ObserverDispatcher(4, this));
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.uninitialized("binding");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkExpression(root, "binding.root");
        return root;
    }

    @Override
    public final void R(View view) {
        Intrinsics.checkParameter(view, "view");
        // Starts WifiConfigCoroutine and then WifiConfigViewCreatedCoroutine. Each receives this
        // fragment and runs in the lifecycle scope obtained for u().
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new WifiConfigCoroutine(scope, this).run(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WifiConfigViewCreatedCoroutineKt.WifiConfigViewCreatedCoroutine(this, continuation));
    }

    /**
     * The first call makes the lazy resolve its store, extras and factory. Later calls return the
     * instance the lazy already holds.
     */
    public final VMAPI getInstallationViewModel() {
        return (VMAPI) this.installationViewModel.getValue();
    }

    /**
     * Shared by onCreateView and any code holding the fragment, so the binding and its callers all
     * see one cached instance.
     */
    public final ErlBleViewModel getStateViewModel() {
        return (ErlBleViewModel) this.stateViewModel.getValue();
    }

    /** The Wi-Fi configuration view model (the value of wifiViewModel). */
    public final Lazy<WifiConfigViewModel> wifiConfigViewModel;
    public final Lazy<WifiConfigViewModel> viewModel;

    public final ErlBleViewModel erlViewModel() {
        return getStateViewModel();
    }

    public final VMAPI vmApi() {
        return getInstallationViewModel();
    }

    /** Shows the installation error screen with the code of errorCode. */
    public final void showStatus(ErrorCode errorCode) {
        navigateToInstallationError(this, errorCode);
    }

    /** Moves on to the installation success screen once the offer is PAIRED. */
    public final void refreshStatus() {
        navigateToInstallationSuccess(this);
    }
}
