package tracking

/** The analytics events under the name some Kotlin bindings import. */
typealias TrackingEvent = app.tracking.TrackingEvent
