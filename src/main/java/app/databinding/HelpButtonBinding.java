/*
 * Concrete binding for the FAQ item. It shows a message text and a button, sets the help text key
 * on both, and routes clicks on either one through ClickCallback to FaqFragment.showErrorDialog.
 * The Boolean flag is unboxed and passed to n_2.S and n_2.X for the two views. The negation of
 * SettingsViewModel.isFeatureEnabled is passed to n_2.T for the root. The dirty bits are 0x1
 * isFeatureEnabled, 0x2 deviceStatus, 0x4 erlStep, 0x8 flag and 0x10 full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import app.faq.FaqFragment;
import app.faq.SettingsViewModel;
import fr.midazo.str.edf.R;

public final class HelpButtonBinding extends ActionBinding implements ClickCallback.ClickCallbackHandler {

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final AppCompatButton mboundView2;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;

    public HelpButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private HelpButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the message text passed to the parent; slots 0 and 2 are the root and the
        // button.
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 tell the handler whether the text or the button was tapped.
        mCallback2 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Each branch reads mErlStep into a local and does nothing when no step has been set.
        if (sourceId == 1) {
            FaqFragment erlStep = mErlStep;
            if (erlStep != null) {
                erlStep.showErrorDialog();
            }
        }
        else if (sourceId == 2) {
            FaqFragment erlStep = mErlStep;
            if (erlStep != null) {
                erlStep.showErrorDialog();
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
        // The locals default to false. Each one is used only under the same mask that computes it,
        // so a skipped branch never feeds a view.
        boolean deviceStatusIsFeatureEnabledButtonEnabledFalse = false;
        SettingsViewModel deviceStatus = mDeviceStatus;
        androidx.lifecycle.u_2<java.lang.Boolean> deviceStatusIsFeatureEnabled = null;
        boolean deviceStatusIsFeatureEnabledButtonEnabledFalse1 = false;
        boolean FlagSafeUnbox = false;
        java.lang.Boolean Flag = mFlag;

        // 0x13 covers a LiveData change, a new deviceStatus or a full rebind. An erlStep change
        // (0x4) alone does not re-read the LiveData.
        if ((dirtyFlags & 0x13L) != 0) {


                if (deviceStatus != null) {
                    // read deviceStatus.isFeatureEnabled
                    deviceStatusIsFeatureEnabled = deviceStatus.isFeatureEnabled;
                }
                // Slot 0 matches case 0 in m0, so a new isFeatureEnabled value sets bit 0x1 and
                // this branch runs again.
                updateLiveDataRegistration(0, deviceStatusIsFeatureEnabled);


                // read the negated value of deviceStatus.isFeatureEnabled
                deviceStatusIsFeatureEnabledButtonEnabledFalse1 = !ViewDataBinding.safeUnbox(deviceStatusIsFeatureEnabled != null ? deviceStatusIsFeatureEnabled.d() : null);
            // Example: a value of true gives false here, and null or false gives true.
            deviceStatusIsFeatureEnabledButtonEnabledFalse = deviceStatusIsFeatureEnabledButtonEnabledFalse1;
        }
        // 0x18 is a new flag or a full rebind. A null flag unboxes to false.
        if ((dirtyFlags & 0x18L) != 0) {

            FlagSafeUnbox = ViewDataBinding.safeUnbox(Flag);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.activity.n_2.S(this.messageText, FlagSafeUnbox);
            androidx.activity.n_2.X(this.mboundView2, FlagSafeUnbox);
        }
        // Listeners and help text depend on no variable, so they are applied only on full rebinds.
        if ((dirtyFlags & 0x10L) != 0) {

            this.messageText.setOnClickListener(mCallback2);
            androidx.activity.n_2.V(this.messageText, "common_btn_help", null, null, null);
            this.mboundView2.setOnClickListener(mCallback3);
            androidx.activity.n_2.V(this.mboundView2, "common_btn_help", null, null, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.activity.n_2.T(this.mboundView0, deviceStatusIsFeatureEnabledButtonEnabledFalse);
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
                // Assigning rather than OR-ing replaces the initial -1, which leaves only the
                // full-rebind bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 20 is the flag, 23 the status model and 36 the step; any other id returns false.
        if (20 == variableId) setFlag((Boolean) variable);
        else if (23 == variableId) setDeviceStatus((SettingsViewModel) variable);
        else if (36 == variableId) setErlStep((FaqFragment) variable);
        else return false;
        return true;
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceStatusIsFeatureEnabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceStatusIsFeatureEnabled(LiveData<java.lang.Boolean> DeviceStatusIsFeatureEnabled, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFlag(Boolean Flag) {
        // Bit 0x8 is in the 0x18 mask, so the next pass updates only the two views that depend on
        // the flag.
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setDeviceStatus(SettingsViewModel DeviceStatus) {
        // Bit 0x2 reruns the 0x13 branch, which registers the new model's LiveData in slot 0.
        this.mDeviceStatus = DeviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setErlStep(FaqFragment ErlStep) {
        // Bit 0x4 is in no executeBindings mask; clicks read mErlStep at the moment they happen.
        this.mErlStep = ErlStep;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
