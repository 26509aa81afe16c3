/*
 * Loads average-power series from the API for every chart interval, fills the gaps in each series
 * with null slots, and turns the selected series into chart entries, bar and line colors and x
 * labels. getPowers has to finish before updateChartData runs. It sets powers, powerValues,
 * powersStartDate and chartEndDate, which updateChartData reads along with the aggregator stored
 * through setSelectedAggregator. The month and year max-power loaders query from the start of the
 * current month or year up to the stored now. Derived holders then format their results as text.
 */
package app.ixnetec

import android.app.Application
import androidx.core.content.ContextCompat
import app.api.ErlApi
import app.faq.ColorObserver
import app.subscription.PowerWindow
import z5.VMAPI
import com.github.mikephil.charting.data.Entry
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import androidx.navigation.j
import androidx.lifecycle.j
import androidx.lifecycle.d

open class VMIxneTec(application : Application) : AndroidViewModel(application) {
    val application = getApplication<STR>()
    /**
     * Captured once at construction, so every range in getPowers and both max-power loaders is
     * measured from this instant until it is reassigned.
     */
    var now = ZonedDateTime.now()
    lateinit var powersStartDate: ZonedDateTime
    lateinit var chartEndDate: ZonedDateTime
    var aggregator: ChartInterval? = null
    /**
     * After getPowers succeeds, holds one non-empty list for each ChartInterval value.
     */
    lateinit var powers: Map<ChartInterval, List<ErlApi.AveragePower>>

    val timeRange = androidx.lifecycle.u_2<TimeRange>(TimeRange.LAST_HOUR)
    val dataStatus = androidx.lifecycle.u_2<PowerWindow.PowerContractRequestResult>()
    val selectedAggregator = androidx.lifecycle.u_2<ChartInterval>()
    /**
     * Starts empty, so updateChartData throws NullPointerException until getPowers has filled it.
     */
    var powerValues: Map<ChartInterval, HashMap<ZonedDateTime, Float?>> = mapOf()

    val chartEntries = androidx.lifecycle.u_2<List<Entry>>()
    val barColors = androidx.lifecycle.u_2<List<Int>>(null)
    val lineColors = androidx.lifecycle.u_2<List<Int>>(null)
    val xLabels = MutableLiveData<List<Pair<ZonedDateTime, Float?>>>(null)

    /** The chart view is laid out and can be drawn. */
    val isChartReady = MutableLiveData<Boolean>(false)
    val maxPowerOfMonth = MutableLiveData<Pair<ZonedDateTime?, Float?>?>()
    val maxPowerOfYear = MutableLiveData<Pair<ZonedDateTime?, Float?>?>()
    /**
     * Reformats on every change of maxPowerOfMonth and passes only the Float half of the pair, or
     * null when the pair itself is null.
     */
    val maxPowerOfMonthText = androidx.lifecycle.s_2<String>().also {
        it.addSource(maxPowerOfMonth) { value -> it.setValue(application.getString(R.string.power_max_of_month, value?.second)) }
    }

    val maxPowerOfYearText = androidx.lifecycle.s_2<String>().also {
        it.addSource(maxPowerOfYear) { value -> it.setValue(application.getString(R.string.power_max_of_year, value?.second)) }
    }

    // The dates of the month's and the year's max power, as the footer shows them.
    @JvmField val maxPowerOfMonthDate = androidx.lifecycle.s_2<String>().also { it.addSource(maxPowerOfMonth, ColorObserver(it, application, 3)) }
    @JvmField val maxPowerOfYearDate = androidx.lifecycle.s_2<String>().also { it.addSource(maxPowerOfYear, ColorObserver(it, application, 3)) }

    val monthlySelected = androidx.lifecycle.u_2<Boolean>(false)
    val dailySelected = androidx.lifecycle.u_2<Boolean>(false)

    val isLoading = androidx.lifecycle.u_2<Boolean>()
    val isLiveMode = androidx.lifecycle.u_2<Boolean>(false)

    val selectedEntry = androidx.lifecycle.u_2<Entry>(null)

    fun setSelectedAggregator(interval: ChartInterval) {
        selectedAggregator.j(interval)
    }

    fun setDailySelected(value: Boolean){
        dailySelected.j(value)
    }

