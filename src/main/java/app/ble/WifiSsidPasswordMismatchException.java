/*
 * Same shape as WifiErrorException, a fixed message plus a public WifiError code, but a distinct
 * type so that catch blocks can tell the two apart.
 */
package app.ble;

import jvm.Intrinsics;

public class WifiSsidPasswordMismatchException extends Exception {
    public final ErlBleDevice.WifiError code;

    public WifiSsidPasswordMismatchException(ErlBleDevice.WifiError code) {
        super("wifi ssid/pass mismatch");
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }
}
