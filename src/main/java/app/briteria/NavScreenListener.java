/*
 * Reacts to navigation destination changes for one of two hosts, chosen by kind. For the ERL
 * installation host, it maps each known destination id to an installation step stored in the
 * host's view model and shows a feedback prompt for most steps; any other destination throws. For
 * the user space host, it sets battery-group visibility and tracks an analytics event for two
 * tabs. It then reloads chart data only when the destination differs from the one last stored in
 * the chart selection.
 */
package app.briteria;

import analytics.AnalyticsTracker;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.tracking.FeatureType;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIErlInstallation;
import fr.midazo.str.ui.userSpace.UIUserSpace;
import userspace.ChartSelection;
import userspace.UserSpacePresenter;

/** Follows navigation in the ERL installation (kind 0) or the user space (other kinds). */
public final class NavScreenListener implements NavController.OnDestinationChangedListener {
    /**
     * A value of 0 casts host to UIErlInstallation and any other value casts it to UIUserSpace, so
     * the host passed in must match the kind.
     */
    public final int kind;
    public final Fragment host;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (kind) {
            case 0: {
                UIErlInstallation screen = (UIErlInstallation) host;
                // Ten destinations are handled. Seven of them also show feedback, while wifi
                // config, device config and installation error only set the step.
                switch (destination.getId()) {
                    case R.id.UIWaitErlSignal:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.WAIT_ERL_SIGNAL);
                        screen.showFeedback(FeatureType.WaitERLSignal, TrackingEvent.WAIT_ERL_SIGNAL_TAP_FEEDBACK);
                        break;

                    case R.id.UIUserPermissions:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.USER_PERMISSIONS);
                        screen.showFeedback(FeatureType.FullConfigUserPermissions, TrackingEvent.USER_PERMISSIONS_TAP_FEEDBACK);
                        break;

                    case R.id.UIConnectErl:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.CONNECT_ERL);
                        screen.showFeedback(FeatureType.ConnectERL, TrackingEvent.CONNECT_ERL_TAP_FEEDBACK);
                        break;

                    case R.id.UIWaitErlCharged:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.WAIT_ERL_CHARGED);
                        screen.showFeedback(FeatureType.FullConfigWaitERLCharged, TrackingEvent.WAIT_ERL_CHARGED_TAP_FEEDBACK);
                        break;

                    case R.id.UIWifiSetup:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.WIFI_SETUP);
                        screen.showFeedback(FeatureType.FullConfigWifiSetup, TrackingEvent.WIFI_SETUP_TAP_FEEDBACK);
                        break;

                    case R.id.UIWifiConfig:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.WIFI_CONFIG);
                        break;
                    case R.id.UIDeviceConfig:
                        // The device config destination is recorded as the credential-check step.
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.CHECK_CREDENTIALS);
                        break;
                    case R.id.UIInstallationError:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.ERROR);
                        break;
                    case R.id.UIRemoveLinkyCover:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.REMOVE_LINKY_COVER);
                        screen.showFeedback(FeatureType.FullConfigRemoveLinkyCover, TrackingEvent.REMOVE_LINKY_COVER_TAP_FEEDBACK);
                        break;

                    case R.id.UISearchLinky:
                        screen.getErlViewModel().currentStep.setValue(UIErlInstallation.ErlInstallationStep.SEARCH_LINKY);
                        screen.showFeedback(FeatureType.FullConfigSearchLinky, TrackingEvent.SEARCH_LINKY_TAP_FEEDBACK);
                        break;

                    // Any destination outside this flow throws, so the graph this host navigates
                    // must contain only the ids listed above.
                    default:
                        throw new IllegalArgumentException("invalid state");
                }
                return;
            }

            default: {
                UIUserSpace screen = (UIUserSpace) host;
                TrackingEvent event;
                switch (destination.getId()) {
                    // The device tab hides the battery group and asks for a rating, then falls
                    // through to the default, so no event is tracked for it.
                    case R.id.UIUserDevice:
                        screen.getChartSelection().showBatteryGroup.setValue(Boolean.FALSE);
                        UserSpacePresenter.rate(screen.requireActivity(), FeatureType.ERL, TrackingEvent.USER_DEVICE_TAP_FEEDBACK);
                        // falls through
                    default:
                        event = null;
                        break;
                    case R.id.UIUserSpaceConsumption:
                        event = TrackingEvent.USER_SPACE_TAP_MY_CONSUMPTION;
                        // The consumption tab always shows the battery group.
                        screen.getChartSelection().showBatteryGroup.setValue(Boolean.TRUE);
                        break;
                    // The power tab shows the battery group only when batteryGroupAvailable is
                    // true; a null value counts as false.
                    case R.id.UIUserSpacePower: {
                        event = TrackingEvent.USER_SPACE_TAP_MY_POWER;
                        ChartSelection selection = screen.getChartSelection();
                        Boolean available = screen.getChartSelection().batteryGroupAvailable.getValue();
                        boolean showGroup = available == null ? Boolean.FALSE : available;
                        selection.showBatteryGroup.setValue(showGroup);
                        break;
                    }
                }
                // Only the consumption and power tabs set an event, so only those two are tracked.
                if (event != null) {
                    AnalyticsTracker.track(screen.requireContext(), event);
                }

                ChartSelection chartSelection = screen.getChartSelection();
                androidx.fragment.app.FragmentActivity activity = screen.requireActivity();
                int destId = destination.getId();
                // reload only when the destination changed
                if (chartSelection.currentDestinationId != destId) {
                    // The new id is stored after loading. Moving from consumption to power reloads
                    // once, and a later change that reports power again finds equal ids and skips
                    // the load.
                    chartSelection.loadData(activity, 1);
                    chartSelection.currentDestinationId = destId;
                }
                return;
            }
        }
    }

    public NavScreenListener(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }
}