    fun setMonthlySelected(value: Boolean){
        monthlySelected.j(value)
    }

    suspend fun getPowers(api: VMAPI, liveMode: Boolean) {
        // In live LAST_HOUR mode the window starts an hour back at minute precision, so 14:37:20
        // gives 13:37. Otherwise it starts at today's midnight.
        powersStartDate = if (timeRange.value == TimeRange.LAST_HOUR && liveMode) now.minusHours(1).truncatedTo(ChronoUnit.MINUTES) else now.truncatedTo(ChronoUnit.DAYS)
        val powerMap = mutableMapOf<ChartInterval, List<ErlApi.AveragePower>>()
        ChartInterval.values().forEach {
            val powers = api.erl().getAveragePowers(
                start = powersStartDate,
                end = now.truncatedTo(ChronoUnit.MINUTES),
                stepUnit = 2,
                stepValue = it.minutes.toInt()).averages ?: throw NoDataException("powers are null")

            // The lambda throws NoDataException before check can raise its own error. One failing
            // interval aborts the whole load and leaves the previous powers and powerValues in
            // place.
            check(powers.isNotEmpty()) { throw NoDataException("powers are empty") }
            powerMap[it] = powers
        }
        powers = powerMap

        powerValues = powers.map { fullMap ->
            val startDate = powersStartDate.truncatedTo(ChronoUnit.SECONDS)
            // Samples without a start or a value are dropped, and the rest are keyed by their
            // start time.
            val startMap = fullMap.value.filter { it.start != null && it.value != null }.map { avPower ->
                Pair(avPower.start as ZonedDateTime, avPower.value as Float)
            }.toTypedArray().toMap(HashMap<ZonedDateTime, Float?>())
            // Outside live LAST_HOUR mode, LocalTime.MAX minus 29 minutes truncates to 23:30, the
            // last 30-minute slot of the day. The same value is recomputed for each interval.
            chartEndDate = if (timeRange.value == TimeRange.LAST_HOUR && liveMode) now.truncatedTo(ChronoUnit.MINUTES) else now.with(LocalTime.MAX).plusMinutes(-29).truncatedTo(ChronoUnit.MINUTES)

            val firstEntry = fullMap.value.first()
            val endEntry = fullMap.value.last()

            if (liveMode) {
                // In live mode, a -1 sentinel is placed one slot after the first sample unless
                // that sample already starts one slot past chartEndDate.
                if (firstEntry.start != (if (timeRange.value == TimeRange.LAST_HOUR) chartEndDate.plusMinutes(1) else chartEndDate.plusMinutes(30)))
                    startMap[firstEntry.start!!.plusMinutes(if (timeRange.value == TimeRange.LAST_HOUR) 1L else 30L)] = -1F
                // A -1 sentinel is also added one slot (1 minute for LAST_HOUR, else 30) before the
                // last sample when that sample does not start at the rounded start date.
                if (endEntry.start != startDate) startMap[endEntry.start!!.plusMinutes(if (timeRange.value == TimeRange.LAST_HOUR) -1L else -30L)] = -1F
            }

            // Outside live mode the gap filling stops at the first sample's start rather than at
            // chartEndDate.
            val endDate = if (liveMode) chartEndDate else firstEntry.start
            var current = startDate
            // Steps by the interval's minutes from startDate up to endDate, excluding endDate. For
            // a 30-minute interval from 00:00 to 02:00, slots 00:00, 00:30, 01:00 and 01:30 get
            // null if they are absent.
            while(current.isBefore(endDate)){
                val value = startMap[current]
                val nextValue = current.plusMinutes(fullMap.key.minutes)
                // Si la clé n'existe pas dans la map, on ajoute une valeur null pour la clé
                if (value == null) {
                    // A null slot becomes an x label with no chart entry in updateChartData.
                    startMap[current] = null
                }
                current = nextValue
            }

            Pair(fullMap.key, startMap)
        }.toMap()
    }

    suspend fun loadMaxPowerOfMonth(api: VMAPI) {
        val today = LocalDate.now(Clock.systemDefaultZone())
        val month = Month.of(today.monthValue)
        val currentMonth = YearMonth.of(today.year, month.value)
        val firstDayOfMonth = LocalDate.of(currentMonth.year, currentMonth.monthValue, 1)
        val startDate = ZonedDateTime.of(LocalDateTime.of(firstDayOfMonth, LocalTime.of(0, 0, 0)), ZoneId.systemDefault())

        maxPowerOfMonth.j(api.erl().getMaxPowers(
            startDate,
            end = now, categories = listOf(ErlApi.ReadingCategory.INTRADAY)))

    }

