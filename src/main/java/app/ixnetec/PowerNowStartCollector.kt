/*
 * Each time the view lifecycle reaches STARTED, asks the now view model to read the last powers
 * for the subscription view model, logging any exception so the failure stays inside this block.
 */
package app.ixnetec

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PowerNowStartCollector(private val powerNow: ConnectionFragment) {

    suspend fun collect() {
        powerNow.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PowerNowLoader(powerNow).load()
        }
    }

    class PowerNowLoader(private val powerNow: ConnectionFragment) {
        suspend fun load() {
            try {
                powerNow.nowViewModel.getPowers(powerNow.subscriptionViewModel) //read last powers
            } catch (e: Exception) {
                Log.e("UIPowerNow", "get powers", e)
            }
        }
    }
}
