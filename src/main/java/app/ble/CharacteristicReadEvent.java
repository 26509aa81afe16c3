/*
 * BleEvent recording a characteristic read that exposes the characteristic and its GattStatus as
 * public final fields; unlike CharacteristicChangedEvent it holds no byte value.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.scan.GattStatus;

import jvm.Intrinsics;

public final class CharacteristicReadEvent implements BleEvent {
    public final BluetoothGattCharacteristic characteristic;
    public final GattStatus status;

    public CharacteristicReadEvent(final byte[] value, final BluetoothGattCharacteristic characteristic, final GattStatus status) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        Intrinsics.checkNotNullParameter(status, "status");
        this.characteristic = characteristic;
        this.status = status;
    }
}
