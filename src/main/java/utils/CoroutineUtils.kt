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
import app.tracking.ColorScale
import kotlin.math.roundToInt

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

    /** The screens' other spellings of [setStatusBarLight]. */
    @JvmStatic
    fun setWindowFlag(activity: Activity, light: Boolean) = setStatusBarLight(activity, light)

    @JvmStatic
    fun setActivityMode(activity: Activity, light: Boolean) = setStatusBarLight(activity, light)

    @JvmStatic
    fun setActivityState(activity: Activity, light: Boolean) = setStatusBarLight(activity, light)

    @JvmStatic
    fun setActivityFlag(activity: Activity, light: Boolean) = setStatusBarLight(activity, light)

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

    /** How many of the chosen equivalence's units (a person pedalling, a solar panel) give a live power [value] (kW). */
    @JvmStatic
    fun equivalentCount(scale: ColorScale, value: Float): Int =
        (value * 1000 / if (scale == ColorScale.SOLAR) SOLAR_PANEL_WATTS else CYCLIST_WATTS).roundToInt()

    private const val CYCLIST_WATTS = 100f
    private const val SOLAR_PANEL_WATTS = 300f
}

/** [CoroutineUtils.setStatusBarLight] called on the activity. */
fun Activity.setActivityFlag(light: Boolean) = CoroutineUtils.setStatusBarLight(this, light)
