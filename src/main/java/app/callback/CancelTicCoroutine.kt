/*
 * Cancels the TIC report order for a UIDeliveryTic screen from a coroutine, then refreshes the
 * current offer, shows a success toast and navigates to the ERL installation view. An exception
 * from any of those steps is logged and reported with an error toast. Toast texts come from the
 * app wording, with string resources as the fallback.
 */
package app.callback

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.navigation.Navigation
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.authentication.UIDeliveryTic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import androidx.activity.n_2
import androidx.fragment.app.W

/**
 * Cancel TIC report launcher.
 */
internal suspend fun CoroutineScope.cancelTicCoroutine(fragment: UIDeliveryTic, app: STR) {
    try {
        // cancel TIC report order
        fragment.reportViewModel.cancelTicReportOrder()
        // update current offer
        fragment.reportViewModel.updateCurrentOffer()
        // inform user
        Toast.makeText(
            fragment.W(),
            app.wording().getText("delivery_tic_cancel_order_success")
                ?: fragment.getString(R.string.delivery_tic_cancel_order_success),
            Toast.LENGTH_LONG
        ).show()
        // go to the ERL installation view
        Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_UIDeliveryTic_to_UIErlInstallation, Bundle(), null)
    } catch (e: Exception) {
        Log.e("UIDeliveryTic", "cancel tic report failed", e)
        // inform user
        if (isActive) {
            Toast.makeText(
                fragment.W(),
                app.wording().getText("delivery_tic_cancel_order_error") ?: fragment.getString(R.string.delivery_tic_cancel_order_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
