// Stand-in for the peripheral callback of the BLE library behind app.ble.scan (Blessed's
// BluetoothPeripheralCallback), which is not served. Under the names the app calls:
// onCharacteristicChanged = a characteristic value read or notified (Blessed onCharacteristicUpdate),
// onCharacteristicRead = a characteristic write completed, with the written value (Blessed
// onCharacteristicWrite), onMtuChanged = MTU negotiated, onCharacteristicWritten = remote RSSI read
// (Blessed onReadRemoteRssi), onReady = services discovered (Blessed onServicesDiscovered).
package app.ble.scan;

import android.bluetooth.BluetoothGattCharacteristic;

public interface PeripheralCallback {
    void onCharacteristicChanged(Peripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status);

    void onCharacteristicRead(Peripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status);

    void onMtuChanged(Peripheral peripheral, int mtu, GattStatus status);

    void onCharacteristicWritten(Peripheral peripheral, int value, GattStatus status);

    void onReady(Peripheral peripheral);
}
