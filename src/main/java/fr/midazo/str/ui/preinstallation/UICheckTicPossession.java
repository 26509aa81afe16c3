/*
 * Drives the TIC possession check screen. onCreateView inflates fragment_check_tic_possession,
 * gives the binding this fragment as possession, records the display event, and places a
 * FaqFragment on the btn_faq id through a fragment transaction. There is no screen-scoped model.
 * The constructor requests MainViewModel through the activity-level supplier trio.
 */
package fr.midazo.str.ui.preinstallation;

import a7.a0_2;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.faq.FaqFragment;
import app.faq.MainViewModel;

import app.databinding.CheckTicPossessionBaseBinding;

import support.a_2;

import r6.f_2;
import r6.n_2;

import app.tracking.TrackingEvent;

public final class UICheckTicPossession extends Fragment {

    public CheckTicPossessionBaseBinding binding;

    public UICheckTicPossession() {
        super();
        a_2.m(this, n_2.a(MainViewModel.class), new ActivityViewModelStoreSupplier(this), new FragmentStoreSupplier(this), new ActivityViewModelFactorySupplier(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f_2.e(layoutInflater, "inflater");
        CheckTicPossessionBaseBinding inflate = (CheckTicPossessionBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, fr.midazo.str.edf.R.layout.fragment_check_tic_possession, viewGroup, false, null);
        f_2.d(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.q0(u());
        CheckTicPossessionBaseBinding m = this.binding;
        if (m == null) {
            f_2.k("binding");
            m = null;
        }
        // This fragment is the only object handed to the binding here. Unlike the other screens,
        // no state object is set.
        m.setPossession(this);
        a0_2.s(V(), true);
        AnalyticsTracker.trackEvent(W(), TrackingEvent.CHECK_TIC_POSSESSION_DISPLAY);
        FragmentManager l = l();
        // Built on the manager returned by l(). The FAQ fragment goes in through r.e with the
        // btn_faq id, and r.g is then called on that same object.
        androidx.fragment.app.a_2 r = new androidx.fragment.app.a_2(l);
        int btnFaq = fr.midazo.str.edf.R.id.btn_faq;
        // mask 14 lets the last three arguments take their default values
        Fragment newInstance = FaqFragment.Factory.newInstance(TrackingEvent.CHECK_TIC_POSSESSION_TAP_NEED_HELP, false, null, 14);
        r.e(btnFaq, newInstance);
        r.g();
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
