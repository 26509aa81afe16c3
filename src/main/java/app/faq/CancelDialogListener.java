/*
 * Handles a button press in a dialog for one of three screens, chosen by kind. Kind 0 dismisses
 * the dialog and has a FaqFragment call the advisor. Kind 1 logs a tap and flips the
 * hidden-network flag of the Wi-Fi setup screen. Any other kind logs a cancel tap on the
 * user-service screen. The owner fragment must be of the type its kind expects, or the cast in
 * onClick throws.
 */
package app.faq;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import fr.midazo.str.ui.erlinstallation.UIWifiSetup;
import fr.midazo.str.ui.userSpace.UIUserService;

import r6.Intrinsics;
import app.tracking.ProcessType;
import app.tracking.TrackingEvent;
import util.AnalyticsTracker;
import app.briteria.ErlWifiViewModel;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final Fragment owner;
    /**
     * Selects the branch in onClick: 0 and 1 are explicit, and every other value goes to the
     * user-service branch.
     */
    public final int kind;

    public CancelDialogListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so every button of the dialog triggers the same
        // action.
        switch (this.kind) {
            case 0: {
                FaqFragment owner = (FaqFragment) this.owner;
                int defaultCode = FaqFragment.DEFAULT_CODE;
                Intrinsics.e(owner, "this$0");
                dialog.dismiss();
                owner.callAdvisor();
                return;
            }
            case 1: {
                UIWifiSetup owner = (UIWifiSetup) this.owner;
                int defaultValue = UIWifiSetup.DEFAULT_VALUE;
                Intrinsics.e(owner, "this$0");
                Context context = owner.W();
                ProcessType processType = owner.getInstallViewModel().getProcessType();
                TrackingEvent event;
                // The process type with ordinal 1 (UPDATE) logs the update variant of the tap, and
                // every other type logs the plain hidden-network tap.
                switch (processType.ordinal()) {
                    case 1:
                        event = TrackingEvent.WIFI_SETUP_UPDATE_TAP_HIDDEN;
                        break;
                    default:
                        event = TrackingEvent.WIFI_SETUP_TAP_HIDDEN;
                        break;
                }

                AnalyticsTracker.trackTap(context, event);
                ErlWifiViewModel viewModel = owner.getWifiSetupViewModel();
                Boolean hidden = viewModel.ssidHidden.getValue();
                // A null flag counts as false, so the first toggle on an unset flag writes true.
                hidden = hidden != null ? hidden : Boolean.FALSE;
                viewModel.ssidHidden.setValue(!hidden);
                dialog.dismiss();
                return;
            }
            default: {
                UIUserService owner = (UIUserService) this.owner;
                int defaultValue = UIUserService.defaultValue;
                Intrinsics.e(owner, "this$0");
                AnalyticsTracker.trackTap(owner.W(), TrackingEvent.USER_SERVICE_TAP_CANCEL_STOP_OFFER);
                dialog.dismiss();
                return;
            }
        }
    }
}
