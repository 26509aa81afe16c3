/*
 * Runs the provisioning sequence for a device configuration screen, choosing which steps to run
 * from the report type and the current provisioning step, so steps already done are skipped. Each
 * step is a suspending call on the config object, run in order and followed by finishConfig. A
 * failure in any step stops the sequence. Its code, or 13 for other exceptions, is shown only when
 * the check on the coroutine scope passes.
 */
package app.briteria

import android.util.Log
import app.tracking.ProcessType as DeviceType
import kotlinx.coroutines.isActive
import fr.midazo.str.ui.erlinstallation.UIDeviceConfig
import kotlinx.coroutines.CoroutineScope
import androidx.activity.n_2

class DeviceConfigSetupCoroutine(private val config: UIDeviceConfig) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // Read once before any step runs, so state changes made by the steps below do not
            // alter which branch is taken.
            val provState = config.erlBleViewModel().provState.value

            when (config.deviceViewModel().getTicReportType()) {
                DeviceType.UPDATE -> {
                    // For an update, the state is set to WIFI_SCAN before configureWifi, so a
                    // later run after a cloud failure skips Wi-Fi; user registration is never run
                    // on this path.
                    if (provState != ErlBleViewModel.ProvStep.WIFI_SCAN) {
                        config.erlBleViewModel().provState.value = ErlBleViewModel.ProvStep.WIFI_SCAN
                        config.configureWifi()
                    }
                    config.registerCloud()
                }

                else -> {
                    // Example: at MQTT_CONFIG, Wi-Fi is skipped and user then cloud registration
                    // run; at WIFI_SCAN only cloud registration runs; any other step runs all
                    // three.
                    when (provState) {

                        ErlBleViewModel.ProvStep.MQTT_CONFIG -> {
                            config.registerUser()
                            config.registerCloud()
                        }

                        ErlBleViewModel.ProvStep.WIFI_SCAN -> {
                            config.registerCloud()
                        }

                        else -> {
                            config.configureWifi()
                            config.registerUser()
                            config.registerCloud()
                        }
                    }
                }
            }
            // Reached only when every chosen step returns without throwing.
            config.finishConfig()
        } catch (ve: VmErlBleException) {
            // The exception's code is what the user is shown, while its cause goes only to the
            // log.
            Log.e("UIDeviceConfig", "config failed; code: ${ve.code}", ve.cause)
            if (n_2.z(coroutineScope)) {
                config.showError(ve.code)
            }
        } catch (e: Exception) {
            Log.e("UIDeviceConfig", "config failed")
            if (n_2.z(coroutineScope)) {
                // Exceptions without their own code are reported with the fixed code 13.
                config.showError(13)
            }
        }
    }
}
