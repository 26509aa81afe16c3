/*
 * BleEvent exposing an HciStatus; CharacteristicEventFilter accepts every instance of it, whatever
 * UUIDs that filter was built with.
 */
package app.ble;

import app.ble.scan.HciStatus;

import jvm.Intrinsics;

public final class HciStatusEvent implements BleEvent {
    public final HciStatus status;

    public HciStatusEvent(final HciStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
    }
}
