package app.api

/**
 * The offer's TIC report state ("ticReportState") as the number the screens route on:
 * 1 ordered (report sent), 2 delivered (the TIC is there), 3 cancelled, 0 none or unknown.
 */
object Tag {
    @JvmStatic
    fun parse(state: String): Int = when (state) {
        "ORDERED" -> 1
        "DELIVERED" -> 2
        "CANCELLED" -> 3
        else -> 0
    }
}
