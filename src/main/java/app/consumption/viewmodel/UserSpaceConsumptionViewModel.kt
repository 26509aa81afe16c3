/*
 * Loads month-to-date and year-to-date consumption figures and holds them, along with feature
 * flags that decide which consumption tabs are offered. loadHeadData runs the month request and
 * then the year request in sequence. Each request starts at midnight in the system time zone, ends
 * at the live clock value, and stores the first summary entry's cost and energy into LiveData. The
 * loading flag is raised around both requests and cleared in a finally block.
 */
package app.consumption.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ErlApi
import z5.VMAPI
import app.ixnetec.NoDataException
import fr.midazo.str.STR
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class UserSpaceConsumptionViewModel(application: Application) : AndroidViewModel(application) {
    val app: STR = getApplication()
    /**
     * Read from the clock on each access, so a screen kept open past midnight or a month
     * end uses the current end time.
     */
    val now: ZonedDateTime get() = ZonedDateTime.now()
    val selectedDate = MutableLiveData<ZonedDateTime?>(null)
    val monthConsumption = MutableLiveData<Float?>(null)
    val yearConsumption = MutableLiveData<Float?>(null)
    val monthAmount = MutableLiveData<Float?>(null)
    val yearAmount = MutableLiveData<Float?>(null)
    val loading = MutableLiveData(false)

    /**
     * These flags are read once at construction, so a flag that changes later is only seen by a
     * new instance.
     */
    val hasYearData = app.features().isEnabled(6)
    val hasLastHour = app.features().isEnabled(4)
    val hasToday = app.features().isEnabled(5)
    /**
     * This must stay below hasLastHour and hasToday because Kotlin runs property initializers in
     * declaration order. If it were moved above them, availableConsumptions would see both flags
     * as false, and this value would always be false.
     */
    val hasMultipleViews = availableConsumptions().size > 1

    /**
     * Builds a new list on each call, with LAST_HOUR before TODAY. With both flags on it has two
     * entries; with neither it is empty.
     */
    fun availableConsumptions(): ArrayList<UIUserSpaceConsumption.ConsumptionTab> {
        val list = ArrayList<UIUserSpaceConsumption.ConsumptionTab>()
        if (hasLastHour) list.add(UIUserSpaceConsumption.ConsumptionTab.LAST_HOUR)
        if (hasToday) list.add(UIUserSpaceConsumption.ConsumptionTab.TODAY)
        return list
    }

    suspend fun loadConsumptionOfMonth(api: VMAPI) {
        // Current month : get consumption of the month
        val today = LocalDate.now()
        val month = Month.of(today.monthValue)
        val thisMonth = YearMonth.of(today.year, month)
        // The start is the first day of the current month at 00:00. For example, on 17 March it is
        // 1 March 00:00 in the system zone.
        val startDate1 = LocalDate.of(thisMonth.year, thisMonth.monthValue, 1).atTime(LocalTime.of(0,0,0))
        val startDate = ZonedDateTime.of(startDate1, ZoneId.systemDefault())

        // Start and end are both taken from the current clock.
        val consumptionResponse = api.erl().getConsumptions(
            startDate, now, 2, 1,
            sources = listOf(ErlApi.MeterType.RTM),
            indexCategories = listOf(
                ErlApi.ReadingCategory.INTRADAY, ErlApi.ReadingCategory.SMART_METER),
            includeStandingCharge = app.ff.isEnabled(7)
        )

        val opSummaryConsumption = consumptionResponse.consumptions
            ?: throw NoDataException("consumptions of month are null")

        // If this throws, loadHeadData skips the year request, and the month fields keep their
        // prior values.
        if(opSummaryConsumption.isEmpty())
            throw NoDataException("consumptions of month are empty")

        monthConsumption.value = opSummaryConsumption[0].cost
        monthAmount.value = opSummaryConsumption[0].energy
    }

    suspend fun loadConsumptionOfYear(api: VMAPI) {
        val year = Year.now()
        // Taking day 1 of the current year makes the range run from 1 January 00:00 up to now.
        val startDate = LocalDate.ofYearDay(year.value, 1)
        val startDateTime = ZonedDateTime.of(startDate.atTime(LocalTime.of(0, 0, 0)), ZoneId.systemDefault())

        val consumptionResponse = api.erl().getConsumptions(
            startDateTime, now, 1, 1,
            sources = listOf(ErlApi.MeterType.RTM),
            indexCategories = listOf(
                ErlApi.ReadingCategory.INTRADAY, ErlApi.ReadingCategory.SMART_METER),
            includeStandingCharge = app.ff.isEnabled(7)
        )

        val opSummaryConsumption = consumptionResponse.consumptions
            ?: throw NoDataException("consumptions of year are null")

        if (opSummaryConsumption.isEmpty())
            throw NoDataException("consumptions of year are empty")

        yearConsumption.value = opSummaryConsumption[0].cost
        yearAmount.value = opSummaryConsumption[0].energy
    }

    suspend fun loadHeadData(api: VMAPI) {
        loading.value = true
        try {
            // The month request runs first and the year request second. An exception from either
            // reaches the caller after loading has been reset.
            loadConsumptionOfMonth(api)
            loadConsumptionOfYear(api)
        } finally {
            loading.value = false
        }
    }
}
