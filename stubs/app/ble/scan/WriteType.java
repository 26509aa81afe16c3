// Stand-in for the write type enum of the BLE library behind app.ble.scan (Blessed's WriteType),
// which is not served: the android.bluetooth.BluetoothGattCharacteristic write types.
package app.ble.scan;

import android.bluetooth.BluetoothGattCharacteristic;

public enum WriteType {
    WITH_RESPONSE(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT),
    WITHOUT_RESPONSE(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

    public final int writeType;

    WriteType(int writeType) {
        this.writeType = writeType;
    }
}
