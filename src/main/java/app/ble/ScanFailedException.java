/*
 * Checked exception whose message is "scan failure=" followed by the ScanFailure's string form.
 */
package app.ble;

import app.ble.scan.ScanFailure;

import jvm.Intrinsics;

public class ScanFailedException extends Exception {
    public ScanFailedException(ScanFailure failure) {
        super("scan failure="+failure);
        Intrinsics.checkNotNullParameter(failure, "failure");
    }
}
