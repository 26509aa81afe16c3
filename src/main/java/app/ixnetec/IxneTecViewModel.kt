package app.ixnetec

import android.app.Application
import androidx.core.content.ContextCompat
import app.api.ErlApi
import app.power.PowerWindow
import z5.VMAPI
import com.github.mikephil.charting.data.Entry
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import i8.a_2
import i8.f_2
import i8.g_2
import i8.h_2
import i8.i_2
import i8.o_2
import i8.p_2
import i8.q_2
import i8.t_2
import m8.b_2

class VMIxneTec(application : Application) : androidx.lifecycle.b_2(application) {
    val application = getApplication<STR>()
    var now = t_2.K()
    lateinit var powersStartDate: t_2
    lateinit var chartEndDate: t_2
    var aggregator: ChartInterval? = null
    lateinit var powers: Map<ChartInterval, List<ErlApi.AveragePower>>

    val timeRange = androidx.lifecycle.u_2<TimeRange>(TimeRange.LAST_HOUR)
    val dataStatus = androidx.lifecycle.u_2<PowerWindow.PowerContractRequestResult>()
    val selectedAggregator = androidx.lifecycle.u_2<ChartInterval>()
    var powerValues: Map<ChartInterval, HashMap<t_2, Float?>> = mapOf()

    val chartEntries = androidx.lifecycle.u_2<List<Entry>>()
    val barColors = androidx.lifecycle.u_2<List<Int>>(null)
    val lineColors = androidx.lifecycle.u_2<List<Int>>(null)
    val chartLabels = androidx.lifecycle.u_2<List<Pair<t_2, Float?>>>(null)
    val maxPowerOfMonth = androidx.lifecycle.u_2<Pair<t_2, Float>>()
    val maxPowerOfYear = androidx.lifecycle.u_2<Pair<t_2, Float>>()
    val maxPowerOfMonthText = androidx.lifecycle.s_2<String>().also {
        it.k(maxPowerOfMonth) { value -> it.j(application.getString(R.string.power_max_of_month, value.second)) }
    }

    val maxPowerOfYearText = androidx.lifecycle.s_2<String>().also {
        it.k(maxPowerOfYear) { value -> it.j(application.getString(R.string.power_max_of_year, value.second)) }
    }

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
        // In live mode with LAST_HOUR, the window starts at now, truncated to minutes; otherwise
        // it starts at now truncated to days.
        powersStartDate = if (timeRange.d() == TimeRange.LAST_HOUR && liveMode) now.J().T(b_2.MINUTES) else now.T(b_2.DAYS)
        val powerMap = mutableMapOf<ChartInterval, List<ErlApi.AveragePower>>()
        ChartInterval.values().forEach {
            val powers = api.erl().getAveragePowers(
                start = powersStartDate,
                stop = now.T(b_2.MINUTES),
                method = 2,
                window = it.d.toInt()).averages ?: throw CancellationError("powers are null")

            // The check message lambda throws first, so an empty list raises CancellationError,
            // not IllegalStateException.
            check(powers.isNotEmpty()) { throw CancellationError("powers are empty") }
            powerMap[it] = powers
        }
        powers = powerMap

