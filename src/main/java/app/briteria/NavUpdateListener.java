/*
 * Reacts to navigation destination changes for the ERL update flow or the TIC installation flow,
 * chosen by kind. Each branch maps a known destination id to a flow-specific step enum held in the
 * host's view model. For most destinations it also shows a feedback prompt with a matching feature
 * and tracking-event pair. Unknown destinations throw IllegalArgumentException. The same
 * destination id can map to different steps in each flow, so the two switches must be edited
 * separately.
 */
package app.briteria;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.tracking.FeatureType;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIErlUpdate;
import fr.midazo.str.ui.erlinstallation.UITicInstallation;

/** Follows navigation in the ERL update (kind 0) or the TIC installation (other kinds). */
public final class NavUpdateListener implements NavController.OnDestinationChangedListener {
    /**
     * A value of 0 casts host to UIErlUpdate and any other value casts it to UITicInstallation.
     */
    public final int kind;
    public final Fragment host;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (kind) {
            case 0: {
                UIErlUpdate screen = (UIErlUpdate) host;
                // Nine destinations are handled, and wifi config, device config and installation
                // error set the step without feedback. UIWaitErlSignal is not among them, so
                // reaching it in this flow throws.
                switch (destination.getId()) {
                    case R.id.UIWaitErlCharged:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.WAIT_ERL_CHARGED);
                        // This flow uses the update variants of the feature type and tracking
                        // event, not the full-configuration ones.
                        screen.showFeedback(FeatureType.UpdateConfigWaitERLCharged, TrackingEvent.WAIT_ERL_CHARGED_UPDATE_TAP_FEEDBACK);
                        break;
                    case R.id.UIUserPermissions:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.USER_PERMISSIONS);
                        screen.showFeedback(FeatureType.UpdateConfigUserPermissions, TrackingEvent.USER_PERMISSIONS_UPDATE_TAP_FEEDBACK);
                        break;
                    case R.id.UIWifiSetup:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.WIFI_SETUP);
                        screen.showFeedback(FeatureType.UpdateConfigWifiSetup, TrackingEvent.WIFI_SETUP_UPDATE_TAP_FEEDBACK);
                        break;
                    case R.id.UIWifiConfig:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.WIFI_CONFIG);
                        break;
                    // The device config destination means a search for Wi-Fi around the ERL here,
                    // but a credential check in the TIC branch below.
                    case R.id.UIDeviceConfig:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.SEARCH_WIFI_AROUND_ERL);
                        break;
                    case R.id.UIInstallationError:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.ERROR);
                        break;
                    // Rebooting the ERL is a step that only this update branch handles.
                    case R.id.UIRebootErl:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.REBOOT_ERL);
                        screen.showFeedback(FeatureType.RebootERL, TrackingEvent.REBOOT_ERL_TAP_FEEDBACK);
                        break;
                    case R.id.UIRemoveLinkyCover:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.REMOVE_LINKY_COVER);
                        screen.showFeedback(FeatureType.UpdateConfigRemoveLinkyCover, TrackingEvent.REMOVE_LINKY_COVER_UPDATE_TAP_FEEDBACK);
                        break;
                    case R.id.UISearchLinky:
                        screen.getViewModel().currentStep.setValue(UIErlUpdate.ErlUpdateStep.SEARCH_LINKY);
                        screen.showFeedback(FeatureType.UpdateConfigSearchLinky, TrackingEvent.SEARCH_LINKY_UPDATE_TAP_FEEDBACK);
                        break;
                    // An unlisted destination, such as UIConnectErl, throws
                    // IllegalArgumentException from inside the navigation callback.
                    default:
                        throw new IllegalArgumentException("invalid state");
                }
                return;
            }
            default: {
                UITicInstallation screen = (UITicInstallation) host;
                // Eight destinations are handled, and this branch reuses the full-configuration
                // feature types. It has no reboot or cover-removal step, so UIRebootErl and
                // UIRemoveLinkyCover throw here.
                switch (destination.getId()) {
                    case R.id.UIWaitErlCharged:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.WAIT_ERL_CHARGED);
                        screen.showFeedback(FeatureType.FullConfigWaitERLCharged, TrackingEvent.WAIT_ERL_CHARGED_TAP_FEEDBACK);
                        break;
                    case R.id.UIUserPermissions:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.USER_PERMISSIONS);
                        screen.showFeedback(FeatureType.FullConfigUserPermissions, TrackingEvent.USER_PERMISSIONS_TAP_FEEDBACK);
                        break;
                    case R.id.UIWifiSetup:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.WIFI_SETUP);
                        screen.showFeedback(FeatureType.FullConfigWifiSetup, TrackingEvent.WIFI_SETUP_TAP_FEEDBACK);
                        break;
                    case R.id.UIWifiConfig:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.WIFI_CONFIG);
                        break;
                    case R.id.UIDeviceConfig:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.CHECK_CREDENTIALS);
                        break;
                    case R.id.UIInstallationError:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.ERROR);
                        break;
                    // The search-Linky destination stands for connecting the TIC in this flow and
                    // shows the TIC report helper feedback.
                    case R.id.UISearchLinky:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.CONNECT_TIC);
                        screen.showFeedback(FeatureType.TicReportHelper, TrackingEvent.TIC_REPORT_HELPER_TAP_FEEDBACK);
                        break;
                    case R.id.UIWaitErlSignal:
                        screen.getTicViewModel().state.setValue(UITicInstallation.InstallStep.WAIT_ERL_SIGNAL);
                        screen.showFeedback(FeatureType.WaitERLSignal, TrackingEvent.WAIT_ERL_SIGNAL_TAP_FEEDBACK);
                        break;
                    default:
                        throw new IllegalArgumentException("invalid state");
                }
                return;
            }
        }
    }

    public NavUpdateListener(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }
}
