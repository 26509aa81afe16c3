/*
 * Checked exception raised with an ErlBleDevice.BleStatus that always carries the fixed message
 * "status failure".
 */
package app.ble;

import jvm.Intrinsics;

public class StatusFailureException extends Exception {
    public StatusFailureException(ErlBleDevice.BleStatus status) {
        super("status failure");
        Intrinsics.checkNotNullParameter(status, "status");
    }
}
