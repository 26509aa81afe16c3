/*
 * Immutable BleEvent pairing a received byte value with the characteristic it came from and a
 * GattStatus, all as public final fields. The array is stored as passed in, so anyone holding the
 * same array still sees later changes to it. CharacteristicEventFilter matches these events by the
 * service UUID and the characteristic UUID.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.scan.GattStatus;

import jvm.Intrinsics;

public final class CharacteristicChangedEvent implements BleEvent {
    public final byte[] value;
    public final BluetoothGattCharacteristic characteristic;
    public final GattStatus status;

    public CharacteristicChangedEvent(final byte[] value, final BluetoothGattCharacteristic characteristic, final GattStatus status) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(status, "status");
        this.value = value;
        this.characteristic = characteristic;
        this.status = status;
    }
}
