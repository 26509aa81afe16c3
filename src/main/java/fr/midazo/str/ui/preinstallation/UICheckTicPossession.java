/*
 * Drives the TIC possession check screen. onCreateView inflates fragment_check_tic_possession,
 * gives the binding this fragment as possession, records the display event, and places a
 * FaqFragment on the btn_faq id through a fragment transaction. There is no screen-scoped model.
 * The constructor requests MainViewModel through the activity-level supplier trio.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.q_2;
import utils.CoroutineUtils;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.faq.FaqFragment;
import app.faq.MainViewModel;

import app.databinding.CheckTicPossessionBaseBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.tracking.TrackingEvent;
import r6.f_2;

public final class UICheckTicPossession extends q_2 {

    public CheckTicPossessionBaseBinding binding;

    public UICheckTicPossession() {
        super();
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreSupplier(this), new FragmentStoreSupplier(this), new ActivityViewModelFactorySupplier(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f_2.e(layoutInflater, "inflater");
        CheckTicPossessionBaseBinding inflate = (CheckTicPossessionBaseBinding) DataBindingUtil.inflate(layoutInflater, fr.midazo.str.edf.R.layout.fragment_check_tic_possession, viewGroup, false);
        f_2.d(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        CheckTicPossessionBaseBinding m = this.binding;
        if (m == null) {
            f_2.k("binding");
            m = null;
        }
        // This fragment is the only object handed to the binding here. Unlike the other screens,
        // no state object is set.
        m.setUiFragment(this);
        CoroutineUtils.setStatusBarLight(requireActivity(), true);
        AnalyticsTracker.trackEvent(W(), TrackingEvent.CHECK_TIC_POSSESSION_DISPLAY);
        FragmentManager l = l();
        // Built on the manager returned by l(). The FAQ fragment goes in through r.e with the
        // btn_faq id, and r.g is then called on that same object.
        FragmentTransaction r = l.beginTransaction();
        int btnFaq = fr.midazo.str.edf.R.id.btn_faq;
        // mask 14 lets the last three arguments take their default values
        Fragment newInstance = FaqFragment.Factory.newInstance(TrackingEvent.CHECK_TIC_POSSESSION_TAP_NEED_HELP, false, null, 14);
        r.replace(btnFaq, newInstance);
        r.commit();
        CheckTicPossessionBaseBinding m2 = this.binding;
        if (m2 == null) {
            f_2.k("binding");
            m2 = null;
        }
        // The root comes from the binding's j field, as on the ERL screen.
        View root = m2.j;
        f_2.d(root, "binding.root");
        return root;
    }

}
