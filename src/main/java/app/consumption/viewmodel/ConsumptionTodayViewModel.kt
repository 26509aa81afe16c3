/*
 * Fetches the cost and energy used from midnight of the current day up to the present moment
 * through the getConsumptions call. The first summary entry's cost and energy are published to two
 * LiveData fields. The loading flag is raised for the duration of the request.
 */
package app.consumption.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ErlApi
import z5.VMAPI
import fr.midazo.str.STR
import app.ixnetec.NoDataException
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class ConsumptionTodayViewModel(application: Application) : AndroidViewModel(application) {
    val app: STR = getApplication()
    val loading = MutableLiveData(false)
    val consumptionLive: MutableLiveData<Float?> = MutableLiveData<Float?>(null)
    val amountLive: MutableLiveData<Float?> = MutableLiveData<Float?>(null)

    /**
     * Assigning MutableLiveData.value must happen on the main thread, so callers need to run this
     * from a main-thread coroutine context.
     */
    suspend fun loadConsumptionOfToday(api: VMAPI) {
        this.loading.value = true
        // Because loading is reset in finally, it clears even when the request throws or
        // NoDataException is raised.
        try {
            // From midnight today until now
            val consumptionResponse = api.erl().getConsumptions(
                ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS), ZonedDateTime.now(),
                stepUnit = 3, stepValue = 1,
                sources = listOf(ErlApi.MeterType.RTM),
                indexCategories = listOf(
                    ErlApi.ReadingCategory.INTRADAY, ErlApi.ReadingCategory.SMART_METER),
                includeStandingCharge = app.ff.isEnabled(7)
            )

            // A null list and an empty list both end in NoDataException, and consumptionLive and
            // amountLive then keep their previous values.
            val opSummaryConsumption = consumptionResponse.consumptions
                ?: throw NoDataException("consumptions of today are null")

            if(opSummaryConsumption.isEmpty())
                throw NoDataException("consumptions of today are empty")


            // Only the first entry is read; any further entries are ignored.
            consumptionLive.value = opSummaryConsumption[0].cost
            amountLive.value = opSummaryConsumption[0].energy
        } finally {
            this.loading.value = false
        }
    }

}
