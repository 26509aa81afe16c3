/*
 * Logs an analytics event, suspends until the equivalence bottom sheet hands back a chosen
 * ColorScale, then stores it in powerData and saves its name under the "equivalence" preference
 * key.
 */
package app.ixnetec

import androidx.core.content.edit
import app.analytics.AnalyticsTracker
import app.tracking.ColorScale
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import kotlin.coroutines.suspendCoroutine

class PowerNowEquivalenceDialog(private val powerNow: ConnectionFragment) {
    suspend fun open() {
        AnalyticsTracker.track(powerNow.requireContext(), TrackingEvent.POWER_NOW_TAP_EQUIVALENCE)
        //open equivalence dialog
        val viewModel = powerNow.powerViewModel

        // Suspends until the sheet resumes this continuation; if it never does, open never returns
        // and nothing is stored.
        val equivalence = suspendCoroutine<ColorScale> { continuation ->
            EquivalenceBottomSheet(continuation).show(
                powerNow.requireActivity().supportFragmentManager,
                "UIDialogEquivalence"
            )
        }
        val app = viewModel.getApplication<STR>()
        viewModel.powerData.value = equivalence
        app.preferences().sharedPreferences.edit { putString("equivalence", equivalence.name) }
    }
}
