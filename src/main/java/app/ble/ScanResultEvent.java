/*
 * BleEvent that exposes the BleGatt it belongs to; owner, unlike scanResult, is stored without
 * going through the not-null check.
 */
package app.ble;

import android.bluetooth.le.ScanResult;

import jvm.Intrinsics;

public final class ScanResultEvent implements BleEvent {
    public final BleGatt owner;

    public ScanResultEvent(BleGatt owner, ScanResult scanResult) {
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        this.owner = owner;
    }
}
