// Stand-in for the HCI status enum of the BLE library behind app.ble.scan (Blessed's HciStatus),
// which is not served: the connection status codes that BluetoothGattCallback reports.
package app.ble.scan;

public enum HciStatus {
    SUCCESS(0x00),
    CONNECTION_TIMEOUT(0x08),
    REMOTE_USER_TERMINATED_CONNECTION(0x13),
    LOCAL_HOST_TERMINATED_CONNECTION(0x16),
    CONNECTION_FAILED_ESTABLISHMENT(0x3E),
    ERROR(0x85),
    UNKNOWN_STATUS_CODE(0xFFFF);

    public final int value;

    HciStatus(int value) {
        this.value = value;
    }

    public static HciStatus fromValue(int value) {
        for (HciStatus status : values()) {
            if (status.value == value) return status;
        }
        return UNKNOWN_STATUS_CODE;
    }
}
