/*
 * Checked exception with a fixed message that carries no version details.
 */
package app.ble;

public class FirmwareTooOldException extends Exception {
    public FirmwareTooOldException() {
        super("firmware too old");
    }
}
