/*
 * Drives the device location screen. It pairs a screen-scoped DeviceLocationState with the
 * activity-level VMAPI, wired with the same suppliers as the ERL screen. onCreateView inflates
 * fragment_device_location, binds this fragment as location and the state as state, and records
 * the display event. It then installs a FeedbackContext fragment on btn_feedback and observes
 * locationLiveData. L clears the state's three live data values and its pending job, and resets
 * the animation view.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.q_2;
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
import androidx.lifecycle.ViewModelLazy;

import z5.VMAPI;

import app.callback.UiCallbackDispatcher;

import app.faq.FeedbackContext;

import kotlin.LazyKt;

import app.databinding.DeviceLocationBinding;

import kotlin.Lazy;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.tracking.TrackingEvent;

import app.setup.preinstall.DeviceLocationState;
import r6.f_2;

public final class UIDeviceLocation extends q_2 {

    public DeviceLocationBinding binding;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy sharedViewModel;
    public static final int DEFAULT_VALUE = 0;


    public UIDeviceLocation() {
        super();
        Lazy ownerLazy = LazyKt.lazy(new OwnerSupplier(new FragmentSupplier(this)));
        // Same owner wrapper pattern as the ERL screen. Store, extras and factory for
        // DeviceLocationState all come from this fragment as owner.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeviceLocationState.class), new OwnerViewModelStoreSupplier(ownerLazy), new OwnerViewModelFactorySupplier(this, ownerLazy), new OwnerCreationExtrasSupplier(ownerLazy));
        this.sharedViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VMAPI.class), new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this), new FragmentStoreSupplier(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f_2.e(layoutInflater, "inflater");
        DeviceLocationBinding inflate = (DeviceLocationBinding) DataBindingUtil.inflate(layoutInflater, fr.midazo.str.edf.R.layout.fragment_device_location, viewGroup, false);
        f_2.d(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        DeviceLocationBinding deviceLocationBinding = this.binding;
        if (deviceLocationBinding == null) {
            f_2.k("binding");
            deviceLocationBinding = null;
        }
        deviceLocationBinding.setLocation(this);
        DeviceLocationBinding deviceLocationBinding2 = this.binding;
        // deviceLocationBinding3 stays null unless the else branch below copies binding into it,
        // so root is read from it only when binding is present.
        DeviceLocationBinding deviceLocationBinding3 = null;
        if (deviceLocationBinding2 == null) {
            f_2.k("binding");
            deviceLocationBinding2 = null;
        }
        // This first read of the viewModel lazy creates or fetches DeviceLocationState. The
        // observer registration later in this method gets the same cached instance.
        deviceLocationBinding2.setState(getViewModel());
        AnalyticsTracker.trackEvent(W(), TrackingEvent.DEVICE_LOCATION_DISPLAY);
        FragmentManager l = l();
        FragmentTransaction r = l.beginTransaction();
        int btnFeedback = fr.midazo.str.edf.R.id.btn_feedback;


        TrackingEvent trackingEvent = TrackingEvent.SERVER_DOWN_DISPLAY;
        Fragment newInstance = new FeedbackContext();
        // The two string entries are the only configuration this fragment gives FeedbackContext.
        // They are handed over through a0 before the fragment is passed to r.e.
        Bundle gasget = new Bundle();

        gasget.putString("feedbackFeature", "DeviceLocation");
        gasget.putString("trackingFeature", "DEVICE_LOCATION_TAP_FEEDBACK");

        newInstance.setArguments(gasget);

        // r.e receives the btn_feedback id and the configured FeedbackContext, then r.g follows on
        // the same transaction object.
        r.replace(btnFeedback, newInstance);
        r.commit();
        // The observer is created with tag 6 and this fragment. It is registered after the state
        // has been bound to the layout.
        getViewModel().housingType.observe(getViewLifecycleOwner(), new UiCallbackDispatcher(6, this));
        DeviceLocationBinding deviceLocationBinding4 = this.binding;
        if (deviceLocationBinding4 == null) {
            f_2.k("binding");
        } else {
            deviceLocationBinding3 = deviceLocationBinding4;
        }
        View root = deviceLocationBinding3.j;
        f_2.d(root, "binding.root");
        return root;
    }

    @Override
    public final void onPause() {
        // G is set before the state is cleared.
        super.onPause();

        // Each live data is given null through j and pendingJob is dropped, leaving the state with
        // no location, state or event value and no job.
        DeviceLocationState deviceLocationState = getViewModel();
        deviceLocationState.housingType.setValue(null);
        deviceLocationState.meterWifiDistance.setValue(null);
        deviceLocationState.meterLocation.setValue(null);
        deviceLocationState.pendingJob = null;
        // The animation goes back to its start below, so the type it moved to is forgotten too.
        deviceLocationState.buildingType = null;
        DeviceLocationBinding deviceLocationBinding = this.binding;
        // binding must have been set by onCreateView before L runs for this branch to be skipped.
        if (deviceLocationBinding == null) {
            f_2.k("binding");
            deviceLocationBinding = null;
        }
        // The animation view's s receives 0.0f as the last step of the reset.
        deviceLocationBinding.motionLayout.setProgress(0.0f);
    }

    /**
     * ViewModelLazy caches its value, so every call returns the same DeviceLocationState for this
     * fragment's store.
     */
    public final DeviceLocationState getViewModel() {
        return (DeviceLocationState) this.viewModel.getValue();
    }
}
