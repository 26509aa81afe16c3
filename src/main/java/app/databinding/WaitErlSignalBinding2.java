/*
 * Binds the wait-for-ERL-signal screen: it maps seven views, attaches fixed text keys and two
 * click handlers on the first binding pass, and answers taps by tracking an analytics event and
 * then going back or navigating forward. No LiveData is observed, so besides the waitSignal
 * variable the only state is mDirtyFlags. Taps read waitSignal at the moment they happen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import analytics.AnalyticsTracker;
import callback.ClickHandler;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIWaitErlSignal;
import navigation.NavigationHelper;
import z5.VMAPI;
import app.tracking.ProcessType;
import app.tracking.TrackingEvent;

public final class WaitErlSignalBinding2 extends WaitErlSignalBinding implements ClickHandler.ClickCallback {

    /**
     * Slot 5 is the animation view, which is also handed to the superclass, and slot 6 is the FAQ
     * button, which no field here keeps.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anim, 5);
        sViewsWithIds.put(R.id.btn_faq, 6);
    }
    /**
     * Bits: 0x1 waitSignal, 0x2 full invalidate; -1 reports pending work until the first pass.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;

    public WaitErlSignalBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WaitErlSignalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[5], (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.retryButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 36 is accepted; it sets waitSignal, and any other id returns false.
        if (36 != variableId) return false;
        setWaitSignal((UIWaitErlSignal) variable);
        return true;
    }

    @Override
    public final void setWaitSignal(UIWaitErlSignal WaitSignal) {
        this.waitSignal = WaitSignal;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a new waitSignal leads to a pass that
            // changes no view; clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        // No LiveData is registered, so no slot change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static texts and click listeners are bound once
        if ((dirtyFlags & 0x2L) != 0) {
            // Retry carries handler 2 (next) and cancel carries handler 1 (previous), matching the
            // cases in _internalCallbackOnClick.
            this.retryButton.setOnClickListener(mCallback2);
            androidx.activity.n_2.V(this.retryButton, "common_btn_next", null, null, null);
            this.cancelButton.setOnClickListener(mCallback1);
            androidx.activity.n_2.V(this.cancelButton, "common_btn_previous", null, null, null);
            androidx.activity.n_2.V(this.titleView, "wait_charging_state_details", null, null, null);
            androidx.activity.n_2.V(this.messageView, "wait_charging_state_title", null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                UIWaitErlSignal waitSignal1 = waitSignal;
                if (waitSignal1 != null) {
                    AnalyticsTracker.track(waitSignal1.W(), TrackingEvent.WAIT_ERL_SIGNAL_TAP_PREVIOUS);
                    // Goes back through the object returned by V(), after the tap has been
                    // tracked.
                    waitSignal1.V().onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UIWaitErlSignal waitSignal1 = waitSignal;
                if (waitSignal1 != null) {
                    AnalyticsTracker.track(waitSignal1.W(), TrackingEvent.WAIT_ERL_SIGNAL_TAP_NEXT);
                    // Reads the report type from the value of erlSignalViewModel, cast to VMAPI;
                    // it decides which nav host runs the same action.
                    ProcessType processType = ((VMAPI) waitSignal1.erlSignalViewModel.getValue()).getTicReportType();
                    int navHostId;
                    // TIC_REPORT selects nav_tic_install_fragment; every other type falls through
                    // to nav_erl_install_fragment, so any added ProcessType value takes the ERL
                    // path.
                    switch (processType) {
                        case TIC_REPORT:
                            navHostId = R.id.nav_tic_install_fragment;
                            break;
                        default:
                            navHostId = R.id.nav_erl_install_fragment;
                            break;
                    }
                    androidx.activity.m_2.f(NavigationHelper.findNavController(waitSignal1.V(), navHostId),
                            R.id.action_UIWaitErlSignal_to_UIWaitErlCharged, null);
                }
                break;
            }
        }
    }
}
