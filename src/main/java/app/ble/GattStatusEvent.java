/*
 * BleEvent built from a GattStatus; it exposes no fields, so a listener learns only its type.
 */
package app.ble;

import app.ble.scan.GattStatus;

import jvm.Intrinsics;

public class GattStatusEvent implements BleEvent {
    public GattStatusEvent(GattStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
    }

}
