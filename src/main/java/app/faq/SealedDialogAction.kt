/*
 * Confirms the sealed status from the feedback screen. It updates the status through the sealed
 * view model, tracks the confirm tap, resumes resultCallback with true and closes the screen.
 */
package app.faq

import analytics.AnalyticsTracker
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.tracking.TrackingEvent

fun confirm(fragment: FeedbackScreen, app: STR) {
    fragment.lifecycleScope.launch {
        try {
            fragment.sealedViewModel.value.update()
            AnalyticsTracker.track(fragment.requireContext(), TrackingEvent.SEALED_TAP_CONFIRM)
            fragment.resultCallback.resume(true)
            fragment.dismiss()
        } catch (e: Exception) {
            Log.e("UIDialogInfoSealed", "error: update status failed", e)
            // A cancelled scope also lands in this catch, since CancellationException is an
            // Exception. The toast is shown only while the coroutine is still active.
            if (isActive) {
                Toast.makeText(
                    fragment.requireContext(),
                    app.stt.findText("error_default_description") ?: fragment.getText(R.string.error_default_description),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
