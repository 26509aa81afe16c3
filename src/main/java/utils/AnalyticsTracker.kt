package utils

/** The analytics tracker under the name some coroutines import. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
