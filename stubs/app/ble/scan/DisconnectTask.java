// Stand-in for the delayed disconnect of the BLE library behind app.ble.scan (an anonymous
// Runnable in Blessed's BluetoothPeripheral.cancelConnection), which is not served: reports the
// cancelled connection attempt as a local disconnect.
package app.ble.scan;

public final class DisconnectTask implements Runnable {
    public final Peripheral peripheral;

    public DisconnectTask(Peripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public void run() {
        peripheral.disconnected(HciStatus.LOCAL_HOST_TERMINATED_CONNECTION);
    }
}
