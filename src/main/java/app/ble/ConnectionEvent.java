/*
 * BleEvent with no fields that signals a connection on a BleGatt.
 */
package app.ble;

public final class ConnectionEvent implements BleEvent {
    public ConnectionEvent(BleGatt gatt) {}
}
