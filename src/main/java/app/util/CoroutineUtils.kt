package app.util

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import app.tracking.ColorScale

/** The screen helpers under the name some screens import; hands on to utils.CoroutineUtils. */
object CoroutineUtils {

    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        utils.CoroutineUtils.findNavController(activity, viewId)

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = utils.CoroutineUtils.isOnline(context)

    /** Opens the system's network settings. */
    @JvmStatic
    fun showUnavailable(activity: Activity) = utils.CoroutineUtils.openNetworkSettings(activity)

    /** The live power's equivalence count (the power screen names it its gradient colour). */
    @JvmStatic
    fun colorFor(scale: ColorScale, value: Float): Int = utils.CoroutineUtils.equivalentCount(scale, value)

    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
