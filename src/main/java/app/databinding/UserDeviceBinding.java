/*
 * Concrete binding for the user device screen. Eleven slots provide a root, back and feedback
 * buttons, several texts, a reconfigure button and a FAQ container. Three variables feed it. A
 * UserDeviceViewModel's deviceStateEnabled and status text drive the feedback button and the
 * label. A ChartSelection's pendingState LiveData drives the instructions text. A UIUserDevice
 * fragment is used by the three click callbacks for back navigation, analytics, the feedback
 * dialog and navigation. Setters mark a bit and request a rebind, and executeBindings evaluates
 * only the branches whose bits are set.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import analytics.AnalyticsTracker;
import callback.ClickCallback;
import app.faq.FeedbackDialog;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.userSpace.UIUserDevice;
import app.tracking.TrackingEvent;
import userspace.ChartSelection;
import userspace.UserDeviceViewModel;

public final class UserDeviceBinding extends UserDeviceBindingBase implements ClickCallback.ClickCallbackHandler {

    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // btn_faq fills slot 10, the last of the eleven. The constructor keeps it only as a local.
        sViewsWithIds.put(R.id.btn_faq, 10);
    }
    // dirty flag bits: 0x1 status, 0x2 selected, 0x4 deviceStatus, 0x8 deviceInfo, 0x10 userDevice, 0x20 all
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatImageButton backButton;
    public final TextView mboundView2;
    public final AppCompatImageButton feedbackButton;
    public final TextView mboundView4;
    public final TextView mboundView6;
    public final TextView wifiTitle;
    public final TextView wifiDetailText;
    public final AppCompatButton mboundView9;
    public final ClickCallback mCallback9;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback8;

    public UserDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private UserDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the label TextView handed to the parent.
        super(bindingComponent, root, (TextView) bindings[5]);
        FragmentContainerView faqContainer = (FragmentContainerView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        this.backButton = (AppCompatImageButton) bindings[1];
        this.backButton.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.feedbackButton = (AppCompatImageButton) bindings[3];
        this.feedbackButton.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.wifiTitle = (TextView) bindings[7];
        this.wifiTitle.setTag(null);
        this.wifiDetailText = (TextView) bindings[8];
        this.wifiDetailText.setTag(null);
        this.mboundView9 = (AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids are 1 for back, 2 for feedback and 3 for reconfiguring Wi-Fi. The field names
        // do not follow that order, so go by the id.
        mCallback9 = new ClickCallback(this, 3);
        mCallback7 = new ClickCallback(this, 1);
        mCallback8 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Every branch reads userDevice into a local and skips the action when no fragment has
        // been set.
        if (sourceId == 1) {
            Fragment userDevice = this.userDevice;
            if (userDevice != null) {
                // Back is delegated to the hosting activity, so its usual back handling applies.
                userDevice.requireActivity().onBackPressed();
            }
        }
        else if (sourceId == 2) {
            Fragment userDevice = this.userDevice;
            if (userDevice != null) {
                // requireContext and requireActivity throw if the fragment is not attached, so a
                // tap after detach fails here rather than doing nothing.
                AnalyticsTracker.track(userDevice.requireContext(), TrackingEvent.USER_DEVICE_TAP_FEEDBACK);
                FeedbackDialog feedbackDialog = new FeedbackDialog();
                Bundle args = new Bundle();
                args.putString("feature", "ERL");
                feedbackDialog.setArguments(args);
                feedbackDialog.show(userDevice.requireActivity().getSupportFragmentManager(), "UIUserDevice");
            }
        }
        else if (sourceId == 3) {
            Fragment userDevice = this.userDevice;
            if (userDevice != null) {
                AnalyticsTracker.track(userDevice.requireContext(), TrackingEvent.USER_DEVICE_TAP_UPDATE_WIFI);
                // Navigation goes through the activity's nav_host_fragment. The action must
                // therefore be reachable from that host's current destination, or navigate throws.
                androidx.navigation.Navigation.findNavController(userDevice.requireActivity(), R.id.nav_host_fragment).navigate(
                        R.id.action_UIUserSpace_to_UIRequirements, null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to false or null. Each view update below uses the same mask as the
        // branch that computes its value.
        boolean deviceStatusDeviceStateEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceStatusDeviceStateEnabled = false;
        java.lang.CharSequence deviceStatusStatusGetValue = null;
        UserDeviceViewModel deviceStatus = this.deviceStatus;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> deviceInfoSelected = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> deviceStatusStatus = null;
        boolean windowVisibilitySetVisibleGoneDeviceStatusDeviceStateEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeviceStatusDeviceStateEnabledDeviceInfoSelectedGetValue = false;
        ChartSelection deviceInfo = this.deviceInfo;
        boolean deviceInfoSelectedGetValue = false;

        // 0x27 covers the status LiveData, deviceStatus and a full rebind. The two inner masks
        // split it so each value is read only when its own inputs changed.
        if ((dirtyFlags & 0x27L) != 0) {
            // 0x24 is deviceStatus or a full rebind. deviceStateEnabled is a plain getter and is
            // not observed, so changes to it appear only after setDeviceStatus or invalidateAll.
            if ((dirtyFlags & 0x24L) != 0) {
                    if (deviceStatus != null) {
                        // read deviceStatus.deviceStateEnabled
                        deviceStatusDeviceStateEnabled = deviceStatus.getDeviceStateEnabled();
                    }
                // read !deviceStatus.deviceStateEnabled
                androidxDatabindingViewDataBindingSafeUnboxDeviceStatusDeviceStateEnabled = !ViewDataBinding.safeUnbox(deviceStatusDeviceStateEnabled);
            }


            // 0x25 adds the status LiveData bit, so a new status text alone reruns this read.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (deviceStatus != null) {
                        // read deviceStatus.status
                        deviceStatusStatus = deviceStatus.getDeviceStateText();
                    }
                    // Slot 0 matches case 0 in m0, whose change handler sets bit 0x1.
                    updateLiveDataRegistration(0, deviceStatusStatus);


                // With no deviceStatus or no LiveData the text stays null, and the label receives
                // that null.
                if (deviceStatusStatus != null) {
                    // read the value of deviceStatus.status
                    deviceStatusStatusGetValue = deviceStatusStatus.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            windowVisibilitySetVisibleGoneDeviceStatusDeviceStateEnabled = androidxDatabindingViewDataBindingSafeUnboxDeviceStatusDeviceStateEnabled;
        }
        // 0x2a is the pendingState LiveData (0x2), a new deviceInfo (0x8) or a full rebind (0x20).
        if ((dirtyFlags & 0x2aL) != 0) {

                if (deviceInfo != null) {
                    // read deviceInfo.selected
                    deviceInfoSelected = deviceInfo.pendingState;
                }
                // Slot 1 matches case 1 in m0, whose change handler sets bit 0x2.
                updateLiveDataRegistration(1, deviceInfoSelected);


                // read the unboxed value of deviceInfo.selected
                deviceInfoSelectedGetValue = ViewDataBinding.safeUnbox(deviceInfoSelected != null ? deviceInfoSelected.getValue() : null);
            // read its negation
            androidxDatabindingViewDataBindingSafeUnboxDeviceStatusDeviceStateEnabledDeviceInfoSelectedGetValue = !deviceInfoSelectedGetValue;
        }
        // Listeners and text keys depend on no variable, so they are applied only on full rebinds.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback7);
            androidx.activity.n_2.V(this.mboundView2, "user_device", null, null, null);
            this.feedbackButton.setOnClickListener(mCallback8);
            androidx.activity.n_2.V(this.mboundView4, "user_device_connectivity_title", null, null, null);
            androidx.activity.n_2.V(this.mboundView6, "user_device_state_failed_instructions", null, null, null);
            androidx.activity.n_2.V(this.wifiTitle, "user_device_wifi_title", null, null, null);
            androidx.activity.n_2.V(this.wifiDetailText, "user_device_wifi_details", null, null, null);
            this.mboundView9.setOnClickListener(mCallback9);
            androidx.activity.n_2.V(this.mboundView9, "user_device_reconfigure_wifi", null, null, null);
        }
        // Example: deviceStateEnabled true passes false to n_2.T for the feedback button, and
        // false passes true.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.activity.n_2.T(this.feedbackButton, windowVisibilitySetVisibleGoneDeviceStatusDeviceStateEnabled);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Example: pendingState true passes false, and false or null passes true.
            androidx.activity.n_2.X(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxDeviceStatusDeviceStateEnabledDeviceInfoSelectedGetValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // This runs when the status LiveData, deviceStatus or a full rebind changed, so the
            // label follows each new status text.
            TextBindingAdapter.setText(this.label, deviceStatusStatusGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the full-rebind bit. Assigning it replaces the initial -1.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the status LiveData and 1 is pendingState. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangedeviceStatusStatus((LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangedeviceInfoSelected((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangedeviceStatusStatus(LiveData<java.lang.CharSequence> ObjdeviceStatusStatus, int fieldId) {
        // Only fieldId 0 marks a bit and returns true; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedeviceInfoSelected(LiveData<java.lang.Boolean> ObjdeviceInfoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 is deviceStatus, 32 is deviceInfo and 36 is the screen. Any other id returns
        // false.
        if (23 == variableId) setDeviceStatus((UserDeviceViewModel) variable);
        else if (32 == variableId) setDeviceInfo((ChartSelection) variable);
        else if (36 == variableId) setUserDevice((UIUserDevice) variable);
        else return false;
        return true;
    }

    @Override
    public final void setDeviceStatus(UserDeviceViewModel DeviceStatus) {
        // Bit 0x4 reruns the 0x24 and 0x25 branches, which re-read deviceStateEnabled and register
        // the new model's status LiveData.
        this.deviceStatus = DeviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setDeviceInfo(ChartSelection DeviceInfo) {
        // Bit 0x8 reruns the 0x2a branch, which moves slot 1 to the new selection's pendingState.
        this.deviceInfo = DeviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setUserDevice(UIUserDevice UserDevice) {
        // Bit 0x10 is in no executeBindings mask; the click handler reads userDevice when a tap
        // happens.
        this.userDevice = UserDevice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
