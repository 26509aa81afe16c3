/*
 * Keeps a live power reading for display. getPowers polls api.erl().getLivePowers() every two
 * seconds, sorts each batch by timestamp and appends the values to pendingValues.
 * pumpPendingValues drains that buffer one value per second into currentValue, in kW. currentValue
 * feeds three mediators built in init: labelText, thresholdReached (compared with liveWindow) and
 * gradientColor (combined with gradientScale). The two loops share pendingValues, and each of them
 * locks it around every access; both, like updateLiveWindow, loop with no exit of their own, so
 * callers launch them in a coroutine scope.
 */
package app.ixnetec

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.ErlApi
import app.briteria.LiveDataObserver
import app.faq.ColorObserver
import app.faq.GradientObserver
import app.subscription.PowerWindow
import org.threeten.bp.Instant
import app.tracking.ColorScale
import app.util.CoroutineUtils
import kotlinx.coroutines.delay
import z5.VMAPI
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import java.util.concurrent.CancellationException

class PowerNowViewModel(app: Application) : AndroidViewModel(app) {

    companion object {

        @JvmStatic
        fun computeGradientColor(
            vm: PowerNowViewModel,
            s: MediatorLiveData<Int?>
        ) {
            // Emits null unless both the gradient and a reading are present, so observers can tell
            // "no colour yet" from a real colour.
            val gradient: ColorScale? = vm.gradientScale.value
            val currentValue = vm.currentValue.value
            s.value =
                if (currentValue != null && gradient != null) {
                    CoroutineUtils.colorFor(gradient, currentValue)
                } else {
                    null
                }
        }

        @JvmStatic
        fun updateThresholdFlag(
            vm: PowerNowViewModel,
            s: MediatorLiveData<Boolean>
        ) {
            // True only when both values exist and the reading reaches r.days; for example, a
            // reading of 6.5 with days 6 gives true, and 5.9 gives false.
            val currentValue = vm.currentValue.value
            val r = vm.liveWindow.value
            s.value =
                currentValue != null &&
                        r != null &&
                        currentValue >= r.days
        }
    }

    val labelText: MediatorLiveData<String>
    val thresholdReached: MediatorLiveData<Boolean>
    val gradientColor: MediatorLiveData<Int?>
    var lowColor: Int

    val liveWindow: MutableLiveData<PowerWindow.PowerContractRequestResult> =
        MutableLiveData()

    val currentValue: MutableLiveData<Float?> =
        MutableLiveData(null)

    val gradientScale: MutableLiveData<ColorScale> =
        MutableLiveData()

    /**
     * Time the last buffered sample was published, updated by pumpPendingValues.
     */
    var updateJob: Instant =
        Instant.now()

    /**
     * FIFO buffer of raw values in W: getPowers appends to the tail and pumpPendingValues removes
     * from the head.
     */
    val pendingValues: MutableList<Float> =
        ArrayList()

    var powerColor: Int

    /** The last power shown (kW); 0 until a reading arrives, so the device-down text shows first. */
    var lastPower: Float = 0f

    /** Highest power of yesterday and of the week (kW), shown beside the live value when known. */
    val maxYesterday: MutableLiveData<Float?> = MutableLiveData(null)
    val maxWeek: MutableLiveData<Float?> = MutableLiveData(null)

    /** The status line under the live value. */
    val currentStatus: MutableLiveData<String> = MutableLiveData("")

    /**
     * Orders samples by timestamp through CoroutineUtils.compareValues, so each batch enters the
     * buffer in time order.
     */
    class PowerSampleComparator : Comparator<ErlApi.LivePower> {
        override fun compare(
            lp1: ErlApi.LivePower,
            lp2: ErlApi.LivePower
        ): Int {
            return CoroutineUtils.compareValues(
                lp1.timestamp,
                lp2.timestamp
            )
        }
    }

    init {
        val context: Context =
            getApplication<STR>()

        val labelSource: MediatorLiveData<String> =
            MediatorLiveData()
        labelSource.addSource(
            currentValue, LiveDataObserver(labelSource, 2)
        )
        labelText = labelSource

        val thresholdSource: MediatorLiveData<Boolean> =
            MediatorLiveData()
        // Starts false so observers get a value before either source emits.
        thresholdSource.setValue(false)
        // Both sources run the same computation, so a change to either the reading or the window
        // refreshes the flag.
        thresholdSource.addSource(
            currentValue) {
                updateThresholdFlag(this, thresholdSource)
            }
        thresholdSource.addSource(
            liveWindow) {
                updateThresholdFlag(this, thresholdSource)
            }
        thresholdReached = thresholdSource

        val colorSource: MediatorLiveData<Int?> =
            MediatorLiveData()
        colorSource.addSource(
            currentValue, GradientObserver(this, colorSource, 2)
        )
        colorSource.addSource(
            gradientScale, ColorObserver(this, colorSource)
        )
        gradientColor = colorSource

        // lowColor is resolved through the application context, powerColor through the STR
        // application itself.
        val applicationContext: Context =
            context.applicationContext
        lowColor =
            ContextCompat.getColor(
                applicationContext,
                R.color.live_low
            )
        powerColor =
            ContextCompat.getColor(context, R.color.primary)
    }

    // Publishes one buffered sample per second, converted to kW.
    suspend fun pumpPendingValues() {
        while (true) {
            synchronized(pendingValues) {
                if (pendingValues.isNotEmpty()) {
                    updateJob = Instant.now()
                    // Divides by 1000 to turn W into kW, e.g. 2500 becomes 2.5. LiveData.setValue
                    // must be called on the main thread, so this loop has to run there.
                    currentValue.setValue(
                        pendingValues.removeAt(0)
                                / 1000.0f
                    )
                }
            }
            // Only one value is published per tick, so a batch of several samples takes as many
            // seconds to show.
            CoroutineUtils.delay(1000L)
        }
    }

    suspend fun getPowers(api: VMAPI) {
        while (true) {
            try {
                val livePowers: List<ErlApi.LivePower> =
                    api.erl().getLivePowers()
                // Sorting and appending happen under the lock, so the pump never sees half a
                // batch; a sample returned again by a later poll is appended again.
                synchronized(pendingValues) {
                    val sortedPowers: List<ErlApi.LivePower> =
                        livePowers.sortedWith(
                            PowerSampleComparator()
                        )
                    pendingValues.addAll(
                        sortedPowers.map {
                            it.value
                        }
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation ends the loop; any other exception below is logged and polling
                // continues.
                Log.e("UIPowerNow", "getPowers cancelled", e)
                return
            } catch (e: Exception) {
                Log.e("UIPowerNow", "getPowers", e)
            } finally {
                // Waits before the next poll on every path, also before rethrowing.
                CoroutineUtils.delay(2000L)
            }
        }
    }

    /**
     * Calls api.setLivePowers every twenty seconds and keeps going after failures, stopping only
     * on CancellationException.
     */
    suspend fun updateLiveWindow(api: VMAPI) {
        while (true) {
            try {
                val erl: ErlApi = api.erl()
                api.setLivePowers()
            } catch (e: CancellationException) {
                Log.e("UIPowerNow", "updateLiveWindow cancelled", e)
                return
            } catch (e: Exception) {
                Log.e("UIPowerNow", "updateLiveWindow", e)
            } finally {
                // Waits before the next request on every path, also before rethrowing.
                CoroutineUtils.delay(20000L)
            }
        }
    }
}
