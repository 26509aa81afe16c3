/*
 * Dialog fragment that inflates fragment_info_tracking and binds both itself and a
 * CookieConsentViewModel to that layout. The view model is set up once in the constructor through
 * q2.a_2.m, using lambdas for the store, the extras and the factory. F creates the binding that
 * every later step relies on, and the dialog uses the theme that e0 supplies.
 */
package app.faq;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.databinding.TwoButtonScreenBinding;

import fr.midazo.str.edf.R;

public final class InfoTrackingDialog extends androidx.fragment.app.n_2 {

    public final k6.d_2<Boolean> loading;

    public final androidx.lifecycle.j0_2 viewModel;

    public TwoButtonScreenBinding binding;

    public static final int DEFAULT_FLAG = 0;

    public InfoTrackingDialog(k6.h_2 loading) {
        this.loading = loading;
        FragmentProviderLambda fragmentProvider = new FragmentProviderLambda(this);
        // A single lazyOwner is built once from this fragment and shared. The store, extras and
        // factory lambdas below therefore all resolve the same owner.
        h6.b_2 lazyOwner = d8.c_2.b(new FragmentOwnerLambda(fragmentProvider));
        this.viewModel = q2.a_2.m(this, r6.n_2.a(CookieConsentViewModel.class), new ViewModelStoreLambda(lazyOwner), new BackStackEntryExtrasLambda(lazyOwner), new OwnerFactoryProvider(this, lazyOwner));
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        r6.f_2.e(inflater, "inflater");
        int none = TwoButtonScreenBinding.NONE;
        DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
        TwoButtonScreenBinding twoButtonScreenBinding = (TwoButtonScreenBinding) ViewDataBinding.i0(inflater, R.layout.fragment_info_tracking, container, false, null);
        r6.f_2.d(twoButtonScreenBinding, "inflate(inflater, container, false)");
        this.binding = twoButtonScreenBinding;
        // The binding is handed u() through q0 before its two models are set.
        twoButtonScreenBinding.q0(u());
        TwoButtonScreenBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            viewDataBinding.setConnectionModel(this);
            TwoButtonScreenBinding viewDataBinding_2 = this.binding;
            if (viewDataBinding_2 != null) {
                viewDataBinding_2.setStepModel((CookieConsentViewModel) this.viewModel.getValue());
                // l0_3 may be null. In that case no show listener is attached, and the view is
                // still returned.
                Dialog dialog = this.l0_3;
                if (dialog != null) {
                    dialog.setOnShowListener(new DialogShowListener(this));
                }
                ViewDataBinding viewDataBinding_3 = this.binding;
                if (viewDataBinding_3 != null) {
                    View view = viewDataBinding_3.j;
                    r6.f_2.d(view, "binding.root");
                    return view;
                }
            }
        }
        r6.f_2.k("binding");
        throw null;
    }

    @Override
    public final void L() {
        // G is set to true before d0(false, false) runs; MessageDialogFragment and its button
        // listener make the same d0 call.
        G = true;
        d0(false, false);
    }

    @Override
    public final int e0() {
        // Returns the AppCompat theme overlay style for this dialog.
        return R.style.ThemeOverlay_AppCompat;
    }
}
