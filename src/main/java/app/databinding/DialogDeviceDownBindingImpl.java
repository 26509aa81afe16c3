/*
 * Binds the device-down dialog: a title and two buttons get their text keys and click listeners in
 * d0, and taps come back through ClickHandler ids 1 and 2 to onClick. Retry records an analytics
 * event, passes a Bundle with "retry" true plus the presenter to n_2.R, and dismisses the dialog.
 * The other button also navigates to the user device screen and sends "retry" false. dirtyFlags is
 * guarded by the instance lock; j0 and setPresenter set bits in it, and d0 takes and clears them.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.analytics.AnalyticsTracker;
import app.click.ClickHandler;
import app.faq.DeviceDownDialog;
import app.navigation.NavigationHelper;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;

public final class DialogDeviceDownBindingImpl extends PresenterDialogBinding implements ClickHandler.ClickCallback
{
    /**
     * Starts with every bit set. The constructor's j0 call replaces it with 0x2, the one-time view
     * setup, and setPresenter adds 0x1.
     */
    public long dirtyFlags = -1L;

    public final TextView titleText;
    public final AppCompatButton retryButton;
    public final AppCompatButton toUserDeviceButton;
    /**
     * The ids 2 and 1 given to these handlers are the values onClick switches on, so they must
     * stay in step with its cases.
     */
    public final ClickHandler toUserDeviceListener;
    public final ClickHandler retryListener;

    public DialogDeviceDownBindingImpl(c_2 bindingComponent, View root)
    {
        super(root, bindingComponent);
        // The returned array must hold at least 4 entries; indices 0 to 3 are cast below to the
        // layout, the title and the two buttons.
        Object[] mapBindings = ViewDataBinding.l0(bindingComponent, root, 4, null, null);

        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        linearLayout.setTag(null);

        titleText = (TextView) mapBindings[1];
        titleText.setTag(null);

        retryButton = (AppCompatButton) mapBindings[2];
        retryButton.setTag(null);

        toUserDeviceButton = (AppCompatButton) mapBindings[3];
        toUserDeviceButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        toUserDeviceListener = new ClickHandler(this, 2);
        retryListener = new ClickHandler(this, 1);

        // Called after both ClickHandler fields are assigned. j0 sets bit 0x2, the bit that makes
        // d0 attach these listeners, so they are not null when that happens.
        j0();
    }

    @Override
    public final void onClick(int callbackArg_0)
    {
        boolean presenterNotNull;
        // A null presenter turns either case into a no-op, so taps before setPresenter do nothing;
        // any id other than 1 or 2 also does nothing.
        switch(callbackArg_0) {

            case 1:
                DeviceDownDialog presenter = this.presenter;
                presenterNotNull = (presenter != null);
                if (presenterNotNull) {
                    AnalyticsTracker.track(presenter.W(), TrackingEvent.DIALOG_DEVICE_DOWN_TAP_RETRY);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("retry", true);
                    n_2.R(bundle, presenter);
                    presenter.dismiss();
                }
                break;
            case 2:
                DeviceDownDialog presenter1 = this.presenter;
                presenterNotNull = (presenter1 != null);
                // Unlike case 1, this navigates to the user device screen first, then sends retry
                // false and dismisses.
                if (presenterNotNull) {
                    AnalyticsTracker.track(presenter1.W(), TrackingEvent.DIALOG_DEVICE_DOWN_TAP_CHECK_ERL);
                    NavigationHelper.findNavController(presenter1.V(), R.id.nav_user_space_fragment)
                            .navigate(R.id.action_global_UIUserDevice, new Bundle(), null);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("retry", false);
                    n_2.R(bundle, presenter1);
                    presenter1.dismiss();
                }
                break;
        }
    }

    @Override
    public final void d0()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 triggers this block. A presenter change (bit 0x1) alone clears the flags
        // without touching the views, because onClick reads the presenter at tap time.
        if ((dirtyFlags & 0x2L)!=0)
        {
            String stringKey = "dialog_device_down_title";
            n_2.V(titleText, stringKey,null, null, null);
            retryButton.setOnClickListener(retryListener);
            String stringKey1 = "dialog_device_down_btn_retry";
            n_2.V(retryButton, stringKey1,null, null, null);
            toUserDeviceButton.setOnClickListener(toUserDeviceListener);
            String stringKey2 = "dialog_device_down_btn_to_user_device";
            n_2.V(toUserDeviceButton, stringKey2,null, null, null);
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            // True while any bit is pending, including the all-set initial value.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this)
        {
            dirtyFlags = 2L;
        }
        o0();
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object)
    {
        // The binding observes no fields, so this reports no change for any id.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 36 is the only one accepted; any other id returns false and leaves the
        // presenter unchanged.
        if (36 == variableId) {
            setPresenter((DeviceDownDialog) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setPresenter(DeviceDownDialog Presenter)
    {
        this.presenter = Presenter;
        synchronized (this)
        {
            dirtyFlags |= 1L;
        }
        F(36);
        o0();
    }

}