        powerValues = powers.map { fullMap ->
            val startDate = powersStartDate.T(b_2.SECONDS)
            val startMap = fullMap.value.filter { it.start != null && it.value != null }.map { avPower ->
                Pair(avPower.start as t_2, avPower.value as Float)
            }.toTypedArray().toMap(HashMap<t_2, Float?>())
            // chartEndDate is recomputed for each interval but has the same value each time, since
            // it depends only on now, timeRange and liveMode.
            chartEndDate = if (timeRange.d() == TimeRange.LAST_HOUR && liveMode) now.T(b_2.MINUTES) else now.h(h_2.i).P(-29).T(b_2.MINUTES)

            // first() and last() cannot throw here, because every list was checked as non-empty
            // while loading.
            val firstEntry = fullMap.value.first()
            val endEntry = fullMap.value.last()

            if (liveMode) {
                if (firstEntry.start != (if (timeRange.d() == TimeRange.LAST_HOUR) chartEndDate.P(1) else chartEndDate.P(30)))
                    // In live mode, when the first sample does not sit one step after the chart
                    // end, a -1 sentinel is put at the slot after it; updateChartData reads -1 as
                    // a gap and keeps the line around it transparent.
                    startMap[firstEntry.start!!.P(if (timeRange.d() == TimeRange.LAST_HOUR) 1L else 30L)] = -1F
                // A -1 sentinel is also added 30 units before the last sample when that sample
                // does not start at the rounded start date.
                if (endEntry.start != startDate) startMap[endEntry.start!!.P(-30)] = -1F
            }

            val endDate = if (liveMode) chartEndDate else firstEntry.start
            var current = startDate
            // Walks from startDate in steps of the interval's d and stores null for every missing
            // slot, so each interval's map has one key per step and the chart shows the gaps.
            while(current.v(endDate)){
                val value = startMap[current]
                val nextValue = current.P(fullMap.key.d)
                // Si la clé n'existe pas dans la map, on ajoute une valeur null pour la clé
                if (value == null) {
                    startMap[current] = null
                }
                current = nextValue
            }

            Pair(fullMap.key, startMap)
        }.toMap()
    }

    suspend fun loadMaxPowerOfMonth(api: VMAPI) {
        val today = f_2.L(a_2.a_3(q_2.w()))
        val month = i_2.v(today.e)
        a7.j_2.p(month, "month")
        val currentMonth = p_2.t(today.d_4, month.s())
        val firstDayOfMonth = f_2.M(currentMonth.d_4, currentMonth.e, 1)
        val startDate = t_2.M(g_2.D(firstDayOfMonth, h_2.w(0, 0, 0)), q_2.w(), null)

        maxPowerOfMonth.j(api.erl().getMaxPowers(
            startDate,
            to = now, actorTypes = listOf(ErlApi.ActorType.RTM)))

    }

    suspend fun loadMaxPowerOfYear(api: VMAPI) {
        val firstDayOfYear = f_2.O(o_2.t(f_2.L(a_2.a_3(q_2.w())).d_4).d_4, 1)
        val startDate = t_2.M(g_2.D(firstDayOfYear, h_2.w(0, 0, 0)), q_2.w(), null)

        maxPowerOfYear.j(api.erl().getMaxPowers(
            startDate,
            to = now, actorTypes = listOf(ErlApi.ActorType.RTM)))
    }

    fun updateChartData(isLive: Boolean) {
        // Throws when nothing was loaded for the selected interval, for example when getPowers has
        // not run yet or selectedAggregator is unset.
        val labels = powerValues[selectedAggregator.d()] ?: throw NullPointerException("no data at this time aggregator :${selectedAggregator.d()?.name}")
        if (labels.isEmpty()) throw CancellationError("powers is null")

        val entries = ArrayList<Entry>()
        val values = ArrayList<Pair<t_2, Float?>>()
        val barColors = ArrayList<Int>()
        val lineColors = ArrayList<Int>()

        // Sorting the timestamps makes the entry x index follow the time order; the HashMap keys
        // have no order.
        val dateKeys = labels.keys.sorted()
        dateKeys.forEachIndexed { i, date ->
            val value = labels[date]
            if (value != null) {
                // Divides stored values by 1000 for display, so 2500 becomes 2.5.
                val actual = value / 1000F
                entries.add(Entry(i.toFloat(), actual))
                barColors.add(ContextCompat.getColor(application, R.color.primary))
                // The line segment after a point stays visible only when the next value is
                // positive and this one is not the -1 sentinel; every other case is transparent.
                val nextValue = if (i + 1 < dateKeys.size) labels[dateKeys[i + 1]] else null
                lineColors.add(
                    if (nextValue != null && nextValue > 0.0F && value != -1F) ContextCompat.getColor(application, R.color.primary)
                    else if (nextValue != -1F && value != -1F) ContextCompat.getColor(application, android.R.color.transparent)
                    else ContextCompat.getColor(application, android.R.color.transparent)
                )
            }
            values.add(Pair(date, value))
        }

        // Ajouter une valeur nulle au début s'il n'y a pas de valeur à la date de début
        if (dateKeys.firstOrNull { it.T(b_2.MINUTES).w(powersStartDate.T(b_2.MINUTES))}
                ?.let { labels[it] } == null) {
            // A zero point with transparent colours is put at index 0 when the start slot has no
            // value. Entry x values are not shifted, so index 0 can appear twice.
            entries.add(0, Entry(0f, 0f))
            barColors.add(0, ContextCompat.getColor(application, android.R.color.transparent))
            lineColors.add(0, ContextCompat.getColor(application, android.R.color.transparent))
            // values[0] is replaced rather than inserted, so values stays one per date key.
            values[0] = Pair(powersStartDate, 0f)
        }

        if (isLive) {
            // In live mode the colour of the last segment is dropped, because nothing follows the
            // newest point.
            lineColors.removeLast()
            // Ajouter une valeur nulle à la fin s'il n'y a pas de valeur à la date de fin du graphique
            if (dateKeys.firstOrNull { it.w(chartEndDate) }?.let { labels[it] } == null) {
                // The closing point uses labels.size as its x, which is one past the last date
                // index.
                entries.add(Entry(labels.size.toFloat(), 0f))
                barColors.add(ContextCompat.getColor(application, android.R.color.transparent))
                lineColors.add(ContextCompat.getColor(application, android.R.color.transparent))
                values.add(Pair(chartEndDate, 0f))
            }
        }

        this.barColors.j(barColors)
        this.lineColors.j(lineColors)
        this.chartLabels.j(values)
        this.chartEntries.j(entries)
    }

}
