// Stand-in for the queued write of the BLE library behind app.ble.scan (an anonymous Runnable in
// Blessed's BluetoothPeripheral), which is not served: writes one value with response.
package app.ble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;

public final class WriteOperation implements Runnable {
    public final Peripheral peripheral;
    public final byte[] value;
    public final BluetoothGattCharacteristic characteristic;

    public WriteOperation(Peripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic) {
        this.peripheral = peripheral;
        this.value = value;
        this.characteristic = characteristic;
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        peripheral.currentWriteBytes = value;
        characteristic.setWriteType(WriteType.WITH_RESPONSE.writeType);
        characteristic.setValue(value);
        if (peripheral.gatt == null || !peripheral.gatt.writeCharacteristic(characteristic)) {
            Logger.log("p", android.util.Log.ERROR, "writeCharacteristic failed for characteristic: " + characteristic.getUuid());
            peripheral.completedCommand();
        }
    }
}
