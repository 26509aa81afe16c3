/*
 * Binds the connect-module step's layout. On a full rebind it attaches two click handlers and sets
 * four tenant texts. On a click it routes by source id either to back navigation or to the
 * wait-for-signal destination, logging an analytics event first. Setting the screen variable marks
 * a dirty bit and requests a rebind, and executeBindings reads and clears the dirty bits under the
 * instance lock. Clicks that arrive before the screen variable is set are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;

import analytics.AnalyticsTracker;
import app.databinding.callback.ClickHandler;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIConnectErl;

/**
 * Binding of fragment_connect_erl (the "plug the module in" step of the ERL installation wizard):
 * static texts, previous (back) and next (to the wait-for-signal step) buttons.
 */
public final class ConnectErlBindingImpl extends ConnectErlBinding implements ClickHandler.ClickCallback {

    /**
     * Maps two view ids to slots 5 and 6 of the bindings array so mapBindings can find those views
     * by id; slot 5 becomes the animation view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anim, 5);
        sViewsWithIds.put(R.id.btn_faq, 6);
    }
    // Bits: 0x1 connectErl, 0x2 full rebind.
    public long mDirtyFlags = -1L;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;

    public ConnectErlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: index 0 is the root layout, and indices 1 to 5 go to the base
        // constructor, as the casts below show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConnectErlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[5], (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mainButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.textTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textTxtest.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 belongs to the secondary (previous) button and 2 to the main (next) button,
        // as wired in executeBindings.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Starts with the full-rebind bit, so the first executeBindings sets the texts and
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags instead of adding to them, so a pending 0x1 bit
            // is dropped; executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 36, the screen, is accepted; any other id returns false.
        if (36 != variableId) return false;
        setConnectErl((UIConnectErl) variable);
        return true;
    }

    @Override
    public final void setConnectErl(UIConnectErl connectErl) {
        this.mConnectErl = connectErl;
        synchronized (this) {
            // Only bit 0x1 is set, which executeBindings does not test, so setting the screen
            // changes no view; the click handler reads mConnectErl when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a change made during binding
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mainButton.setOnClickListener(mCallback2);
            // Each key falls back to the R.string of the same name when the tenant texts lack it.
            androidx.activity.n_2.V(this.mainButton, "common_btn_next", null, null, null);
            this.secondaryButton.setOnClickListener(mCallback1);
            androidx.activity.n_2.V(this.secondaryButton, "common_btn_previous", null, null, null);
            androidx.activity.n_2.V(this.textTitle, "connect_erl_title", null, null, null);
            androidx.activity.n_2.V(this.textTxtest, "connect_erl_details", null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        UIConnectErl connectErl = mConnectErl;
        // A click that arrives before setConnectErl has run does nothing.
        if (connectErl == null) {
            return;
        }
        if (sourceId == 1) {
            AnalyticsTracker.track(connectErl.requireContext(), TrackingEvent.CONNECT_ERL_TAP_PREVIOUS);
            // Previous behaves like the system back action.
            connectErl.requireActivity().onBackPressed();
        } else if (sourceId == 2) {
            AnalyticsTracker.track(connectErl.requireContext(), TrackingEvent.CONNECT_ERL_TAP_NEXT);
            Navigation.findNavController(connectErl.requireActivity(), R.id.nav_erl_install_fragment)
                    .navigate(R.id.action_UIConnectErl_to_UIWaitErlSignal, null);
        }
    }
}
