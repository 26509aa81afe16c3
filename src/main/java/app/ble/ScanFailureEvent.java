/*
 * BleEvent that exposes the ScanFailure of a failed scan as a public final field.
 */
package app.ble;

import app.ble.scan.ScanFailure;

import jvm.Intrinsics;

public class ScanFailureEvent implements BleEvent {
    public final ScanFailure failure;

    public ScanFailureEvent(final ScanFailure failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        this.failure = failure;
    }
}
