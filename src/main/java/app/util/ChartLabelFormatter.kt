package app.util

import com.github.mikephil.charting.formatter.ValueFormatter
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** X-axis labels of the power chart: the x value is an index into [labels], shown as the time of that point. */
class ChartLabelFormatter(private val labels: List<Pair<ZonedDateTime, Float>>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        return if (index in labels.indices) labels[index].first.format(TIME_FORMAT) else ""
    }

    companion object {
        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
