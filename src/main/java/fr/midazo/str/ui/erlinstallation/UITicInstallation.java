/*
 * Builds the TIC installation screen. The constructor wires three view-model holders: ticViewModel
 * reads the owner from FragmentOwnerProvider, erlViewModel reads it from ParentOwnerProvider, and
 * sharedViewModel uses the activity-level providers. F inflates fragment_tic_installation and
 * gives the binding the ViewStateMapper and the shared report priority. It then puts a
 * FeedbackContext into btn_feedback and observes currentOffer. openFeedbackFragment puts a
 * FeedbackContext that carries feature and tracking names into the same container. P registers a
 * NavUpdateListener on the nav_tic_install_fragment controller.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;

import app.databinding.TicInstallationBaseBinding;
import app.briteria.ErlBleViewModel;
import app.briteria.NavUpdateListener;
import app.briteria.ViewStateMapper;
import app.faq.FeedbackContext;
import fr.midazo.str.edf.R;
import app.listeners.UiEventHandler;
import app.tracking.FeatureType;
import app.tracking.TrackingEvent;
import utils.CoroutineUtils;
import z5.VMAPI;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import r6.f_2;
import androidx.databinding.DataBinderMapperImpl;

public final class UITicInstallation extends q_2 {
    /**
     * Set only in F; each later read checks it for null and fails through f_2.k("binding") if F
     * has not run yet.
     */
    public TicInstallationBaseBinding binding;
    /**
     * ViewStateMapper holder whose store, extras and factory all come from the owner that
     * FragmentOwnerProvider returns, which is this fragment; read through getTicViewModel.
     */
    public final ViewModelLazy ticViewModel;

    /**
     * ErlBleViewModel holder; ParentFragmentProvider is built with this, so the owner is the same
     * fragment that ticViewModel uses.
     */
    public final ViewModelLazy erlViewModel;
    private NavUpdateListener navUpdateListener;

    /**
     * VMAPI holder built from the activity-level providers; F reads its TicReportType priority and
     * its currentOffer.
     */
    public final ViewModelLazy sharedViewModel;
    public static final int DEFAULT_INT = 0;

    public UITicInstallation() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One b_2 is passed to the store, extras and factory providers, so all three read the same
        // owner.
        final Lazy ownerLazy = LazyKt.lazy(new FragmentOwnerProvider(fragmentProvider));
        this.ticViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ViewStateMapper.class),
                new OwnerStoreProvider(ownerLazy),
                new OwnerCreationExtrasProvider(ownerLazy),
                new FragmentViewModelFactoryProvider(this, ownerLazy));

        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider(this);
        // As for ticViewModel, one b_2 feeds all three providers of erlViewModel.
        final Lazy parentOwnerLazy = LazyKt.lazy(new ParentOwnerProvider(parentFragmentProvider));
        this.erlViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlBleViewModel.class),
                new ParentOwnerStoreProvider(parentOwnerLazy),
                new ParentOwnerCreationExtrasProvider(parentOwnerLazy),
                new OwnerViewModelFactoryProvider(this, parentOwnerLazy));

        this.sharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VMAPI.class),
                new ActivityViewModelStoreProvider(this),
                new OwnerViewModelStoreProvider(this),
                new ActivityViewModelFactoryProvider(this));
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.e(inflater, "inflater");
        TicInstallationBaseBinding ticInstallationBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tic_installation, container, false);
        f_2.d(ticInstallationBaseBinding, "inflate(inflater, container, false)");
        this.binding = ticInstallationBaseBinding;
        ticInstallationBaseBinding.setLifecycleOwner(getViewLifecycleOwner());
        TicInstallationBaseBinding ticInstallationBaseBinding2 = this.binding;
        if(ticInstallationBaseBinding2 == null) {
            f_2.k("binding");
            throw null;
        }
        ticInstallationBaseBinding2.refreshState();
        TicInstallationBaseBinding ticInstallationBaseBinding3 = this.binding;
        if(ticInstallationBaseBinding3 == null) {
            f_2.k("binding");
            throw null;
        }
        // The layout reads its state from the ViewStateMapper held by ticViewModel.
        ticInstallationBaseBinding3.setViewModel(getTicViewModel());
        TicInstallationBaseBinding ticInstallationBaseBinding4 = this.binding;
        if(ticInstallationBaseBinding4 == null) {
            f_2.k("binding");
            throw null;
        }
        // The priority comes from the TicReportType currently held by the shared VMAPI, so it must
        // be set there before this view is created.
        ticInstallationBaseBinding4.setProgressStep(((VMAPI) this.sharedViewModel.getValue()).getTicReportType().priority);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Puts a fresh FeedbackContext with no arguments and a null tag into btn_feedback when
        // the container does not already hold one.
        if (manager.findFragmentById(R.id.btn_feedback) == null) {
            transaction.add(R.id.btn_feedback, new FeedbackContext());
        }
        transaction.commit();
        // Called on V() with true on every view creation, before the currentOffer observer is
        // registered.
        CoroutineUtils.setStatusBarLight(requireActivity(), true);
        ((VMAPI) this.sharedViewModel.getValue()).getCurrentOffer().observe(getViewLifecycleOwner(), new UiEventHandler(3, this));

        // Returns the binding's root j; the null branch fails the same way as the other binding
        // reads.
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View view = rootBinding.getRoot();
            f_2.d(view, "binding.root");
            return view;
        } else {
            f_2.k("binding");
            throw null;
        }

    }

    /**
     * Builds a new FeedbackContext with the enum names of feature and trackingEvent stored as
     * strings under feedbackFeature and trackingFeature, and commits it through the same child
     * fragment manager used in F.
     */
    public final void showFeedback(FeatureType feature, TrackingEvent trackingEvent) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        q_2 navController = new FeedbackContext();
        Bundle bundle = new Bundle();
        bundle.putString("feedbackFeature", feature.name());
        bundle.putString("trackingFeature", trackingEvent.name());
        navController.a0(bundle);
        // Targets the same btn_feedback container that F fills.
        transaction.replace(R.id.btn_feedback, navController);
        transaction.commit();
    }

    @Override
    public final void P() {
        // Each call of P adds a NavUpdateListener with code 1 to the controller found for
        // nav_tic_install_fragment; onStop removes it again.
        this.navUpdateListener = new NavUpdateListener(1, this);
        Navigation.findNavController(requireActivity(), R.id.nav_tic_install_fragment).addOnDestinationChangedListener(this.navUpdateListener);
    }

    @Override
    public final void onStop() {
        Navigation.findNavController(requireActivity(), R.id.nav_tic_install_fragment).removeOnDestinationChangedListener(this.navUpdateListener);
        super.onStop();
    }

    public final ViewStateMapper getTicViewModel() {
        return (ViewStateMapper) this.ticViewModel.getValue();
    }

    /**
     * Levels are not unique: WAIT_ERL_CHARGED through SEARCH_WIFI_AROUND_ERL and ERROR all share
     * 3, and WIFI_SETUP and WIFI_CONFIG share 4, so a level cannot identify a single step.
     */
    public enum InstallStep {
        CONNECT_TIC(1),
        WAIT_ERL_SIGNAL(2),
        WAIT_ERL_CHARGED(3),
        USER_PERMISSIONS(3),
        CHECK_CREDENTIALS(3),
        CONNEXION_CONFIG(3),
        SEARCH_WIFI_AROUND_ERL(3),
        WIFI_SETUP(4),
        WIFI_CONFIG(4),
        ERROR(3);

        public final int level;

        InstallStep(int i2) {
            this.level = i2;
        }
    }
}
