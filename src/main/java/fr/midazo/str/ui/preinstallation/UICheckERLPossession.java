/*
 * Drives the ERL possession check screen. onCreateView inflates fragment_check_erl_possession,
 * gives the binding this fragment as possession and the screen-scoped CheckErlPossessionViewModel
 * as erlState, records the display event, and observes currentOffer on the shared VMAPI. Both view
 * models sit in ViewModelLazy fields that the constructor builds from supplier objects, so neither
 * exists until its lazy is first read. The screen model is looked up through the owner-based
 * suppliers. VMAPI goes through the activity-level trio that UIDeviceLocation also uses.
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
import androidx.lifecycle.ViewModelLazy;

import z5.VMAPI;

import app.faq.ObserverCallback;

import kotlin.LazyKt;

import app.databinding.CheckErlPossessionBinding;

import kotlin.Lazy;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.tracking.TrackingEvent;

import app.setup.preinstall.CheckErlPossessionViewModel;
import r6.f_2;

public final class UICheckERLPossession extends q_2 {

    public CheckErlPossessionBinding binding;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy sharedViewModel;
    public static final int DEFAULT_VALUE = 0;

    public UICheckERLPossession() {
        super();
        // ownerLazy wraps an OwnerSupplier over FragmentSupplier(this), so the owner it yields is
        // this fragment. The one wrapper is handed to all three owner suppliers, so store,
        // creation extras and factory come from the same owner.
        Lazy ownerLazy = LazyKt.lazy(new OwnerSupplier(new FragmentSupplier(this)));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckErlPossessionViewModel.class), new OwnerViewModelStoreSupplier(ownerLazy), new OwnerViewModelFactorySupplier(this, ownerLazy), new OwnerCreationExtrasSupplier(ownerLazy));
        // VMAPI uses the activity-level suppliers in store, extras and factory order, the same
        // trio and order used for VMAPI in UIDeviceLocation.
        this.sharedViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VMAPI.class), new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this), new FragmentStoreSupplier(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f_2.e(layoutInflater, "inflater");
        CheckErlPossessionBinding inflate = (CheckErlPossessionBinding) DataBindingUtil.inflate(layoutInflater, fr.midazo.str.edf.R.layout.fragment_check_erl_possession, viewGroup, false);
        f_2.d(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        CheckErlPossessionBinding checkErlPossessionBinding = this.binding;
        if (checkErlPossessionBinding == null) {
            f_2.k("binding");
            checkErlPossessionBinding = null;
        }
        // The layout gets the fragment itself as possession, so its bindings can reach this
        // fragment.
        checkErlPossessionBinding.setPossession(this);
        CheckErlPossessionBinding checkErlPossessionBinding2 = this.binding;
        if (checkErlPossessionBinding2 == null) {
            f_2.k("binding");
            checkErlPossessionBinding2 = null;
        }
        // This is the first read of the viewModel lazy in the shown code, so
        // CheckErlPossessionViewModel is obtained here, not in the constructor.
        checkErlPossessionBinding2.setErlState(getViewModel());
        CoroutineUtils.setStatusBarLight(requireActivity(), true);
        AnalyticsTracker.trackEvent(W(), TrackingEvent.CHECK_ERL_POSSESSION_DISPLAY);
        ((VMAPI) this.sharedViewModel.getValue()).getCurrentOffer().observe(getViewLifecycleOwner(), new ObserverCallback(6, this));
        CheckErlPossessionBinding checkErlPossessionBinding3 = this.binding;
        if (checkErlPossessionBinding3 == null) {
            f_2.k("binding");

            checkErlPossessionBinding3 = null;
        }
        // The binding's j field is returned as the fragment view, matching the binding.root label.
        View root = checkErlPossessionBinding3.j;
        f_2.d(root, "binding.root");
        return root;
    }

    /**
     * The first call makes ViewModelLazy resolve the model from the fragment-owned store. Later
     * calls return that same instance.
     */
    public final CheckErlPossessionViewModel getViewModel() {
        return (CheckErlPossessionViewModel) this.viewModel.getValue();
    }
}
