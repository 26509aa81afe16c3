package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * The app's own screen helpers that the screens call by name.
 */
object CoroutineUtils {

    /** Dark status-bar icons on a light screen when [light] is true, light icons otherwise. */
    @JvmStatic
    fun setStatusBarLight(activity: Activity, light: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Opens the system's network settings. */
    @JvmStatic
    fun openNetworkSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    /** The NavController of the nav host [viewId] in [activity]. */
    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        Navigation.findNavController(activity, viewId)
}
