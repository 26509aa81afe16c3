package util

import android.content.Context
import app.tracking.TrackingEvent

/** The analytics tracker under the name some FAQ screens import; hands on to analytics.AnalyticsTracker. */
object AnalyticsTracker {

    @JvmStatic
    fun track(context: Context, event: TrackingEvent) = analytics.AnalyticsTracker.track(context, event)

    @JvmStatic
    fun trackTap(context: Context, event: TrackingEvent) = analytics.AnalyticsTracker.trackTap(context, event)
}
