/*
 * Checked exception whose message is "hci error status=" followed by the HciStatus's toString
 * form.
 */
package app.ble;

import app.ble.scan.HciStatus;

import jvm.Intrinsics;

public class HciErrorException extends Exception {
    public HciErrorException(HciStatus status) {
        super("hci error status="+status);
        Intrinsics.checkNotNullParameter(status, "status");
    }
}
