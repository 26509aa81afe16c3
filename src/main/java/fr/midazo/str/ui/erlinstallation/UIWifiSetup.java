/*
 * Drives the Wi-Fi setup screen. onCreateView inflates a data-binding layout and binds this
 * fragment and two view models to it. It then records a display event, puts a help fragment into
 * the layout and seeds password visibility from the navigation arguments. Three view models are
 * resolved lazily from different scopes: one from this fragment's own store, one from the host
 * activity and one from the grandparent fragment. The activity-scoped model's report-type ordinal
 * picks both the tracking events and, in navigateToNext, the destination id used to look up the
 * navigation controller.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.q_2;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import analytics.AnalyticsTracker;
import app.databinding.WifiSetupBinding;
import app.briteria.ErlBleViewModel;
import app.briteria.ErlWifiViewModel;
import app.briteria.WifiSetupArgs;
import app.faq.FaqFragment;
import fr.midazo.str.edf.R;
import kotlin.jvm.functions.Function0;
import z5.VMAPI;
import utils.CoroutineUtils;
import jvmsupport.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.Navigation;
import app.callback.UiCallbackDispatcher;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import app.tracking.TrackingEvent;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.activity.m_2;
import androidx.activity.f_2;
import functions.ActionProvider;

public final class UIWifiSetup extends q_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolved from this fragment's own ViewModelStore, so it lives only as long as this fragment
     * instance.
     */
    public final ViewModelLazy wifiSetupViewModel;
    /**
     * Resolved through the activity's store, so other fragments of the same activity asking for
     * VMAPI get this same instance.
     */
    public final ViewModelLazy installViewModel;   // Get the shared viewmodel with INSTALL PROCESS
    /**
     * Holds an ErlBleViewModel taken from the grandparent fragment's store, so this fragment must
     * sit two levels deep or requireParentFragment throws on first access.
     */
    public final ViewModelLazy wifiInputViewModel;
    /**
     * Null until onCreateView assigns it; every read below re-checks it and stops with an
     * exception if it is still null.
     */
    public WifiSetupBinding binding;
    /**
     * Parsed into WifiSetupArgs on first getValue, which in this file happens in onCreateView when
     * wrongPass is read.
     */
    public final NavArgsLazy navArgs;

    public UIWifiSetup() {
        // View model owned by this fragment
        ActionProvider wifiSetupOwnerProducer = new ActionProvider() {
            @Override
            public Object invoke() {
                return UIWifiSetup.this;
            }
        };
        Lazy wifiSetupOwner = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) wifiSetupOwnerProducer.invoke();
            }
        });
        // The three providers supply the store, the creation extras and the factory, in that
        // order.
        wifiSetupViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlWifiViewModel.class),
                new ActionProvider() {
                    @Override
                    public Object invoke() {
                        return ((ViewModelStoreOwner) wifiSetupOwner.getValue()).getViewModelStore();
                    }
                }, new ActionProvider() {
                    @Override
                    public Object invoke() {
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) wifiSetupOwner.getValue();
                        // When the owner exposes no default extras, the empty extras instance is
                        // returned so this provider never yields null.
                        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                                ? (HasDefaultViewModelProviderFactory) owner : null;
                        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                    }
                }, new ActionProvider() {
                    @Override
                    public Object invoke() {
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) wifiSetupOwner.getValue();
                        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                                ? (HasDefaultViewModelProviderFactory) owner : null;
                        ViewModelProvider.Factory factory;
                        // Falls back to m() when the owner is not a
                        // HasDefaultViewModelProviderFactory or returns no factory.
                        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                            factory = UIWifiSetup.this.m();
                        }
                        return factory;
                    }
                });
        // View model shared with the activity
        installViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VMAPI.class),
                new ActionProvider() {
                    @Override
                    public Object invoke() {
                        // requireActivity throws IllegalStateException while detached, which is
                        // why these calls sit inside providers that run only on first access, not
                        // in the constructor.
                        return UIWifiSetup.this.requireActivity().getViewModelStore();
                    }
                }, new ActionProvider() {
                    @Override
                    public Object invoke() {
                        return UIWifiSetup.this.requireActivity().getDefaultViewModelCreationExtras();
                    }
                }, new ActionProvider() {
                    @Override
                    public Object invoke() {
                        return UIWifiSetup.this.requireActivity().getDefaultViewModelProviderFactory();
                    }
                });
        ActionProvider wifiInputOwnerProducer = new ActionProvider() {
            @Override
            public Object invoke() {
                // Two levels up: the parent's parent fragment owns the store. Running this in the
                // constructor would fail because the fragment has no parent yet.
                return UIWifiSetup.this.requireParentFragment().requireParentFragment();
            }
        };
        Lazy wifiInputOwner = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) wifiInputOwnerProducer.invoke();
            }
        });
        wifiInputViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlBleViewModel.class),
                new ActionProvider() {
                    @Override
                    public Object invoke() {
                        return ((ViewModelStoreOwner) wifiInputOwner.getValue()).getViewModelStore();
                    }
                }, new ActionProvider() {
                    @Override
                    public Object invoke() {
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) wifiInputOwner.getValue();
                        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                                ? (HasDefaultViewModelProviderFactory) owner : null;
                        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                    }
                }, new ActionProvider() {
                    @Override
                    public Object invoke() {
                        ViewModelStoreOwner owner = (ViewModelStoreOwner) wifiInputOwner.getValue();
                        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                                ? (HasDefaultViewModelProviderFactory) owner : null;
                        ViewModelProvider.Factory factory;
                        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                            factory = UIWifiSetup.this.m();
                        }
                        return factory;
                    }
                });
        // Navigation arguments, required to be present
        navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WifiSetupArgs.class), new Function0() {
            @Override
            public Object invoke() {
                Bundle arguments = UIWifiSetup.this.getArguments();
                // getArguments is null when the fragment was created without a Bundle; the message
                // then names this fragment instance.
                if (arguments == null) {
                    throw new IllegalStateException(f_2.c("Fragment ").append(UIWifiSetup.this).append(" has null arguments").toString());
                }
                return arguments;
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        // Inflate the layout for this fragment
        this.binding = WifiSetupBinding.inflate(inflater, container, false);
        WifiSetupBinding binding = this.binding;
        // throw null raises a NullPointerException, so control never continues with a null
        // binding; the same pattern repeats before every binding access.
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        // With the view lifecycle owner, LiveData bindings stop updating once the view is
        // destroyed, even if the fragment instance survives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        WifiSetupBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding2.setWifiSetup(this);   // Set click handler
        WifiSetupBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        // passModel gets the fragment-scoped model and configModel the grandparent's model, so the
        // layout reads state shared with the grandparent fragment.
        binding3.setPassModel(getWifiSetupViewModel());
        WifiSetupBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding4.setConfigModel((ErlBleViewModel) wifiInputViewModel.getValue());
        // Tracking
        Context context = W();
        TrackingEvent event;
        // Ordinal 1 selects the update variant; ordinals 0, 2 and any other fall to the default.
        // For example, ordinal 1 records WIFI_SETUP_UPDATE_DISPLAY, while ordinal 2 records
        // WIFI_SETUP_DISPLAY.
        switch (getInstallViewModel().getTicReportType().ordinal()) {
            case 1:
                event = TrackingEvent.WIFI_SETUP_UPDATE_DISPLAY;
                break;
            default:
                event = TrackingEvent.WIFI_SETUP_DISPLAY;
                break;
        }
        AnalyticsTracker.track(context, event);  // Tracking
        // FAQ
        FragmentManager parentFragmentManager = l();
        // getClass dereferences the manager, so a null value fails here with NullPointerException
        // before a transaction starts.
        parentFragmentManager.getClass();
        FragmentTransaction backStackRecord = parentFragmentManager.beginTransaction();
        TrackingEvent tracking;
        // Same ordinal rule as above, choosing the tracking event handed to the help fragment.
        switch (getInstallViewModel().getTicReportType().ordinal()) {
            case 1:
                tracking = TrackingEvent.WIFI_SETUP_UPDATE_TAP_NEED_HELP;
                break;
            default:
                tracking = TrackingEvent.WIFI_SETUP_TAP_NEED_HELP;
                break;
        }
        // replace removes any fragment already in the R.id.btn_faq container before adding the new
        // one, so recreating the view does not stack duplicates.
        backStackRecord.replace(R.id.btn_faq, FaqFragment.Factory.newInstance(tracking, false, null, 14));
        // commit schedules the transaction asynchronously; it is not guaranteed to have run when
        // this method returns.
        backStackRecord.commit();
        //Password Visibility
        getWifiSetupViewModel().hiddenInitial.setValue(((WifiSetupArgs) this.navArgs.getValue()).wrongPass);
        getWifiSetupViewModel().hiddenInitial.observe(getViewLifecycleOwner(), new UiCallbackDispatcher(4, this));
        WifiSetupBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        binding5.passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text clears an existing error. Emptying the field leaves the
                // error shown, and typing while no error is set changes nothing.
                if (!(s == null || s.length() == 0)) {
                    WifiSetupBinding binding6 = UIWifiSetup.this.binding;
                    if (binding6 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    if (binding6.passwordLayout.getError() != null) {
                        // Clear error and toggle status
                        WifiSetupBinding binding7 = UIWifiSetup.this.binding;
                        if (binding7 == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        // The layout error and the field's own error display are reset together so
                        // the two stay in step.
                        binding7.passwordLayout.setError(null);
                        WifiSetupBinding binding8 = UIWifiSetup.this.binding;
                        if (binding8 != null) {
                            binding8.passwordField.showError(false);
                        } else {
                            Intrinsics.k("binding");
                            throw null;
                        }
                    }
                }
            }
        });
        WifiSetupBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.k("binding");
            throw null;
        }
        View view = binding6.j;
        Intrinsics.d(view, "binding.root");
        return view;
    }

    /**
     * Reachable from the layout through the wifiSetup binding variable set in onCreateView;
     * records the tap, then follows the action to the Wi-Fi config screen.
     */
    public final void navigateToNext() {
        // Tracking
        AnalyticsTracker.trackTap(W(), getInstallViewModel().getTicReportType().ordinal() == 1 ?
                TrackingEvent.WIFI_SETUP_UPDATE_TAP_NEXT :
                TrackingEvent.WIFI_SETUP_TAP_NEXT
        );
        int destinationId;
        // Each known ordinal maps to its flow's destination: 0 install, 1 update, 2 TIC install.
        // Any other ordinal throws NoWhenBranchMatchedException, whereas the tracking switches
        // above would just use the default event.
        switch (getInstallViewModel().getTicReportType().ordinal()) {
            case 0:
                destinationId = R.id.nav_erl_install_fragment;
                break;
            case 1:
                destinationId = R.id.nav_erl_update_fragment;
                break;
            case 2:
                destinationId = R.id.nav_tic_install_fragment;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The controller is looked up with destinationId, then the UIWifiSetup-to-UIWifiConfig
        // action is followed with no arguments.
        m_2.f(CoroutineUtils.findNavController(V(), destinationId), R.id.action_UIWifiSetup_to_UIWifiConfig, null);
    }

    /**
     * Goes through the lazy, which creates the model on the first call and returns the same
     * instance afterwards.
     */
    public final ErlWifiViewModel getWifiSetupViewModel() {
        return (ErlWifiViewModel)wifiSetupViewModel.getValue();
    }

    /**
     * Activity-scoped; its report type drives both the tracking choices and the navigation target.
     */
    public final VMAPI getInstallViewModel() {
        return (VMAPI)installViewModel.getValue();
    }
}
