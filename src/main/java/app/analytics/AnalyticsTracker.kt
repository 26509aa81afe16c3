/*
 * Forwards each call, under the same name and with the same arguments, to
 * analytics.AnalyticsTracker, which sends nothing unless the user's stored tracking choice is
 * true.
 */
package app.analytics

import android.content.Context
import app.tracking.ErrorCode
import app.tracking.TrackingEvent

/** The analytics tracker under the name some screens import; hands on to analytics.AnalyticsTracker. */
object AnalyticsTracker {

    @JvmStatic
    fun track(context: Context, event: TrackingEvent) = analytics.AnalyticsTracker.track(context, event)

    /**
     * The target appends an underscore and the code to the event's tracking name, so code 3 sends
     * that name followed by _3.
     */
    @JvmStatic
    fun trackError(context: Context, code: Int, event: TrackingEvent) =
        analytics.AnalyticsTracker.trackError(context, code, event)

    @JvmStatic
    fun trackEvent(context: Context, event: TrackingEvent) = analytics.AnalyticsTracker.trackEvent(context, event)

    @JvmStatic
    fun trackDisplay(context: Context, event: TrackingEvent) = analytics.AnalyticsTracker.trackDisplay(context, event)

    @JvmStatic
    fun trackScreen(context: Context, event: TrackingEvent) = analytics.AnalyticsTracker.trackScreen(context, event)

    @JvmStatic
    fun logEvent(context: Context, event: TrackingEvent) = analytics.AnalyticsTracker.logEvent(context, event)

    /**
     * The ErrorCode is reduced to its numeric code and sent the same way as trackError.
     */
    @JvmStatic
    fun logEvent(context: Context, error: ErrorCode, event: TrackingEvent) =
        analytics.AnalyticsTracker.logEvent(context, error, event)
}
