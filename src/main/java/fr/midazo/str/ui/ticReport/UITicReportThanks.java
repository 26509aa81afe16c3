/*
 * Shows the thank-you step of the TIC report flow. onCreateView inflates the binding, binds this
 * fragment to it, records a display event and fills the feedback and FAQ placeholders with child
 * fragments tagged for this screen. The viewModel field resolves VMAPI through three private inner
 * supplier classes. Inside this class they shadow the package-level classes of the same names, but
 * their bodies are identical, so they read the same activity-level store, creation extras and
 * factory.
 */
package fr.midazo.str.ui.ticReport;

import androidx.fragment.app.q_2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import analytics.AnalyticsTracker;

import app.databinding.TicReportThanksBinding;

import app.faq.FaqFragment;
import app.faq.FeedbackContext;

import fr.midazo.str.edf.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.tracking.TrackingEvent;

import z5.VMAPI;
import androidx.activity.f_2;

/**
 * {@link UITicReportThanks} is the thank-you screen of the TIC report flow.
 */
public final class UITicReportThanks extends q_2 {
    public TicReportThanksBinding binding;
    /**
     * The inner suppliers are non-static, so each one also holds an implicit reference to this
     * fragment, besides the one passed in.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VMAPI.class),
            new ViewModelStoreSupplier(this),
            new ViewModelOwnerStoreSupplier(this),
            new ViewModelFactorySupplier(this)
    );

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.binding = TicReportThanksBinding.inflate(inflater, container, false);
        // The view lifecycle stops binding observers once the view is destroyed, even if the
        // fragment itself is kept.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setTicReportThanks(this);
        AnalyticsTracker.trackDisplay(this.requireContext(), TrackingEvent.TIC_REPORT_THANKS_DISPLAY);

        final FragmentManager fragmentManager = this.getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final Fragment feedbackFragment = new FeedbackContext();
        final Bundle arguments = new Bundle();
        arguments.putString("feedbackFeature", "TicReportThanks");
        arguments.putString("trackingFeature", "TIC_REPORT_THANKS_TAP_FEEDBACK");
        // Arguments are set before the fragment is added, since they can't be changed after it has
        // been added and its state saved.
        feedbackFragment.setArguments(arguments);
        final FaqFragment faqFragment = FaqFragment.Factory.newInstance(TrackingEvent.TIC_REPORT_THANKS_TAP_NEED_HELP, false, null, 14);
        fragmentTransaction.replace(R.id.btn_feedback, feedbackFragment);
        fragmentTransaction.replace(R.id.btn_faq, faqFragment);
        // The commit is asynchronous; the children attach after the root holding their containers
        // has been returned.
        fragmentTransaction.commit();
        return this.binding.getRoot();
    }

    /**
     * This class shadows the package-level ViewModelStoreSupplier inside UITicReportThanks, so the
     * field initializer above uses this one.
     */
    private final class ViewModelStoreSupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getViewModelStore();
        }

        ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private final class ViewModelOwnerStoreSupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            // requireActivity() throws IllegalStateException if the lazy is first read while the
            // fragment is detached.
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        ViewModelOwnerStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    private final class ViewModelFactorySupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
