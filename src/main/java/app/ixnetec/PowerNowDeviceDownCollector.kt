/*
 * Once a second while the view is started, measures the age of the view model's updateJob
 * timestamp: past 5 seconds it clears the current value, past 20 it clears the chart's pending
 * state and, on the NOW period, offers the device-down dialog.
 */
package app.ixnetec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.faq.openDeviceDownDialog
import fr.midazo.str.ui.userSpace.power.UIUserSpacePower
import kotlinx.coroutines.delay
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import app.faq.DeviceDownDialog

class PowerNowDeviceDownCollector(private val powerNow: ConnectionFragment) {

    suspend fun collect() {
        powerNow.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PowerNowDeviceDownChecker(powerNow).check()
        }
    }

    class PowerNowDeviceDownChecker(private val powerNow: ConnectionFragment) {
        suspend fun check() {
            while (true) {
                // Whole seconds, truncated: 5.9 s counts as 5, so clearing begins at 6 s; past 20
                // s both branches run on every tick.
                if (ChronoUnit.SECONDS.between(powerNow.powerNowViewModel.updateJob, Instant.now()) > 5) {
                    powerNow.powerNowViewModel.currentValue.value = null
                }
                if (ChronoUnit.SECONDS.between(powerNow.powerNowViewModel.updateJob, Instant.now()) > 20) {
                    powerNow.chartViewModel.pendingState.value = false
                    // trigger device unresponsive pop up
                    if (powerNow.powerViewModel.selectedPeriod.value == UIUserSpacePower.Period.NOW) {
                        if (
                            openDeviceDownDialog(
                                fm = powerNow.requireActivity().supportFragmentManager,
                                owner =  powerNow.viewLifecycleOwner)
                        ) {
                            // Only a true result resets the timestamp, restarting both countdowns;
                            // otherwise the dialog may be offered again on the next tick.
                            powerNow.powerNowViewModel.updateJob = Instant.now()
                        }
                    }
                }
                // The loop has no exit of its own; this delay is where repeatOnLifecycle's
                // cancellation ends it.
                delay(1000)
            }
        }
    }
}
