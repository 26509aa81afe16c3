/*
 * BleEvent with no data; its type alone is the signal.
 */
package app.ble;

public class StopEvent implements BleEvent {
}
