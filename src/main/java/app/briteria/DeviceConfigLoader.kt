package app.briteria

import android.util.Log
import fr.midazo.str.ui.erlinstallation.UIDeviceConfig

/**
 * Starts the loader text rotation of the device configuration screen
 * and logs any failure.
 */
class DeviceConfigLoader(
    private val deviceConfig: UIDeviceConfig,
) {
    /**
     * Any exception from dispatchLoaderTxt is logged and swallowed, so the caller always returns
     * normally.
     */
    suspend fun run() {
        try {
            deviceConfig.deviceConfigViewModel.value.dispatchLoaderTxt()
        } catch (e: Exception) {
            Log.e("UIDeviceConfig", "dispatchLoaderTxt failed", e)
        }
    }
}
