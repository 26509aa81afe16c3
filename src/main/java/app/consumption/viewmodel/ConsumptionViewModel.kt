/*
 * Loads the latest consumption reading and publishes it to LiveData. It queries the API for the
 * window from the previous JobHandle up to now, then takes the first returned entry's cost and
 * energy. A null or empty result throws and leaves the existing LiveData values unchanged.
 */
package app.consumption.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ErlApi
import app.ixnetec.NoDataException
import org.threeten.bp.ZonedDateTime
import z5.VMAPI
import fr.midazo.str.STR
import org.json.JSONException

class ConsumptionViewModel(application: Application) : AndroidViewModel(application) {
    val app: STR = getApplication()
    val isLoading = MutableLiveData(false)
    val lastHourConsumption = MutableLiveData<Float?>(null)
    val lastHourPeak = MutableLiveData<Float?>(null)

    @Throws(JSONException::class, NoDataException::class)
    suspend fun loadConsumptionOfLastHour(vm: VMAPI) {
        val api = vm.erl()
        // now() is called separately for begin and end, so the two bounds may not derive from the
        // same instant.
        val begin = ZonedDateTime.now().minusHours(1)
        val end = ZonedDateTime.now()
        val weeksPoint = 1
        val readingCategories = listOf(ErlApi.ReadingCategory.INTRADAY, ErlApi.ReadingCategory.SMART_METER)
        val meterTypes = listOf(ErlApi.MeterType.RTM)
        val findBestWeekIfAlnov = app.featureFlags.isEnabled(7)
        val consump = api.getConsumptions(begin, end,
            stepUnit = 4,
            stepValue = weeksPoint,
            indexCategories = readingCategories,
            sources = meterTypes,
            includeStandingCharge = findBestWeekIfAlnov
        ).consumptions
        // Null and empty lists are thrown separately so the message tells which case happened.
        if (consump == null) {
            throw NoDataException("consumptions of last hour are null")
        }
        if (consump.isEmpty()) {
            throw NoDataException("consumptions of last hour are empty")
        }
        // Only the first entry is used. Assigning value requires the main thread, so the caller
        // must resume on it.
        lastHourConsumption.value = consump[0].cost
        lastHourPeak.value = consump[0].energy
    }
}
