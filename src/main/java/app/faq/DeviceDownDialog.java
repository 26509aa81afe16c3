/*
 * Shows a device-down notice as a dialog fragment built from a data-binding layout over a
 * transparent window, records a screen-view analytics event when its view is built, and reports a
 * retry request to the parent fragment manager under the UIDialogDeviceDown key. The result is
 * posted both on cancel and on view destruction, so one cancelled dialog posts twice;
 * DeviceDownResultListener acts on the first and ignores the rest.
 */
package app.faq;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsTracker;
import app.databinding.PresenterDialogBinding;
import app.tracking.TrackingEvent;

import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.DataBinderMapperImpl;

public final class DeviceDownDialog extends androidx.fragment.app.n_2 {

    public static final int DEFAULT_FLAG;
    public PresenterDialogBinding binding;

    @Override
    public final int getTheme() {
        return R.style.DialogBase;
    }

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        r6.f_2.e(inflater, "inflater");
        int bindingConstant = PresenterDialogBinding.NO_ID;
        PresenterDialogBinding inflated = DataBindingUtil.inflate(inflater,
                R.layout.fragment_device_down, container, false);
        r6.f_2.d(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        // Tying the binding to the view lifecycle stops bound data from updating once the view is
        // destroyed.
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());

        PresenterDialogBinding current = this.binding;
        if (current == null) {
            r6.f_2.k("binding");
            throw null;
        } else {
            // Passes this dialog to the layout as its presenter so layout bindings can call back
            // into it.
            current.setPresenter(this);
            Window window = this.requireDialog().getWindow();
            if (window != null) {
                // The window may be null before the dialog is attached; when present, its default
                // frame is replaced by transparency so only the layout's own background shows.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            Context context = this.W();
            TrackingEvent event = TrackingEvent.DIALOG_DEVICE_DOWN;
            // The screen event fires each time the view is built, including after recreation.
            AnalyticsTracker.trackScreen(context, event);
            current = this.binding;
            if (current == null) {
                r6.f_2.k("binding");
                throw null;
            } else {
                View root = current.j;
                r6.f_2.d(root, "binding.root");
                return root;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        Bundle result = new Bundle();
        // retry is always true on this path, so closing the dialog this way always asks the
        // waiting caller to retry.
        result.putBoolean("retry", true);
        getParentFragmentManager().setFragmentResult("UIDialogDeviceDown", result);
        // The view is also destroyed after the state was saved (a recreation), so state loss is allowed.
        this.dismissAllowingStateLoss();
        // The superclass lifecycle callback runs last.
        super.onDestroyView();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        r6.f_2.e(dialog, "dialog");
        Bundle result = new Bundle();
        result.putBoolean("retry", true);
        // Cancel posts the same retry result as view destruction, so either path alone is enough
        // to resume a waiting caller.
        getParentFragmentManager().setFragmentResult("UIDialogDeviceDown", result);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
