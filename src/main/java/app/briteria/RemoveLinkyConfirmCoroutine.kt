/*
 * Marks the current offer as sealed through the API view model, then disconnects the main
 * activity. The disconnect runs only if the status update returns without throwing, and any
 * exception from either call ends in a log entry and a toast.
 */
package app.briteria

import android.util.Log
import android.widget.Toast
import app.subscription.DeliveryStatusInfo
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIMain
import fr.midazo.str.ui.erlinstallation.UIRemoveLinkyCover

/**
 * Marks the offer as sealed and disconnects. When the update fails, a
 * toast with the error description is shown.
 */
class RemoveLinkyConfirmCoroutine(
    private val cover: UIRemoveLinkyCover,
) {
    suspend fun run() {
        // This cast sits outside the try block, so a failure here is not caught below.
        val app = cover.requireActivity().applicationContext as STR
        try {
            cover.vmapi().offer().updateStatus(
                DeliveryStatusInfo.OfferStateType.SEALED,
                cover.vmapi().offer().tag,
            )
            (cover.requireActivity() as UIMain).disconnect()
        } catch (e: Exception) {
            Log.e("UIRemoveLinkyCover", "update status failed", e)
            // The message uses the app's text lookup for the key and falls back to the bundled
            // string resource when find returns null.
            Toast.makeText(
                cover.requireContext(),
                app.texts().find("error_api_update_exception_description")
                    ?: cover.getString(R.string.error_api_update_exception_description),
                Toast.LENGTH_LONG,
            ).show()
        }
    }
}
