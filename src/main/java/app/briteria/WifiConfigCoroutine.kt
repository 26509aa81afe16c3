/*
 * Runs the WiFi provisioning step of the ERL flow, then updates and refreshes the status. The step
 * stored in the ERL view model decides whether provisioning runs. Each attempt and outcome is
 * tracked with an event chosen by whether the report type is UPDATE. Any provisioning failure
 * returns early, so the status update runs only after success or when provisioning is skipped. UI
 * reactions to failures happen only while the given scope is still active.
 */
package app.briteria

import android.os.Bundle
import android.util.Log
import androidx.navigation.findNavController
import app.analytics.AnalyticsTracker
import app.ble.WifiErrorException as ConnectErrorException
import app.ble.WifiSsidPasswordMismatchException as SsidPassMismatchException
import app.tracking.ErrorCode
import app.tracking.ProcessType as TicReportType
import app.tracking.TrackingEvent
import fr.midazo.str.edf.R
import fr.midazo.str.ui.erlinstallation.UIWifiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Sends the WiFi configuration to the ERL when that step has not been
 * reached yet, then updates the status. A password mismatch routes back
 * to UIWifiSetup with the "wrongPass" flag; other failures show an
 * error status while the scope is still active.
 */
class WifiConfigCoroutine(
    private val scope: CoroutineScope,
    private val config: UIWifiConfig,
) {
    suspend fun run() {
        // This read is outside every try block, so a missing step makes run throw instead of
        // showing a status.
        val wifiConfigStep = config.erlViewModel().powerLevel.value
            ?: throw NullPointerException("childStep is missing")

        // From step 4 on, the WiFi configuration is skipped.
        if (wifiConfigStep < 4) {
            // For example, step 3 provisions the WiFi, while step 4 goes straight to the status
            // update.
            try {
                AnalyticsTracker.track(
                    config.requireContext(),
                    if (config.vmApi().getTicReportType() == TicReportType.UPDATE)
                        TrackingEvent.WIFI_CONFIG_CONNEXION_UPDATE
                    else TrackingEvent.WIFI_CONFIG_CONNEXION,
                )
                // The state is set before wifiConfig is called, and nothing here resets it if
                // wifiConfig throws.
                config.erlViewModel().provState.value =
                    ErlBleViewModel.ProvStep.WIFI_CONFIG
                config.erlViewModel().wifiConfig()
                // The connected event is tracked only when wifiConfig returns normally.
                AnalyticsTracker.track(
                    config.requireContext(),
                    if (config.vmApi().getTicReportType() == TicReportType.UPDATE)
                        TrackingEvent.WIFI_UPDATE_CONNECTED
                    else TrackingEvent.WIFI_CONNECTED,
                )
            } catch (e: SsidPassMismatchException) {
                // Kotlin takes the first matching catch, so both typed handlers must stay ahead of
                // the generic Exception handler.
                Log.e("UIWifiConfig", "ssid/pass mismatch, code: ${e.code.code}", e)
                AnalyticsTracker.trackError(
                    config.requireContext(),
                    e.code.code,
                    if (config.vmApi().getTicReportType() == TicReportType.UPDATE)
                        TrackingEvent.WIFI_UPDATE_PASS_MISMATCH
                    else TrackingEvent.WIFI_PASS_MISMATCH,
                )
                // A cancelled scope skips the navigation, but logging and tracking still happen.
                if (scope.isActive) {
                    // The when covers all three report types, and each one selects its own
                    // navigation container id for the controller lookup.
                    val destId = when (config.vmApi().getTicReportType()) {
                        TicReportType.FULL_PROCESS -> R.id.nav_erl_install_fragment
                        TicReportType.UPDATE -> R.id.nav_erl_update_fragment
                        TicReportType.TIC_REPORT -> R.id.nav_tic_install_fragment
                    }
                    // The bundle passes wrongPass as true to the setup screen.
                    config.requireActivity()
                        .findNavController(destId)
                        .navigate(
                            R.id.action_UIWifiConfig_to_UIWifiSetup,
                            Bundle().apply { putBoolean("wrongPass", true) },
                            null,
                        )
                }
                // Returning here skips the status update below after a mismatch.
                return
            } catch (e: ConnectErrorException) {
                Log.e("UIWifiConfig", "connect error, code: ${e.code.code}", e)
                AnalyticsTracker.trackError(
                    config.requireContext(),
                    e.code.code,
                    if (config.vmApi().getTicReportType() == TicReportType.UPDATE)
                        TrackingEvent.WIFI_UPDATE_NOT_CONNECTED
                    else TrackingEvent.WIFI_NOT_CONNECTED,
                )
                if (scope.isActive) {
                    // A connect error shows the same failure code as the generic handler, but only
                    // this handler reports the exception's error code to tracking.
                    config.showStatus(ErrorCode.ERL_WIFI_CONNECT_FAILED)
                }
                return
            } catch (e: Exception) {
                // This handler catches every other exception and tracks a plain event with no
                // error code.
                Log.e("UIWifiConfig", "connect error", e)
                AnalyticsTracker.track(
                    config.requireContext(),
                    if (config.vmApi().getTicReportType() == TicReportType.UPDATE)
                        TrackingEvent.WIFI_UPDATE_NOT_CONNECTED
                    else TrackingEvent.WIFI_NOT_CONNECTED,
                )
                if (scope.isActive) {
                    config.showStatus(ErrorCode.ERL_WIFI_CONNECT_FAILED)
                }
                return
            }
        }

        // This point is reached after a successful provisioning or when the step is 4 or more.
        try {
            config.wifiConfigViewModel.value.updateStatus(config.vmApi())
            // The refresh runs only if updateStatus returned without throwing.
            config.refreshStatus()
        } catch (e: Exception) {
            Log.e("UIWifiConfig", "update status failed", e)
            if (scope.isActive) {
                // This code is kept separate from ERL_WIFI_CONNECT_FAILED, so a status failure can
                // be told apart from a provisioning failure.
                config.showStatus(ErrorCode.UPDATE_STATUS_FAILED)
            }
        }
    }
}
