/*
 * Checked exception with a fixed message that exposes the ErlBleDevice.WifiError code as a public
 * final field.
 */
package app.ble;

import jvm.Intrinsics;

public class WifiErrorException extends Exception {
    public final ErlBleDevice.WifiError code;

    public WifiErrorException(ErlBleDevice.WifiError code) {
        super("wifi error failure");
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }
}
