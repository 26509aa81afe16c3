package app.callback

import a7.a0_2
import a7.b0_2
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.n_2
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.authentication.UIDeliveryTic

/**
 * Cancel TIC report launcher.
 */
internal suspend fun b0_2.cancelTicCoroutine(fragment: UIDeliveryTic, app: STR) {
    // The order is cancelled before the offer is refreshed, so the refresh reflects the
    // cancellation; navigation happens only after both succeed.
    try {
        // cancel TIC report order
        fragment.vmApi.cancelTicReportOrder()
        // update current offer
        fragment.vmApi.updateCurrentOffer()
        // inform user
        Toast.makeText(
            fragment.W(),
            app.wording().getText("delivery_tic_cancel_order_success")
                ?: fragment.getString(R.string.delivery_tic_cancel_order_success),
            Toast.LENGTH_LONG
        ).show()
        // go to the ERL installation view
        a0_2.i(fragment.V(), R.id.nav_host_fragment).j(R.id.action_UIDeliveryTic_to_UIErlInstallation, Bundle(), null)
    } catch (e: Exception) {
        Log.e("UIDeliveryTic", "cancel tic report failed", e)
        // inform user
        if (n_2.z(this)) {
            Toast.makeText(
                fragment.W(),
                app.wording().getText("delivery_tic_cancel_order_error") ?: fragment.getString(R.string.delivery_tic_cancel_order_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
