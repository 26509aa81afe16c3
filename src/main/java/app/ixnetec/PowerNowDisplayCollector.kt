/*
 * Each time the view lifecycle reaches STARTED, runs pumpPendingValues on the now view model,
 * logging any exception instead of rethrowing it; repeatOnLifecycle cancels the call when the view
 * stops.
 */
package app.ixnetec

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PowerNowDisplayCollector(private val powerNow: ConnectionFragment) {

    suspend fun collect() {
        powerNow.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PowerNowDisplayLoader(powerNow).load()
        }
    }

    class PowerNowDisplayLoader(private val powerNow: ConnectionFragment) {
        suspend fun load() {
            try {
                powerNow.nowViewModel.pumpPendingValues()
            } catch (e: Exception) {
                Log.e("UIPowerNow", "display powers", e)
            }
        }
    }
}
