/*
 * Checked exception with a fixed message and no cause or extra data.
 */
package app.ble;

public class EventNotQueuedException extends Exception {
    public EventNotQueuedException() {
        super("event not queued or characteristic not found");
    }
}
