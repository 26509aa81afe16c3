package app.ble;

/**
 * Marker of the events that the BLE callbacks put on the event queues.
 */
public interface BleEvent {
}
