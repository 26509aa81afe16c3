package app.briteria

import android.util.Log
import fr.midazo.str.ui.erlinstallation.UIWifiConfig

/**
 * Coroutine invoked by [UIWifiConfig.onViewCreated].
 * @param this [UIWifiConfig] fragment instance.
 */
suspend fun UIWifiConfig.WifiConfigViewCreatedCoroutine() {
    // Any exception from the loader loop is logged and swallowed, so the fragment keeps running
    // without cycling texts.
    try { viewModel.value.dispatchLoaderTxt() } catch (e: Exception) { Log.e("UIWifiConfig", "dispatchLoaderTxt failed", e) }
}
