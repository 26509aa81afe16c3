/*
 * Checked exception whose message is always the fixed text no ble on device.
 */
package app.briteria;

public final class NoBleException extends Exception {
    public NoBleException() {
        super("no ble on device");
    }
}
