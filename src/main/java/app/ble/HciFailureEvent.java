/*
 * BleEvent exposing an HciStatus as a public final field; CharacteristicEventFilter lets
 * HciStatusEvent through, but not this type.
 */
package app.ble;

import app.ble.scan.HciStatus;

import jvm.Intrinsics;

public class HciFailureEvent implements BleEvent {
    public final HciStatus status;

    public HciFailureEvent(BleGatt owner, HciStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
    }
}
