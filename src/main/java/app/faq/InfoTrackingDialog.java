/*
 * Dialog fragment that inflates fragment_info_tracking and binds both itself and a
 * CookieConsentViewModel to that layout. The view model is set up once in the constructor through
 * createViewModelLazy, using lambdas for the store, the extras and the factory. onCreateView
 * creates the binding that every later step relies on, and the dialog uses the theme that
 * getTheme supplies.
 */
package app.faq;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.TwoButtonScreenBinding;

import fr.midazo.str.edf.R;
import androidx.databinding.DataBinderMapperImpl;

public final class InfoTrackingDialog extends androidx.fragment.app.n_2 {

    public final kotlin.coroutines.Continuation<Boolean> loading;

    public final kotlin.Lazy viewModel;

    public TwoButtonScreenBinding binding;

    public static final int DEFAULT_FLAG = 0;

    /** The fragment manager's form, after a recreation: the caller's continuation is gone, so onCreate closes the dialog. */
    public InfoTrackingDialog() {
        this(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.loading == null) {
            dismissAllowingStateLoss();
        }
    }

    public InfoTrackingDialog(kotlin.coroutines.Continuation<Boolean> loading) {
        this.loading = loading;
        FragmentProviderLambda fragmentProvider = new FragmentProviderLambda(this);
        // A single lazyOwner is built once from this fragment and shared. The store, extras and
        // factory lambdas below therefore all resolve the same owner.
        kotlin.Lazy lazyOwner = kotlin.LazyKt.lazy(new FragmentOwnerLambda(fragmentProvider));
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CookieConsentViewModel.class), new ViewModelStoreLambda(lazyOwner), new BackStackEntryExtrasLambda(lazyOwner), new OwnerFactoryProvider(this, lazyOwner));
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        r6.f_2.e(inflater, "inflater");
        int none = TwoButtonScreenBinding.UNSET;
        TwoButtonScreenBinding twoButtonScreenBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_tracking, container, false);
        r6.f_2.d(twoButtonScreenBinding, "inflate(inflater, container, false)");
        this.binding = twoButtonScreenBinding;
        // The binding is handed the view lifecycle owner before its two models are set.
        twoButtonScreenBinding.setLifecycleOwner(getViewLifecycleOwner());
        TwoButtonScreenBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            viewDataBinding.setConnectionModel(this);
            TwoButtonScreenBinding viewDataBinding_2 = this.binding;
            if (viewDataBinding_2 != null) {
                viewDataBinding_2.setStepModel((CookieConsentViewModel) this.viewModel.getValue());
                // getDialog() may be null. In that case no show listener is attached, and the view is
                // still returned.
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.setOnShowListener(new DialogShowListener(this));
                }
                ViewDataBinding viewDataBinding_3 = this.binding;
                if (viewDataBinding_3 != null) {
                    View view = viewDataBinding_3.getRoot();
                    r6.f_2.d(view, "binding.root");
                    return view;
                }
            }
        }
        r6.f_2.k("binding");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        // The view is destroyed, then the dialog is dismissed, allowing state loss: the view is also
        // destroyed after the state was saved (a recreation).
        super.onDestroyView();
        dismissAllowingStateLoss();
    }

    @Override
    public final int getTheme() {
        // Returns the AppCompat theme overlay style for this dialog.
        return R.style.ThemeOverlay_AppCompat;
    }
}
