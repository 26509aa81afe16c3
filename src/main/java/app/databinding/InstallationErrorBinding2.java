/*
 * Shows an installation error with title, message and code texts and turns its two buttons into
 * retry and exit actions. The code, with the config_error_code key and its resource string, is
 * passed to n_2.V for titleText, the message is copied to messageText, and the title field set by
 * refreshState goes to codeText. Clicks arrive through two ClickHandler instances built with ids 1
 * and 2. onClick reads the error screen stored by setError at click time, logs an analytics event
 * and navigates by the screen's report type and provisioning step.
 */
package app.databinding;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.TextBindingAdapter;
import app.analytics.AnalyticsTracker;
import z5.VMAPI;
import app.callback.ClickHandler;
import app.briteria.ErlBleViewModel;
import androidx.navigation.NavController;
import app.navigation.NavigationHelper;
import app.tracking.ErrorCode;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIInstallationError;

public final class InstallationErrorBinding2 extends InstallationErrorBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 title, 2 code, 4 error, 8 message, 16 the full pass from j0.
     */
    public long dirtyFlags;
    public final ClickHandler listener1;
    public final ClickHandler listener2;

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        sViewsWithIds = _sViewsWithIds;
        _sViewsWithIds.put(R.id.btn_feedback, 6);
        _sViewsWithIds.put(R.id.icon, 7);
        _sViewsWithIds.put(R.id.error_line, 8);
        _sViewsWithIds.put(R.id.btn_faq, 9);
    }

    public InstallationErrorBinding2(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 10, null, sViewsWithIds));
    }

    // The views are mapped once and the same array is handed to the super constructor
    private InstallationErrorBinding2(androidx.databinding.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.codeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are the sourceId values onClick branches on: 1 is the retry path, 2 the
        // exit path.
        this.listener1 = new ClickHandler(this, 1);
        this.listener2 = new ClickHandler(this, 2);
        j0();
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            UIInstallationError uIInstallationError = this.error;
            if (uIInstallationError != null) {
                Context context = uIInstallationError.W();
                ErrorCode errorCode = uIInstallationError.errorCode;
                if (errorCode == null) {
                    r6.f_2.k("error");
                    throw null;
                }
                AnalyticsTracker.logEvent(context, errorCode, TrackingEvent.INSTALL_ERROR_TAP_RETRY);
                ErlBleViewModel.ProvStep provState = ((ErlBleViewModel) uIInstallationError.erlBleLiveData.getValue()).getProvState().getValue();
                // The report type's ordinal picks the nav host: 0 the ERL install host, 1 the ERL
                // update host, 2 the TIC install host; any other value throws
                // NoWhenBranchMatchedException.
                int ordinal = ((VMAPI) uIInstallationError.vmApiLiveData.getValue()).getTicReportType().ordinal();
                int navHostId;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        navHostId = R.id.nav_tic_install_fragment;
                    } else {
                        navHostId = R.id.nav_erl_update_fragment;
                    }
                } else {
                    navHostId = R.id.nav_erl_install_fragment;
                }
                // WIFI_CONFIG returns to the Wi-Fi configuration screen; every other step, null
                // included, returns to device configuration.
                if (provState == ErlBleViewModel.ProvStep.WIFI_CONFIG) {
                    androidx.activity.m_2.f(NavigationHelper.findNavController(uIInstallationError.V(), navHostId), R.id.action_UIInstallationError_to_UIWifiConfig, null);
                } else {
                    androidx.activity.m_2.f(NavigationHelper.findNavController(uIInstallationError.V(), navHostId), R.id.action_UIInstallationError_to_UIDeviceConfig, null);
                }
            }
        } else if (sourceId == 2) {
            UIInstallationError uIInstallationError2 = this.error;
            if (uIInstallationError2 != null) {
                Context context2 = uIInstallationError2.W();
                ErrorCode errorCode2 = uIInstallationError2.errorCode;
                if (errorCode2 != null) {
                    AnalyticsTracker.logEvent(context2, errorCode2, TrackingEvent.INSTALL_ERROR_TAP_EXIT);
                    // Unlike retry, exit always uses the main nav host, and an unknown ordinal
                    // simply returns after the event is logged.
                    int ordinal2 = ((VMAPI) uIInstallationError2.vmApiLiveData.getValue()).getTicReportType().ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                return;
                            }
                            androidx.activity.m_2.f(NavigationHelper.findNavController(uIInstallationError2.V(), R.id.nav_host_fragment), R.id.action_UITicInstallation_to_UICheckTicPossession, null);
                            return;
                        }
                        NavController navController = NavigationHelper.findNavController(uIInstallationError2.requireActivity(), R.id.nav_host_fragment);
                        Bundle bundle = new Bundle();
                        // For ordinal 1 the user space screen is opened with toDevice set to true,
                        // through the controller found from the activity.
                        bundle.putBoolean("toDevice", true);
                        navController.navigate(R.id.action_UIErlUpdate_to_UIUserSpace, bundle, null);
                        return;
                    }
                    androidx.activity.m_2.f(NavigationHelper.findNavController(uIInstallationError2.V(), R.id.nav_host_fragment), R.id.action_UIErlInstallation_to_UICheckERLPossession, null);
                    return;
                }
                r6.f_2.k("error");
                throw null;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String _title = this.title;
        Integer _code = this.code;
        CharSequence _message = this.message;
        // Masks are 17 for the title, 18 for the code and 24 for the message; bit 4 is in none of
        // them, so setError never rewrites a view and the error screen is only read by onClick.
        long dirtyFlags3 = dirtyFlags & 17;
        long dirtyFlags4 = 18 & dirtyFlags;
        // A null code, or a pass without bits 2 or 16, leaves codeString null; e.g. setCode(42)
        // gives flags 2, 2 & 18 = 2, and "42" is passed with the config_error_code key.
        String codeString = dirtyFlags4 != 0 && _code != null ? _code.toString() : null;
        long dirtyFlags5 = dirtyFlags & 24;
        // Listeners are attached only on the full pass: the positive button gets handler 2 (exit)
        // and the negative button handler 1 (retry).
        if ((dirtyFlags & 16) != 0) {
            this.positiveButton.setOnClickListener(this.listener2);
            this.negativeButton.setOnClickListener(this.listener1);
        }
        if (dirtyFlags4 != 0) {
            androidx.activity.n_2.V(this.titleText, "config_error_code", this.titleText.getResources().getString(R.string.config_error_code), codeString, null);
        }
        if (dirtyFlags5 != 0) {
            TextBindingAdapter.setText(this.messageText, _message);
        }
        if (dirtyFlags3 != 0) {
            TextBindingAdapter.setText(this.codeText, _title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j0() {
        synchronized (this) {
            // 16 is part of masks 17, 18 and 24, so the full pass rewrites all three texts and
            // attaches the listeners.
            this.dirtyFlags = 16;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m0(int localFieldId, int variableId, Object object) {
        // No observed fields are used here, so this never marks anything.
        return false;
    }

    @Override
    public final void refreshState() {
        // title has no setVariable branch, so this fixed string, sent to codeText under bit 1, is
        // the only value the code here gives it.
        this.title = "1.0.139-acme";
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        F(35);
        o0();
    }

    @Override
    public final void setCode(Integer _code) {
        this.code = _code;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        F(5);
        o0();
    }

    @Override
    public final void setError(UIInstallationError _error) {
        this.error = _error;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        F(36);
        o0();
    }

    @Override
    public final void setMessage(CharSequence _message) {
        this.message = _message;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5, 36 and 9 select code, error and message; unknown ids return false.
        if (5 == variableId) {
            setCode((Integer) variable);
        } else if (36 == variableId) {
            setError((UIInstallationError) variable);
        } else if (9 == variableId) {
            setMessage((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }
}
