/*
 * Drives a device configuration screen made of a title, a progress bar and four included layouts
 * from two models. The state model supplies a loader text for the title, and the BLE view model
 * supplies a provisioning step that sets flags for the action view and the layouts from slots 3
 * and 4. Setters and m0 only set bits in mDirtyFlags; d0 takes and clears them under the lock,
 * rereads the LiveData whose bits are set, updates the views and then calls e0 on every included
 * binding. h0, j0 and setLifecycleOwner are passed on to the same four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.slaviboy.progressbar.ProgressBar;

import app.adapters.TextBindingAdapter;
import app.briteria.DeviceConfigViewModel;
import app.briteria.ErlBleViewModel;
import fr.midazo.str.edf.R;

public final class DeviceConfigBinding extends ProgressBarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4 and 8 come from m0 for local fields 0 to 3, 16 from setState, 32 from
     * setViewModel, and 128 is the full pass set by j0.
     */
    public long mDirtyFlags;
    public final BaseBinding searchWifiBinding;
    public final SingleViewBinding importantInstructionsBinding;

    static {
        // Seven view slots: slot 0 is the root, slot 1 the title text, slots 2 to 5 the four
        // included layouts in the order listed, and slot 6 the progress bar found by id.
        ViewDataBinding.IncludedLayouts _sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = _sIncludes;
        _sIncludes.setIncludes(0, new String[]{"device_config_check_credentials", "device_config_connexion_config", "device_config_search_wifi_around_erl", "erl_installation_important_instructions"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.device_config_check_credentials, R.layout.device_config_connexion_config, R.layout.device_config_search_wifi_around_erl, R.layout.erl_installation_important_instructions});
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        sViewsWithIds = _sViewsWithIds;
        _sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public DeviceConfigBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and the same array is handed to the super constructor
    private DeviceConfigBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (DrawerNavigationBindingBase) bindings[2], (SingleTextBinding) bindings[5], (ProgressBar) bindings[6]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        ViewDataBinding viewDataBinding = this.actionView;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.footer;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        BaseBinding baseBinding = (BaseBinding) bindings[3];
        this.searchWifiBinding = baseBinding;
        if (baseBinding != null) {
            setContainedBinding(baseBinding);
        }
        SingleViewBinding singleViewBinding = (SingleViewBinding) bindings[4];
        this.importantInstructionsBinding = singleViewBinding;
        if (singleViewBinding != null) {
            setContainedBinding(singleViewBinding);
        }
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceConfigViewModel _state = this.mState;
        ErlBleViewModel _viewModel = this.mViewModel;
        // Mask 152 is bits 128, 16 and 8: the full pass, a new state model, or a change reported
        // for the loader text; e.g. setState alone gives 16 & 152 = 16 here but 16 & 162 = 0
        // below, so the step is not reread.
        long dirtyFlags2 = dirtyFlags & 152;
        CharSequence _string = null;
        boolean visibleProgress = false;
        if (dirtyFlags2 != 0) {
            androidx.lifecycle.MutableLiveData<CharSequence> loaderTextData = null;
            if (_state != null) {
                loaderTextData = _state.getLoaderText();
            }
            // The loader text LiveData, null when there is no state model, is handed to r0 under
            // local field 3, the id that m0 maps to bit 8.
            r0(3, loaderTextData);
            if (loaderTextData != null) {
                _string = loaderTextData.getValue();
            }
            // A null model, null LiveData or null value all leave _string null, so visibleProgress
            // is false and titleText is given null.
            visibleProgress = _string != null;
        }
        // Mask 162 is bits 128, 32 and 2: the full pass, a new BLE view model, or a change
        // reported for local field 1.
        long dirtyFlags3 = dirtyFlags & 162;
        boolean visibleActionView;
        boolean nonMqttConfig;
        boolean mqttConfig;
        if (dirtyFlags3 != 0) {
            androidx.lifecycle.MutableLiveData<ErlBleViewModel.ProvStep> provStateData = null;
            if (_viewModel != null) {
                provStateData = _viewModel.getProvState();
            }
            r0(1, provStateData);
            ErlBleViewModel.ProvStep provState = provStateData != null ? provStateData.getValue() : null;
            // With no step (null model or value) both config flags are false and visibleActionView
            // is true; only CHECK_CREDENTIALS makes visibleActionView false.
            nonMqttConfig = provState == ErlBleViewModel.ProvStep.WIFI_SCAN;
            mqttConfig = provState == ErlBleViewModel.ProvStep.MQTT_CONFIG;
            visibleActionView = !(provState == ErlBleViewModel.ProvStep.CHECK_CREDENTIALS);
        } else {
            visibleActionView = false;
            nonMqttConfig = false;
            mqttConfig = false;
        }
        if (dirtyFlags2 != 0) {
            androidx.activity.n_2.Q(this.titleText, visibleProgress);
            TextBindingAdapter.setText(this.titleText, _string);
        }
        if (dirtyFlags3 != 0) {
            androidx.activity.n_2.T(this.actionView.j, visibleActionView);
            androidx.activity.n_2.X(this.searchWifiBinding.j, mqttConfig);
            androidx.activity.n_2.X(this.importantInstructionsBinding.j, nonMqttConfig);
        }
        // e0 runs on all four included bindings on every pass, even when no bit of this binding
        // was set.
        this.actionView.e0();
        this.searchWifiBinding.e0();
        this.importantInstructionsBinding.e0();
        this.footer.e0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        return this.actionView.h0() || this.searchWifiBinding.h0() || this.importantInstructionsBinding.h0() || this.footer.h0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j0() {
        synchronized (this) {
            // Assignment, not OR, replaces any pending bits with 128, which both masks in d0
            // contain.
            this.mDirtyFlags = 128L;
        }
        this.actionView.j0();
        this.searchWifiBinding.j0();
        this.importantInstructionsBinding.j0();
        this.footer.j0();
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m0(int localFieldId, int variableId, Object object) {
        // Local fields 0 to 3 map to bits 1, 2, 4 and 8; only variableId 0 marks a bit and returns
        // true, any other id or field returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData loaderTextData = (LiveData) object;
                    if (variableId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                DrawerNavigationBindingBase drawerNavigationBindingBase = (DrawerNavigationBindingBase) object;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            LiveData provStateData = (LiveData) object;
            if (variableId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        SingleTextBinding singleTextBinding = (SingleTextBinding) object;
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the four included layouts on the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.actionView.setLifecycleOwner(lifecycleOwner);
        this.searchWifiBinding.setLifecycleOwner(lifecycleOwner);
        this.importantInstructionsBinding.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 sets the BLE view model and 23 the state model; other ids return false.
        if (13 == variableId) {
            setViewModel((ErlBleViewModel) variable);
        } else if (23 == variableId) {
            setState((DeviceConfigViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(ErlBleViewModel _viewModel) {
        this.mViewModel = _viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        F(13);
        o0();
    }

    @Override
    public final void setState(DeviceConfigViewModel _state) {
        this.mState = _state;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        F(23);
        o0();
    }

    @Override
    public final void refreshState() {
    }
}
