/*
 * Shows the TIC report order screen. onCreateView inflates the binding and binds this fragment to
 * it, along with a report type taken from the VMAPI current offer. It then records a display event
 * and fills the feedback and FAQ placeholders with child fragments tagged for this screen. VMAPI
 * is resolved lazily through the viewModel field, whose three package-level suppliers read the
 * hosting activity.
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

import app.databinding.TicReportOrderBinding;

import app.faq.FaqFragment;
import app.faq.FeedbackContext;

import fr.midazo.str.edf.R;

import app.subscription.DeviceItem;

import app.tracking.AudioChannel;
import app.tracking.TrackingEvent;

import z5.VMAPI;

/**
 * {@link UITicReportOrder} is the TIC report order screen.
 */
public final class UITicReportOrder extends q_2 {
    /**
     * Assigned in onCreateView, so it stays null until the view has been created.
     */
    public TicReportOrderBinding binding;
    /**
     * Resolved on the first getValue(); the creation-extras supplier calls requireActivity(), so
     * that first read must happen while the fragment is attached, as it does in onCreateView.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VMAPI.class),
            new ViewModelStoreSupplier(this),
            new ViewModelOwnerStoreSupplier(this),
            new ViewModelFactorySupplier(this)
    );

    public static final int DEFAULT_VALUE = 0;

    /**
     * Inflates {@link TicReportOrderBinding}, binds this fragment and the report type
     * of the current offer ({@link AudioChannel#MONO} by default) to it, tracks the display
     * and adds the feedback and FAQ fragments to this screen.
     *
     * @param inflater           LayoutInflater object that can be used to inflate any views in the
     *                           fragment
     * @param container          parent view that the fragment's UI will be attached to
     * @param savedInstanceState saved state of the fragment, if any
     */
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.binding = TicReportOrderBinding.inflate(inflater, container, false);
        // Using the view's lifecycle rather than the fragment's stops binding observers when the
        // view is destroyed, even if the fragment itself is kept.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setOrder(this);

        final VMAPI viewModel = (VMAPI) this.viewModel.getValue();
        // Both a missing offer and an offer without a plan fall back to MONO, so an offer whose
        // plan is null still shows the MONO report type.
        final DeviceItem deviceItem = viewModel.getCurrentOffer().getValue();
        final AudioChannel audioChannel = deviceItem != null ? deviceItem.plan : null;
        this.binding.setReportType(
                audioChannel != null
                        ? audioChannel
                        : AudioChannel.MONO
        );

        AnalyticsTracker.trackDisplay(
                this.requireContext(),
                TrackingEvent.TIC_REPORT_ORDER_DISPLAY
        );
        // Each replace first removes any fragment already in that container, so running
        // onCreateView again does not stack duplicate children.
        final FragmentManager fragmentManager = this.getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final Fragment feedbackFragment = new FeedbackContext();
        final Bundle arguments = new Bundle();
        arguments.putString("feedbackFeature", "TicReportOrder");
        arguments.putString("trackingFeature", "TIC_REPORT_ORDER_TAP_FEEDBACK");
        // Arguments are attached before the commit, because a fragment's arguments can't be
        // changed once it has been added and its state saved.
        feedbackFragment.setArguments(arguments);
        final FaqFragment faqFragment = FaqFragment.Factory.newInstance(
                TrackingEvent.TIC_REPORT_ORDER_TAP_NEED_HELP,
                false,
                null,
                14
        );
        fragmentTransaction.replace(R.id.btn_feedback, feedbackFragment);
        fragmentTransaction.replace(R.id.btn_faq, faqFragment);
        // commit() only schedules the transaction, so the children attach after the returned root,
        // which holds their containers, is in place.
        fragmentTransaction.commit();
        return this.binding.getRoot();
    }
}
