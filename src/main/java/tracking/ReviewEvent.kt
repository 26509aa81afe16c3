package tracking

/** The review-request counters under the name the consumption screen imports. */
typealias ReviewEvent = app.tracking.DailyCounters
