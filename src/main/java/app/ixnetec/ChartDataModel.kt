package app.ixnetec

/** The chart screen under the name some Kotlin callers use. */
typealias ChartDataModel = UIIxneTec
