package app.api

/**
 * The offer's TIC report state ("ticReportState") as the number the screens route on:
 * 1 ordered (report sent), 2 delivered (the TIC is there), 3 cancelled or none (NONE, or any
 * other state), 0 when the offer gives no state at all.
 */
object Tag {
    @JvmStatic
    fun parse(state: String): Int = when (state) {
        "ORDERED" -> 1
        "DELIVERED" -> 2
        else -> 3
    }
}
