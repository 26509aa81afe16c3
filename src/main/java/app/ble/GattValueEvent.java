/*
 * BleEvent carrying a raw integer GATT code next to its GattStatus, both as public final fields.
 */
package app.ble;

import app.ble.scan.GattStatus;

import jvm.Intrinsics;

public class GattValueEvent implements BleEvent {
    public final int gattCode;
    public final GattStatus status;

    public GattValueEvent(final int gattCode, final GattStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.gattCode = gattCode;
        this.status = status;
    }
}
