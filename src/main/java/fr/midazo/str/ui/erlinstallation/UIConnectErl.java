/*
 * Builds the ERL connection screen. It inflates fragment_connect_erl into a ConnectErlBinding,
 * sets this fragment as the binding's connectErl variable, and observes the ErlBleViewModel
 * powerMode through an ObserverWrapper tied to the view lifecycle. It also records
 * CONNECT_ERL_DISPLAY and passes a FaqFragment with the btn_faq id to a BackStackRecord's e, then
 * calls g. The constructor wraps ConnectErlOwnerProducer in a single Lazy shared by the store,
 * extras and factory producers, so all three resolve the same owner, and only once.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.q_2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ConnectErlBinding;
import app.briteria.ErlBleViewModel;
import app.faq.FaqFragment;
import app.tracking.TrackingEvent;

import kotlin.LazyKt;

import kotlin.Lazy;

import observers.ObserverWrapper;

import runtime.Intrinsics;
import kotlin.jvm.internal.Reflection;


import analytics.AnalyticsTracker;

public final class UIConnectErl extends q_2 {
    public static final int REQUEST_CODE = 0;
    /**
     * Nothing is created when the fragment is constructed. The first getValue(), made while
     * observing powerMode in onCreateView, is what triggers the producers.
     */
    public final ViewModelLazy erlViewModel;
    public ConnectErlBinding binding;

    /**
     * Nothing is resolved here. LazyKt.lazy postpones the call to ownerProducer, and with it the
     * X() calls on this fragment, until erlViewModel is first read.
     */
    public UIConnectErl() {
        ConnectErlOwnerProducer ownerProducer = new ConnectErlOwnerProducer(this);
        Lazy lazyOwner = LazyKt.lazy(new ConnectErlStoreOwnerProducer(ownerProducer));
        this.erlViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ErlBleViewModel.class), new ConnectErlViewModelStoreProducer(lazyOwner), new ConnectErlCreationExtrasProducer(lazyOwner), new ConnectErlFactoryProducer(this, lazyOwner));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_connect_erl, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        ConnectErlBinding connectErlBinding = (ConnectErlBinding) inflate;
        // The field is assigned before any other step, because every later step reads the binding
        // back from it.
        this.binding = connectErlBinding;
        connectErlBinding.setLifecycleOwner(getViewLifecycleOwner());
        ConnectErlBinding connectErlBinding2 = this.binding;
        if (connectErlBinding2 != null) {
            connectErlBinding2.setConnectErl(this);
            ((ErlBleViewModel) this.erlViewModel.getValue()).powerMode.observe(getViewLifecycleOwner(), new ObserverWrapper(1, this));
            AnalyticsTracker.track(requireContext(), TrackingEvent.CONNECT_ERL_DISPLAY);
            // A new BackStackRecord is made per view creation, so a recreated view runs e and g
            // again with a fresh FaqFragment.
            FragmentManager backStackRecord = l();
            FragmentTransaction backStackRecord2 = backStackRecord.beginTransaction();
            backStackRecord2.replace(fr.midazo.str.edf.R.id.btn_faq, FaqFragment.Factory.newInstance(TrackingEvent.CONNECT_ERL_TAP_NEED_HELP, false, null, 14));
            backStackRecord2.commit();
            ConnectErlBinding connectErlBinding3 = this.binding;
            if (connectErlBinding3 != null) {
                View view = connectErlBinding3.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
