// Stand-in for the analytics SDK's event type (not served): only the storage categories that the
// app's SDK callbacks (TaggedCallback, UiEventHandler) name.
package stats;

public final class AnalyticsEvent {
    private AnalyticsEvent() {}

    public enum Category {
        LIFECYCLE
    }
}
