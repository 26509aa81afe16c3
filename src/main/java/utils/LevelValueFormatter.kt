package utils

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Left-axis labels of the power chart: only the power levels drawn as limit lines get a label,
 * the contract maximum [maxPower] marked as such.
 */
class LevelValueFormatter(private val maxPower: Int, private val levels: List<Int>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val level = value.toInt()
        return when {
            value != level.toFloat() || level !in levels -> ""
            level == maxPower -> "$level kVA"
            else -> "$level"
        }
    }
}
