package analytics

import android.content.Context
import app.tracking.ErrorCode
import app.tracking.TrackingEvent
import fr.midazo.str.STR

/**
 * The app's one analytics entry point: sends an event name through STR's tracker, only when the
 * user accepted tracking (the choice stored by SiteStore.saveTracking).
 */
object AnalyticsTracker {

    @JvmStatic
    fun track(context: Context, event: TrackingEvent) {
        track(context, event.trackingName)
    }

    /** An event name that has no TrackingEvent constant. */
    @JvmStatic
    fun track(context: Context, name: String) {
        val app = context.applicationContext as STR
        if (app.config.loadTracking() == true) {
            if (app.tracker == null) app.setupTracker()
            app.tracker!!.send(name)
        }
    }

    /** The event name followed by the error code, e.g. "wifi_ko_19". */
    @JvmStatic
    fun trackError(context: Context, code: Int, event: TrackingEvent) {
        track(context, "${event.trackingName}_$code")
    }

    // The names the screens and bindings call: each one is track or trackError.

    @JvmStatic
    fun trackEvent(context: Context, event: TrackingEvent) = track(context, event)

    @JvmStatic
    fun trackTap(context: Context, event: TrackingEvent) = track(context, event)

    @JvmStatic
    fun trackDisplay(context: Context, event: TrackingEvent) = track(context, event)

    @JvmStatic
    fun trackScreen(context: Context, event: TrackingEvent) = track(context, event)

    @JvmStatic
    fun logEvent(context: Context, event: TrackingEvent) = track(context, event)

    @JvmStatic
    fun logEvent(context: Context, error: ErrorCode, event: TrackingEvent) = trackError(context, error.code, event)
}
