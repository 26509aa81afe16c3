// Stand-in for the queued read of the BLE library behind app.ble.scan (an anonymous Runnable in
// Blessed's BluetoothPeripheral), which is not served: reads one characteristic when its turn comes.
package app.ble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;

public final class ReadOperation implements Runnable {
    public final Peripheral peripheral;
    public final BluetoothGattCharacteristic characteristic;

    public ReadOperation(Peripheral peripheral, BluetoothGattCharacteristic characteristic) {
        this.peripheral = peripheral;
        this.characteristic = characteristic;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void run() {
        if (peripheral.gatt == null || !peripheral.gatt.readCharacteristic(characteristic)) {
            Logger.log("p", android.util.Log.ERROR, "readCharacteristic failed for characteristic: " + characteristic.getUuid());
            peripheral.completedCommand();
        }
    }
}
