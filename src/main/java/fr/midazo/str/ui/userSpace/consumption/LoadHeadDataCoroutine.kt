/*
 * Runs a three-stage load for the consumption fragment: head data, then the latest status with tab
 * setup, then a review request. Stages two and three sit in finally, so they run even when head
 * loading fails. Each stage catches its own Exception, so one failure does not skip the next.
 */
package fr.midazo.str.ui.userSpace.consumption

import app.tracking.TrackingEvent
import android.util.Log
import android.widget.Toast
import fr.midazo.str.edf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import analytics.AnalyticsTracker

class LoadHeadDataCoroutine(
    private val fragment: UIUserSpaceConsumption
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // True only when loadHeadData threw an Exception; setupTabs receives it, so the tabs are
        // built knowing the head load failed.
        var ignored07Warnings: Boolean

        ignored07Warnings = false

        try {
            // Load Head Data
            val headApi = fragment.consumptionViewModel
            val ratingApi = fragment.ratingViewModel
            headApi.loadHeadData(ratingApi)

        } catch (e: Exception) {
            ignored07Warnings = true
            Log.e("UIUserSpaceConsumption", "loadHeadData failed", e)
        } finally {
            // Status and review checks run whether or not the head data loaded
            try {
                // Get latest status
                val statusApi = fragment.consumptionViewModel
                val ratingApiStatus = fragment.ratingViewModel
                val status = ratingApiStatus.getStatus()

                statusApi.selectedDate.setValue(status.date)

                // Tab Logic
                fragment.setupTabs(ignored07Warnings)
            } catch (e: Exception) {
                Log.e("UIUserSpaceConsumption", "getStatus failed", e)
                // Skips user-facing feedback when the scope has been cancelled.
                if (scope.isActive) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.error_api_exception_description,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // API review call
            try {
                // Runs even when the status or tab step failed; its failure is logged and, if the
                // scope is still active, reported as an analytics event.
                fragment.requestReviewIfNeeded()
            } catch (e: Exception) {
                Log.e("UIUserSpaceConsumption", "checkAppReview failed", e)
                if (scope.isActive) {
                    val context = fragment.requireContext()
                    AnalyticsTracker.trackEvent(context, TrackingEvent.APP_REVIEW_FAILED)
                }
            }
        }
    }
}
