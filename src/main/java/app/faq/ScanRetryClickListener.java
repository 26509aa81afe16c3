/*
 * Dialog button handler with two roles chosen by kind. Kind 0 dismisses the dialog and asks a
 * FaqFragment to call the advisor. Any other kind handles the retry-scan button on UIWifiSetup: it
 * records a tracking event, picks a navigation host from the process type, runs the action toward
 * device configuration and only then dismisses.
 */
package app.faq;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.tracking.ProcessType;
import app.tracking.TrackingEvent;
import app.util.AnalyticsTracker;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIWifiSetup;

public final class ScanRetryClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final androidx.fragment.app.q_2 fragment;

    public ScanRetryClickListener(int i, androidx.fragment.app.q_2 fragment) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                FaqFragment faqFragment = (FaqFragment) fragment;
                int defaultCode = FaqFragment.DEFAULT_CODE;
                r6.f_2.e(faqFragment, "this$0");
                // The dialog is dismissed before callAdvisor runs.
                dialogInterface.dismiss();
                faqFragment.callAdvisor();
                return;
            }
            default: {
                UIWifiSetup wifiSetup = (UIWifiSetup) fragment;
                int defaultValue = UIWifiSetup.DEFAULT_VALUE;
                r6.f_2.e(wifiSetup, "this$0");
                Context context = wifiSetup.W();
                ProcessType processType = wifiSetup.getInstallViewModel().processType();
                TrackingEvent trackingEvent;
                // The event comes from the ordinal: 1 (UPDATE) picks
                // WIFI_SETUP_UPDATE_TAP_RETRY_SCAN, and every other value picks
                // WIFI_SETUP_TAP_RETRY_SCAN.
                switch (processType.ordinal()) {
                    case 1:
                        trackingEvent = TrackingEvent.WIFI_SETUP_UPDATE_TAP_RETRY_SCAN;
                        break;
                    default:
                        trackingEvent = TrackingEvent.WIFI_SETUP_TAP_RETRY_SCAN;
                        break;
                }
                AnalyticsTracker.track(context, trackingEvent);
                // Host selection uses the raw ordinal. Ordinal 0, 1 and 2 give
                // nav_erl_install_fragment, nav_erl_update_fragment and nav_tic_install_fragment;
                // any other ordinal throws NoWhenBranchMatchedException, after tracking has
                // already happened.
                int ordinal = wifiSetup.getInstallViewModel().processType().ordinal();
                int host_number;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        host_number = R.id.nav_tic_install_fragment;
                    } else {
                        host_number = R.id.nav_erl_update_fragment;
                    }
                } else {
                    host_number = R.id.nav_erl_install_fragment;
                }
                androidx.navigation.Navigation.findNavController(wifiSetup.requireActivity(), host_number).navigate(R.id.action_UIWifiSetup_to_UIDeviceConfig, new Bundle(), null);
                // Dismissal comes last, so it is not reached if the host lookup or the navigation
                // throws.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
