// Stand-in for the central manager callback of the BLE library behind app.ble.scan (Blessed's
// BluetoothCentralManagerCallback), which is not served. onHciStatus = a connected peripheral
// was disconnected (Blessed onDisconnectedPeripheral); the others as named.
package app.ble.scan;

import android.bluetooth.le.ScanResult;

public interface CentralManagerCallback {
    void onHciStatus(Peripheral peripheral, HciStatus status);

    void onScanResult(Peripheral peripheral, ScanResult scanResult);

    void onScanFailed(ScanFailure scanFailure);

    void onScanStopped(int code);

    void onConnected(Peripheral peripheral);

    void onConnectionFailed(Peripheral peripheral, HciStatus status);
}
