package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import utils.CoroutineUtils

/** The screens' navigation helper under the name some bindings import; hands on to utils.CoroutineUtils. */
object NavigationHelper {

    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController =
        CoroutineUtils.findNavController(activity, viewId)
}