    suspend fun loadMaxPowerOfYear(api: VMAPI) {
        val firstDayOfYear = LocalDate.ofYearDay(Year.of(LocalDate.now(Clock.systemDefaultZone()).year).value, 1)
        val startDate = ZonedDateTime.of(LocalDateTime.of(firstDayOfYear, LocalTime.of(0, 0, 0)), ZoneId.systemDefault())

        maxPowerOfYear.j(api.erl().getMaxPowers(
            startDate,
            end = now, categories = listOf(ErlApi.ReadingCategory.INTRADAY)))
    }

    fun updateChartData(isLive: Boolean) {
        // An unset aggregator, or powerValues with no series for it, lands here.
        val labels = powerValues[selectedAggregator.d()] ?: throw NullPointerException("no data at this time aggregator :${selectedAggregator.d()?.name}")
        if (labels.isEmpty()) throw NoDataException("powers is null")

        val entries = ArrayList<Entry>()
        val values = ArrayList<Pair<ZonedDateTime, Float?>>()
        val barColors = ArrayList<Int>()
        val lineColors = ArrayList<Int>()

        val dateKeys = labels.keys.sorted()
        dateKeys.forEachIndexed { i, date ->
            val value = labels[date]
            if (value != null) {
                // The entry's x is the key's index in ascending time order, not a time value. The
                // y is the stored value divided by 1000.
                val actual = value / 1000F
                entries.add(Entry(i.toFloat(), actual))
                barColors.add(ContextCompat.getColor(application, R.color.primary))
                val nextValue = if (i + 1 < dateKeys.size) labels[dateKeys[i + 1]] else null
                // A line segment is colored only when the next key holds a positive value and this
                // one is not the -1 sentinel. In every other case, including the last key, it is
                // transparent.
                lineColors.add(
                    if (nextValue != null && nextValue > 0.0F && value != -1F) ContextCompat.getColor(application, R.color.primary)
                    else if (nextValue != -1F && value != -1F) ContextCompat.getColor(application, android.R.color.transparent)
                    else ContextCompat.getColor(application, android.R.color.transparent)
                )
            }
            values.add(Pair(date, value))
        }

        // Ajouter une valeur nulle au début s'il n'y a pas de valeur à la date de début
        if (dateKeys.firstOrNull { it.truncatedTo(ChronoUnit.MINUTES).isEqual(powersStartDate.truncatedTo(ChronoUnit.MINUTES))}
                ?.let { labels[it] } == null) {
            // This placeholder at x 0 shifts the later entries' positions in the lists but not
            // their x values.
            entries.add(0, Entry(0f, 0f))
            barColors.add(0, ContextCompat.getColor(application, android.R.color.transparent))
            lineColors.add(0, ContextCompat.getColor(application, android.R.color.transparent))
            // The first label is overwritten rather than prepended, so values keeps exactly one
            // element per key.
            values[0] = Pair(powersStartDate, 0f)
        }

        if (isLive) {
            // Drops the most recently added line color, which is transparent when it belongs to
            // the last key.
            lineColors.removeLast()
            // Ajouter une valeur nulle à la fin s'il n'y a pas de valeur à la date de fin du graphique
            if (dateKeys.firstOrNull { it.isEqual(chartEndDate) }?.let { labels[it] } == null) {
                // The placeholder sits one index past the last key, matching the key-index x scale
                // used above.
                entries.add(Entry(labels.size.toFloat(), 0f))
                barColors.add(ContextCompat.getColor(application, android.R.color.transparent))
                lineColors.add(ContextCompat.getColor(application, android.R.color.transparent))
                values.add(Pair(chartEndDate, 0f))
            }
        }

        this.barColors.j(barColors)
        this.lineColors.j(lineColors)
        this.xLabels.setValue(values)
        this.chartEntries.j(entries)
    }

}

/** The chart's view model under the name the chart screen creates and its bindings take. */
class IxneTecViewModel(application: Application) : VMIxneTec(application)
