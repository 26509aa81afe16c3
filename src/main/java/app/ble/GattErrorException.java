/*
 * Checked exception whose message is "gatt error status=" followed by the GattStatus's toString
 * form.
 */
package app.ble;

import app.ble.scan.GattStatus;

import jvm.Intrinsics;

public class GattErrorException extends Exception {
    public GattErrorException(GattStatus status) {
        super("gatt error status="+status);
        Intrinsics.checkNotNullParameter(status, "status");
    }
}
