// Stand-in for the peripheral of the BLE library behind app.ble.scan (Blessed's
// BluetoothPeripheral), which is not served: one remote device over android.bluetooth's
// BluetoothGatt, with a command queue that runs one GATT operation at a time.
package app.ble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Log;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Peripheral {
    public final BleManager central;
    public final BluetoothDevice device;
    public final Handler handler;
    public volatile BluetoothGatt gatt;
    public volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    public Runnable cancelTask;

    private PeripheralCallback callback;
    private final Queue<Runnable> commandQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean commandQueueBusy;
    volatile byte[] currentWriteBytes = new byte[0];

    public Peripheral(BleManager central, BluetoothDevice device, Handler handler) {
        this.central = central;
        this.device = device;
        this.handler = handler;
    }

    public String getAddress() {
        return device.getAddress();
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    state = BluetoothProfile.STATE_CONNECTED;
                    central.callback.onConnected(Peripheral.this);
                    // Service discovery starts at once on every successful connection here, unlike
                    // Blessed, which waits while bonding is in progress and can delay discovery
                    // for a bonded device.
                    if (gatt != null && !gatt.discoverServices()) {
                        Logger.log("p", Log.ERROR, "discoverServices failed to start");
                        closeGatt();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    disconnected(HciStatus.fromValue(status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onReady(Peripheral.this);
                } else {
                    Logger.log("p", Log.ERROR, "service discovery failed");
                    closeGatt();
                }
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            onCharacteristicRead(g, characteristic, value == null ? new byte[0] : value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            handler.post(() -> {
                callback.onCharacteristicChanged(Peripheral.this, value, characteristic, GattStatus.fromValue(status));
                completedCommand();
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            onCharacteristicChanged(g, characteristic, value == null ? new byte[0] : value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            handler.post(() -> callback.onCharacteristicChanged(Peripheral.this, value, characteristic, GattStatus.SUCCESS));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            final byte[] value = currentWriteBytes;
            handler.post(() -> {
                callback.onCharacteristicRead(Peripheral.this, value, characteristic, GattStatus.fromValue(status));
                completedCommand();
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                callback.onMtuChanged(Peripheral.this, mtu, GattStatus.fromValue(status));
                completedCommand();
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            handler.post(() -> {
                callback.onCharacteristicWritten(Peripheral.this, rssi, GattStatus.fromValue(status));
                completedCommand();
            });
        }
    };

    @SuppressLint("MissingPermission")
    void connect(PeripheralCallback callback) {
        if (state != BluetoothProfile.STATE_DISCONNECTED) {
            Logger.log("p", Log.WARN, "peripheral not disconnected, ignoring connect");
            return;
        }
        this.callback = callback;
        state = BluetoothProfile.STATE_CONNECTING;
        gatt = device.connectGatt(central.context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            disconnected(HciStatus.ERROR);
        }
    }

    /** Asks the device to disconnect; the disconnection is reported through the central callback. */
    @SuppressLint("MissingPermission")
    public void closeGatt() {
        if (state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_CONNECTING) {
            state = BluetoothProfile.STATE_DISCONNECTING;
            final BluetoothGatt g = gatt;
            handler.post(() -> {
                if (state == BluetoothProfile.STATE_DISCONNECTING && g != null) {
                    g.disconnect();
                }
            });
        }
    }

    /** Closes the link after a disconnection and reports it. */
    @SuppressLint("MissingPermission")
    void disconnected(HciStatus status) {
        final int previous = state;
        if (previous == BluetoothProfile.STATE_DISCONNECTED) return;
        state = BluetoothProfile.STATE_DISCONNECTED;
        commandQueue.clear();
        commandQueueBusy = false;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        if (previous == BluetoothProfile.STATE_CONNECTING) {
            central.callback.onConnectionFailed(this, status);
        } else {
            central.callback.onHciStatus(this, status);
        }
    }

    public BluetoothGattCharacteristic findCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt g = gatt;
        if (g == null) return null;
        BluetoothGattService service = g.getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    public boolean isConnected() {
        return gatt != null && state == BluetoothProfile.STATE_CONNECTED;
    }

    /** Queues a GATT operation; false when there is no link to run it on. */
    public boolean enqueue(Runnable operation) {
        if (gatt == null) return false;
        boolean added = commandQueue.add(operation);
        nextCommand();
        return added;
    }

    void completedCommand() {
        commandQueueBusy = false;
        nextCommand();
    }

    private void nextCommand() {
        synchronized (this) {
            if (commandQueueBusy) return;
            final Runnable next = commandQueue.poll();
            if (next == null) return;
            commandQueueBusy = true;
            handler.post(next);
        }
    }
}
