// Stand-in for the central manager of the BLE library behind app.ble.scan (Blessed's
// BluetoothCentralManager), which is not served: scanning and connecting over android.bluetooth,
// one Peripheral per device address.
package app.ble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {
    private static final long SCAN_TIMEOUT = 180_000L;

    public final Context context;
    public final CentralManagerCallback callback;
    public final Handler handler;
    public final Handler autoConnectHandler = new Handler(Looper.getMainLooper());
    public final BluetoothAdapter adapter;
    public final Map<String, Peripheral> peripherals = new ConcurrentHashMap<>();

    public BluetoothLeScanner scanner;
    public ScanCallback scanCallback;
    public List<ScanFilter> scanFilters;
    public ScanSettings scanSettings;
    private Runnable timeoutRunnable;

    /** The default scan settings. */
    public final ScanSettings settings = new ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build();

    /** The default scan callback: hands each result on to the central callback. */
    public final ScanCallback scanPolicy = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                if (scanCallback == null) return;
                callback.onScanResult(getPeripheral(result.getDevice()), result);
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> callback.onScanFailed(ScanFailure.fromValue(errorCode)));
        }
    };

    /** The callback of the auto-connect scan: results are reported like those of a plain scan. */
    public final ScanCallback autoConnectScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // In this stub the result is only reported. Blessed's auto-connect callback instead
            // connects the peripheral that was waiting to be reconnected.
            handler.post(() -> callback.onScanResult(getPeripheral(result.getDevice()), result));
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> callback.onScanFailed(ScanFailure.fromValue(errorCode)));
        }
    };

    public BleManager(Context context, CentralManagerCallback callback, Handler handler) {
        this.context = context;
        this.callback = callback;
        this.handler = handler;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    Peripheral getPeripheral(BluetoothDevice device) {
        Peripheral peripheral = peripherals.get(device.getAddress());
        if (peripheral == null) {
            peripheral = new Peripheral(this, device, handler);
            peripherals.put(device.getAddress(), peripheral);
        }
        return peripheral;
    }

    @SuppressLint("MissingPermission")
    public void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback scanCallback) {
        if (this.scanCallback != null) {
            Logger.log("b", Log.ERROR, "other scan still active, stopping scan");
            stopScan();
        }
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            Logger.log("b", Log.ERROR, "bluetooth not enabled or scanner unavailable");
            handler.post(() -> callback.onScanFailed(ScanFailure.INTERNAL_ERROR));
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        this.scanCallback = scanCallback;
        this.scanFilters = filters;
        this.scanSettings = settings;
        scanner.startScan(filters, settings, scanCallback);
        timeoutRunnable = new ScanTimeoutRestarter(this);
        handler.postDelayed(timeoutRunnable, SCAN_TIMEOUT);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        if (scanner != null && scanCallback != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
            scanCallback = null;
            scanFilters = null;
            handler.post(() -> callback.onScanStopped(0));
        }
    }

    /** Starts the scan that looks for the peripherals waiting to be connected again. */
    @SuppressLint("MissingPermission")
    public static void restartAutoConnectScan(BleManager manager) {
        if (manager.adapter == null || manager.adapter.getBluetoothLeScanner() == null) return;
        manager.scanner = manager.adapter.getBluetoothLeScanner();
        manager.scanner.startScan(manager.scanFilters, manager.settings, manager.autoConnectScanCallback);
        manager.autoConnectHandler.postDelayed(new AutoConnectScanRestarter(manager), SCAN_TIMEOUT);
    }

    /**
     * This only hands over the callback. Blessed first checks that Bluetooth is on and that the
     * peripheral is not already connected or connecting.
     */
    public void connect(Peripheral peripheral, PeripheralCallback peripheralCallback) {
        peripheral.connect(peripheralCallback);
    }

    /** Stops scanning and closes every peripheral link. */
    public void clear() {
        stopScan();
        for (Peripheral peripheral : peripherals.values()) {
            peripheral.closeGatt();
        }
        peripherals.clear();
    }
}
