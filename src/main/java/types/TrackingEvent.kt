package types

/** The analytics events under the name the user-space menu bindings import. */
typealias TrackingEvent = app.tracking.TrackingEvent
