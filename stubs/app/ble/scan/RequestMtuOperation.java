// Stand-in for the queued MTU request of the BLE library behind app.ble.scan (an anonymous
// Runnable in Blessed's BluetoothPeripheral), which is not served.
package app.ble.scan;

import android.annotation.SuppressLint;

public final class RequestMtuOperation implements Runnable {
    public final Peripheral peripheral;
    public final int mtu;

    public RequestMtuOperation(Peripheral peripheral, int mtu) {
        this.peripheral = peripheral;
        this.mtu = mtu;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void run() {
        if (peripheral.gatt == null || !peripheral.gatt.requestMtu(mtu)) {
            Logger.log("p", android.util.Log.ERROR, "requestMtu failed");
            peripheral.completedCommand();
        }
    }
}
