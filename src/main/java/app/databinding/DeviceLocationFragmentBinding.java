/*
 * Connects the device-location screen's thirteen buttons and four titles to a DeviceLocationState
 * and a UIDeviceLocation fragment. Clicks reach onClickCallback by handler id. Most of them write
 * the chosen building type, meter location or Wi-Fi distance into the state's LiveData; the two
 * step buttons act through the fragment instead. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The state's three LiveData fields are
 * observed under local ids 0 to 2, which is how their changes reach onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.preinstallation.UIDeviceLocation;
import h5.ClickHandler;
import app.tracking.TrackingEvent;
import app.subscription.BuildingType;
import app.subscription.DistanceRange;
import app.subscription.MeterLocation;
import app.setup.preinstall.DeviceLocationNextCoroutineKt;
import app.setup.preinstall.DeviceLocationState;
import analytics.AnalyticsTracker;
import androidx.activity.n_2;
import androidx.fragment.app.q_2;
import r6.Intrinsics;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

public final class DeviceLocationFragmentBinding extends DeviceLocationBinding implements ClickHandler.ClickCallback {
    /**
     * Maps the feedback container's id to slot 18 of the 19-slot bindings array; mapBindings fills
     * slots 0 to 17 from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener is a ClickHandler built in the constructor with its own id from 1 to 13. The
     * id, not the field, decides the action in onClickCallback.
     */
    public final ClickHandler houseZeroToFiveListener;
    public final ClickHandler liveBuildingApartmentListener;
    public final ClickHandler liveApartmentListener;
    public final ClickHandler previousStepListener;
    public final ClickHandler houseFiveToTenListener;
    public final ClickHandler buildingInFlatListener;
    public final ClickHandler nextStepListener;
    public final ClickHandler houseTenToFifteenListener;
    public final ClickHandler buildingSameLevelListener;
    public final ClickHandler houseFifteenPlusListener;
    public final ClickHandler buildingOtherLevelListener;
    public final ClickHandler liveHouseSecondaryListener;
    public final ClickHandler liveHouseListener;
    /**
     * Bit set of pending work: 1, 2 and 4 for the three observed LiveData values, 8 for state, 16
     * for fragment and 32 for a full invalidate. Zero means there is nothing to bind.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.btn_feedback, 18);
    }

    public DeviceLocationFragmentBinding(DataBindingComponent dataBindingComponent, View root) {
        // Views are looked up once here, and the array is handed to the private constructor, whose
        // casts index into it.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 19, null, sViewsWithIds));
    }

    private DeviceLocationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so the layout's binding tags must
        // put a button at 5, the MotionLayout at 0 and so on. A mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root, (AppCompatButton) bindings[5], (AppCompatButton) bindings[6], (AppCompatButton) bindings[10], (AppCompatButton) bindings[8], (AppCompatButton) bindings[9], (AppCompatButton) bindings[12], (AppCompatButton) bindings[14], (AppCompatButton) bindings[15], (AppCompatButton) bindings[13], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[17], (AppCompatButton) bindings[16], (MotionLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[1]);
        // The feedback container is only type-checked; it is not passed on.
        FragmentContainerView feedbackContainer = (FragmentContainerView) bindings[18];
        // All bits stay set while the fields below are assigned; invalidateAll at the end narrows
        // this to bit 32.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings read, so the views keep no leftover tag values.
        this.apartmentButton.setTag(null);
        this.apartmentLabelButton.setTag(null);
        this.otherFloorButton.setTag(null);
        this.inApartmentButton.setTag(null);
        this.sameFloorButton.setTag(null);
        this.zeroToFiveButton.setTag(null);
        this.tenToFifteenButton.setTag(null);
        this.overFifteenButton.setTag(null);
        this.fiveToTenButton.setTag(null);
        this.houseButton.setTag(null);
        this.houseLabelButton.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.motionLayout.setTag(null);
        this.liveTitle.setTag(null);
        this.buildingMeterTitle.setTag(null);
        this.houseMeterTitle.setTag(null);
        this.title.setTag(null);
        // Stores the binding on the root view so data binding can find it again from that view.
        root.setTag(R.id.dataBinding, this);
        // Handler ids pair with onClickCallback: 1 and 2 choose house, 3 and 4 apartment, 5 to 7 a
        // meter location, 8 to 11 a distance, 12 previous and 13 next.
        this.houseZeroToFiveListener = new ClickHandler(this, 8);
        this.liveBuildingApartmentListener = new ClickHandler(this, 4);
        this.liveApartmentListener = new ClickHandler(this, 3);
        this.previousStepListener = new ClickHandler(this, 12);
        this.houseFiveToTenListener = new ClickHandler(this, 9);
        this.buildingInFlatListener = new ClickHandler(this, 5);
        this.nextStepListener = new ClickHandler(this, 13);
        this.houseTenToFifteenListener = new ClickHandler(this, 10);
        this.buildingSameLevelListener = new ClickHandler(this, 6);
        this.houseFifteenPlusListener = new ClickHandler(this, 11);
        this.buildingOtherLevelListener = new ClickHandler(this, 7);
        this.liveHouseSecondaryListener = new ClickHandler(this, 2);
        this.liveHouseListener = new ClickHandler(this, 1);
        // Sets bit 32, so the first executeBindings applies listeners and fixed keys as well as
        // every state-driven value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 is in every mask executeBindings tests (47, 41, 42,
            // 44 and 32), so it alone makes the next pass refresh everything.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 is meterWifiDistance, 1 is
        // meterLocation and 2 is canProceed, mapping to bits 1, 2 and 4.
        if (localFieldId == 0) {
            LiveData item = (LiveData) obj;
            // Only field id 0, the LiveData value itself, marks the binding dirty. Any other id
            // returns false, so no rebind is asked for.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            LiveData item = (LiveData) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 2) {
            LiveData item = (LiveData) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        // Unknown local ids are ignored and report no change.
        return false;
    }

    // Source ids match the ids given to the click handlers in the constructor.
    @Override
    public final void onClickCallback(int sourceId) {
        if (sourceId == 1) {
            // State is read at click time; when no state is bound, the click has no effect.
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.housingType.setValue(BuildingType.HOUSE);
            }
        } else if (sourceId == 2) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.housingType.setValue(BuildingType.HOUSE);
            }
        } else if (sourceId == 3) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.housingType.setValue(BuildingType.APARTMENT);
            }
        } else if (sourceId == 4) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.housingType.setValue(BuildingType.APARTMENT);
            }
        } else if (sourceId == 5) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.meterLocation.setValue(MeterLocation.IN_APARTMENT);
            }
        } else if (sourceId == 6) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.meterLocation.setValue(MeterLocation.SAME_FLOOR);
            }
        } else if (sourceId == 7) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.meterLocation.setValue(MeterLocation.OTHER_FLOOR);
            }
        } else if (sourceId == 8) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.meterWifiDistance.setValue(DistanceRange.B0T5M);
            }
        } else if (sourceId == 9) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.meterWifiDistance.setValue(DistanceRange.B5T10M);
            }
        } else if (sourceId == 10) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.meterWifiDistance.setValue(DistanceRange.B10T15M);
            }
        } else if (sourceId == 11) {
            DeviceLocationState currentState = this.state;
            if (currentState != null) {
                currentState.meterWifiDistance.setValue(DistanceRange.O15M);
            }
        } else if (sourceId == 12) {
            // The fragment field is read at click time, so before setLocation runs neither step
            // button does anything.
            q_2 currentFragment = this.fragment;
            if (currentFragment != null) {
                // Tracks the tap first, then calls onBackPressed on the object that V() returns.
                AnalyticsTracker.trackEvent(currentFragment.W(), TrackingEvent.DEVICE_LOCATION_TAP_PREVIOUS);
                currentFragment.V().onBackPressed();
            }
        } else if (sourceId == 13) {
            UIDeviceLocation location = this.fragment;
            if (location != null) {
                // The tap is tracked whether or not the user may proceed.
                AnalyticsTracker.trackEvent(location.W(), TrackingEvent.DEVICE_LOCATION_TAP_NEXT);
                // Objects.equals against Boolean.TRUE treats a null or false canProceed as not
                // ready, so the next step launches only when the value is exactly true. This reads
                // the fragment's view model rather than the bound state.
                if (java.util.Objects.equals((Boolean) location.getViewModel().canProceed.getValue(), Boolean.TRUE)) {
                    // The coroutine runs in the view lifecycle's scope, so it is cancelled when
                    // the fragment's view is destroyed. The fragment itself is passed in.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(location.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeviceLocationNextCoroutineKt.DeviceLocationNextCoroutine(location, scope, continuation));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean distanceRange10T15;
        boolean distanceRange15Plus;
        boolean distanceRange0T5;
        boolean distanceRange5T10;
        boolean meterLocationSameFloor;
        boolean meterLocationInApartment;
        boolean meterLocationOtherFloor;
        boolean nextStepButtonEnabled;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // state may be null; every read below then yields null, and all selections come out false.
        DeviceLocationState currentState = this.state;
        // 47 is 32|8|4|2|1: a full invalidate, a new state or any of the three LiveData changes. A
        // change of fragment alone (bit 16) skips all of this and updates no view.
        if ((dirtyFlags & 47) != 0) {
            // 41 is 32|8|1. For example, a distance change sets bit 1; 1 & 41 is nonzero, so the
            // four distance flags are recomputed while 42 and 44 leave the other groups alone.
            if ((dirtyFlags & 41) != 0) {
                MutableLiveData<DistanceRange> distanceRangeData = currentState != null ? currentState.meterWifiDistance : null;
                // Registering under id 0 observes the new LiveData and drops any earlier one.
                // Passing null only drops it, which is how switching to a null state stops
                // observing.
                updateLiveDataRegistration(0, distanceRangeData);
                DistanceRange distanceRange = distanceRangeData != null ? distanceRangeData.getValue() : null;
                // For a set value, exactly one of the four is true; a null value leaves all four
                // false.
                distanceRange5T10 = distanceRange == DistanceRange.B5T10M;
                distanceRange15Plus = distanceRange == DistanceRange.O15M;
                distanceRange0T5 = distanceRange == DistanceRange.B0T5M;
                distanceRange10T15 = distanceRange == DistanceRange.B10T15M;
            } else {
                distanceRange10T15 = false;
                distanceRange15Plus = false;
                distanceRange0T5 = false;
                distanceRange5T10 = false;
            }
            // 42 is 32|8|2: a meter-location value change, a new state or a full invalidate.
            if ((dirtyFlags & 42) != 0) {
                MutableLiveData<MeterLocation> meterLocationData = currentState != null ? currentState.meterLocation : null;
                updateLiveDataRegistration(1, meterLocationData);
                MeterLocation meterLocation = meterLocationData != null ? meterLocationData.getValue() : null;
                meterLocationSameFloor = meterLocation == MeterLocation.SAME_FLOOR;
                meterLocationOtherFloor = meterLocation == MeterLocation.OTHER_FLOOR;
                meterLocationInApartment = meterLocation == MeterLocation.IN_APARTMENT;
            } else {
                meterLocationSameFloor = false;
                meterLocationOtherFloor = false;
                meterLocationInApartment = false;
            }
            // 44 is 32|8|4: a canProceed change, a new state or a full invalidate.
            if ((dirtyFlags & 44) != 0) {
                LiveData<Boolean> canProceedData = currentState != null ? currentState.canProceed : null;
                updateLiveDataRegistration(2, canProceedData);
                // safeUnbox maps null to false. A null or false canProceed therefore gives true
                // here, and a true canProceed gives false.
                nextStepButtonEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(canProceedData != null ? canProceedData.getValue() : null));
            } else {
                nextStepButtonEnabled = false;
            }
        } else {
            // These defaults are never applied, since every later write is guarded by a mask that
            // is a subset of 47.
            distanceRange5T10 = false;
            distanceRange10T15 = false;
            distanceRange15Plus = false;
            distanceRange0T5 = false;
            meterLocationSameFloor = false;
            nextStepButtonEnabled = false;
            meterLocationInApartment = false;
            meterLocationOtherFloor = false;
        }
        // Only a full invalidate (bit 32) rebinds click listeners and the fixed string keys, since
        // none of them depend on state or fragment.
        if ((dirtyFlags & 32) != 0) {
            this.apartmentButton.setOnClickListener(this.liveApartmentListener);
            // Both live-in-building buttons receive the same key, as do the two live-in-house
            // buttons further down.
            n_2.V(this.apartmentButton, "device_location_live_building", null, null, null);
            this.apartmentLabelButton.setOnClickListener(this.liveBuildingApartmentListener);
            n_2.V(this.apartmentLabelButton, "device_location_live_building", null, null, null);
            this.otherFloorButton.setOnClickListener(this.buildingOtherLevelListener);
            n_2.V(this.otherFloorButton, "device_location_where_is_meter_building_another_level", null, null, null);
            this.inApartmentButton.setOnClickListener(this.buildingInFlatListener);
            n_2.V(this.inApartmentButton, "device_location_where_is_meter_building_in_flat", null, null, null);
            this.sameFloorButton.setOnClickListener(this.buildingSameLevelListener);
            n_2.V(this.sameFloorButton, "device_location_where_is_meter_building_same_level", null, null, null);
            this.zeroToFiveButton.setOnClickListener(this.houseZeroToFiveListener);
            n_2.V(this.zeroToFiveButton, "device_location_where_is_meter_house_0_5m", null, null, null);
            this.tenToFifteenButton.setOnClickListener(this.houseTenToFifteenListener);
            n_2.V(this.tenToFifteenButton, "device_location_where_is_meter_house_10_15m", null, null, null);
            this.overFifteenButton.setOnClickListener(this.houseFifteenPlusListener);
            n_2.V(this.overFifteenButton, "device_location_where_is_meter_house_15m", null, null, null);
            this.fiveToTenButton.setOnClickListener(this.houseFiveToTenListener);
            n_2.V(this.fiveToTenButton, "device_location_where_is_meter_house_5_10m", null, null, null);
            this.houseButton.setOnClickListener(this.liveHouseListener);
            n_2.V(this.houseButton, "device_location_live_house", null, null, null);
            this.houseLabelButton.setOnClickListener(this.liveHouseSecondaryListener);
            n_2.V(this.houseLabelButton, "device_location_live_house", null, null, null);
            this.nextButton.setOnClickListener(this.nextStepListener);
            n_2.V(this.nextButton, "common_btn_next", null, null, null);
            this.previousButton.setOnClickListener(this.previousStepListener);
            n_2.V(this.previousButton, "common_btn_previous", null, null, null);
            n_2.V(this.liveTitle, "device_location_live", null, null, null);
            n_2.V(this.buildingMeterTitle, "device_location_where_is_meter_building", null, null, null);
            n_2.V(this.houseMeterTitle, "device_location_where_is_meter_house", null, null, null);
            n_2.V(this.title, "device_location_title", null, null, null);
        }
        // Each meter-location button is passed whether it matches the current MeterLocation; at
        // most one is true.
        if ((dirtyFlags & 42) != 0) {
            n_2.O(this.otherFloorButton, meterLocationOtherFloor);
            n_2.O(this.inApartmentButton, meterLocationInApartment);
            n_2.O(this.sameFloorButton, meterLocationSameFloor);
        }
        // Likewise each distance button is passed whether it matches the current DistanceRange; at
        // most one is true.
        if ((dirtyFlags & 41) != 0) {
            n_2.O(this.zeroToFiveButton, distanceRange0T5);
            n_2.O(this.tenToFifteenButton, distanceRange10T15);
            n_2.O(this.overFifteenButton, distanceRange15Plus);
            n_2.O(this.fiveToTenButton, distanceRange5T10);
        }
        // nextButton receives the negated canProceed computed above.
        if ((dirtyFlags & 44) != 0) {
            n_2.P(this.nextButton, nextStepButtonEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts as pending work, including the bits that only record a setter
            // call.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 23 is state and 36 is the fragment; the setters below pass the same ids to
        // notifyPropertyChanged.
        if (23 == variableId) {
            setState((DeviceLocationState) variable);
        } else if (36 == variableId) {
            setLocation((UIDeviceLocation) variable);
        } else {
            // Returning false tells the caller that this binding has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public final void setState(DeviceLocationState state) {
        // The field is assigned before bit 8 is set, so the next executeBindings sees the new
        // state and re-registers all three LiveData fields.
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setLocation(UIDeviceLocation location) {
        // Bit 16 is in no mask in executeBindings, so this only stores the fragment for later
        // clicks; no view is redrawn for it.
        this.fragment = location;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
}
