/*
 * Confirms the sealed status from the feedback screen. It updates the status through the sealed
 * view model, tracks the confirm tap, passes true to resultCallback.h and closes the screen.
 */
package app.faq

import analytics.AnalyticsTracker
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.tracking.TrackingEvent

fun confirm(fragment: FeedbackScreen, app: STR) {
    fragment.lifecycleScope.launch {
        try {
            fragment.sealedViewModel.updateSealedStatus(fragment.infoViewModel)
            AnalyticsTracker.trackAction(fragment.requireContext(), TrackingEvent.SEALED_TAP_CONFIRM)
            fragment.resultCallback.h(true)
            fragment.dismiss()
        } catch (e: Exception) {
            Log.e("UIDialogInfoSealed", "error: update status failed", e)
            // A cancelled scope also lands in this catch, since CancellationException is an
            // Exception. The toast is shown only while the coroutine is still active.
            if (isActive) {
                Toast.makeText(
                    fragment.requireContext(),
                    app.stt["error_default_description"] ?: fragment.getText(R.string.error_default_description),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
