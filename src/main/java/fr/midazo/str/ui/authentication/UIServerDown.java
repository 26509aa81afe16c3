/*
 * Shows the server-down screen. It inflates fragment_server_down into a TwoTextBinding, refreshes
 * the binding's content, calls CoroutineUtils.setWindowFlag and records SERVER_DOWN_DISPLAY. It
 * then hands a FaqFragment, which reports SERVER_DOWN_TAP_NEED_HELP, to a BackStackRecord. The
 * binding lives only in a local variable, so nothing outside onCreateView can reach it afterwards.
 */
package fr.midazo.str.ui.authentication;

import androidx.fragment.app.q_2;
import utils.CoroutineUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.databinding.TwoTextBinding;
import app.faq.FaqFragment;
import app.tracking.TrackingEvent;

import runtime.Intrinsics;

import analytics.AnalyticsTracker;

public final class UIServerDown extends q_2 {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_server_down, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        TwoTextBinding twoTextBinding = (TwoTextBinding) inflate;

        // The binding is tied to the view lifecycle owner, so its observers end with the view
        // rather than with the fragment.
        twoTextBinding.setLifecycleOwner(getViewLifecycleOwner());
        twoTextBinding.refreshViews();
        CoroutineUtils.setWindowFlag(requireActivity(), true);
        AnalyticsTracker.track(requireContext(), TrackingEvent.SERVER_DOWN_DISPLAY);
        // A new BackStackRecord is built on every onCreateView, so each view creation makes a new
        // FaqFragment and runs e with the btn_faq id, then g, again.
        FragmentManager backStackRecord = l();
        FragmentTransaction backStackRecord2 = backStackRecord.beginTransaction();
        backStackRecord2.replace(fr.midazo.str.edf.R.id.btn_faq, FaqFragment.Factory.newInstance(TrackingEvent.SERVER_DOWN_TAP_NEED_HELP, false, null, 14));
        backStackRecord2.commit();
        View view = twoTextBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
