/*
 * Stops the user's current offer from a fragment extension function. Inside the subscription
 * model's loader it marks the offer unsubscribed using the offer's user request key, then records
 * an analytics event and opens the unsubscribe dialog. Any exception raised in these steps is
 * logged and may be shown to the user as a long toast.
 */
package userspace

import analytics.AnalyticsTracker
import android.util.Log
import android.widget.Toast
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.userSpace.UIUserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.subscription.DeliveryStatusInfo.OfferStateType
import app.tracking.TrackingEvent
import androidx.activity.n_2

suspend fun UIUserService.stopOffer(scope: CoroutineScope) {

    val app = requireContext().applicationContext as STR

    try{
        // Marks the current offer as unsubscribed while the loader is shown
        subscriptionModel.actionWithLoader {
               subscriptionModel.offer().updateStatus(OfferStateType.UNSUBSCRIBED, subscriptionModel.offer().userRequestKey)
        }

        // Tracking and the dialog run only after the status update returns without throwing, so a
        // failed update skips both.
        AnalyticsTracker.track(requireContext(), TrackingEvent.USER_SERVICE_UNSUBSCRIBED)

        UIUserService.showUnsubscribeDialog(this)

    } catch (e: Exception) {

        Log.e("UIUserService", "error: API failed", e)

        if (n_2.z(scope)) {
            // Prefers the remotely loaded text and falls back to the bundled string resource when
            // the lookup returns null.
            val text = app.stt.findText("error_api_exception_description") ?: getString(R.string.error_api_exception_description)
            Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        }
    }
}
