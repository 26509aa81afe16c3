package app.util

import org.threeten.bp.format.DateTimeFormatter

/** UI defaults of the service screens: the date format of subscription and measure dates. */
object ServiceUiDefaults {
    @JvmField
    val DEFAULT_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    @JvmField
    val formatter: DateTimeFormatter = DEFAULT_FORMAT
}
