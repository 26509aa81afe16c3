/*
 * Holds the Bluetooth LE service and characteristic UUIDs the app talks to, as static constants
 * fixed once when the class is initialized. All but INFORMATION_SERVICE are assigned in the static
 * block rather than at declaration. The custom group shares one 128-bit base and differs only in
 * its first 16 bits, which run from 0000 to 000d, so each constant can be told apart by that
 * leading part alone.
 */
package app.ble;

import java.util.UUID;

public final class BleUuids {
    /**
     * The 16-bit value 180a placed into the standard Bluetooth base UUID; DEVICE_ID and the
     * standard string characteristics in the static block use the same base.
     */
    public static final UUID INFORMATION_SERVICE =
            UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");

    /**
     * Declared final without a value, so the static block must assign it exactly once before the
     * class can be used; the same rule holds for every blank constant below.
     */
    public static final UUID DEVICE_ID;

    public static final UUID GUID_SERVICE;
    public static final UUID GUID_READ_ONLY;
    public static final UUID CONTROL_POINT;
    public static final UUID SPI_SETTINGS_READ;
    public static final UUID SPI_SETTINGS_WRITE;
    public static final UUID WIFI_SETUP;
    public static final UUID MQTT_BROKER_ADDR_READ;
    public static final UUID MQTT_BROKER_ADDR_SET;
    public static final UUID WIFI_CONNECT_ERROR_STATUS;
    // Wi-Fi scan results (count, index, {ssid, rssi} JSON) and the power level (double) of the ERL
    public static final UUID NETWORK_COUNT_READ;
    public static final UUID NETWORK_NUM_WRITE;
    public static final UUID NETWORK_INFO_READ;
    public static final UUID POWER_LEVEL_READ;

    // same values as INFORMATION_SERVICE and the firmware revision UUID, written partly in upper case
    public static final UUID DEVICE_INFORMATION_UPPER;
    public static final UUID FIRMWARE_REVISION_STRING_UPPER;

    static {
        UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb"); // manufacturer name string
        UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb"); // model number string
        DEVICE_ID = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb"); // hardware revision string
        UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"); // firmware revision string

        // The service takes prefix 0000, and its characteristics count upward from 0001 to 000d
        // with the prefix read as a hexadecimal counter, so 000a comes right after 0009.
        GUID_SERVICE = UUID.fromString("0000de4f-4202-55bc-ea11-7d72030013ac");
        GUID_READ_ONLY = UUID.fromString("0001de4f-4202-55bc-ea11-7d72030013ac");
        CONTROL_POINT = UUID.fromString("0002de4f-4202-55bc-ea11-7d72030013ac");
        UUID.fromString("0003de4f-4202-55bc-ea11-7d72030013ac"); // device information
        // Reading and writing SPI settings go through two separate characteristics, 0004 and 0005;
        // the broker address follows the same read/set split at 0007 and 0008.
        SPI_SETTINGS_READ = UUID.fromString("0004de4f-4202-55bc-ea11-7d72030013ac");
        SPI_SETTINGS_WRITE = UUID.fromString("0005de4f-4202-55bc-ea11-7d72030013ac");
        WIFI_SETUP = UUID.fromString("0006de4f-4202-55bc-ea11-7d72030013ac");
        MQTT_BROKER_ADDR_READ = UUID.fromString("0007de4f-4202-55bc-ea11-7d72030013ac");
        MQTT_BROKER_ADDR_SET = UUID.fromString("0008de4f-4202-55bc-ea11-7d72030013ac");
        WIFI_CONNECT_ERROR_STATUS = UUID.fromString("0009de4f-4202-55bc-ea11-7d72030013ac");
        NETWORK_COUNT_READ = UUID.fromString("000ade4f-4202-55bc-ea11-7d72030013ac");
        NETWORK_NUM_WRITE = UUID.fromString("000bde4f-4202-55bc-ea11-7d72030013ac");
        NETWORK_INFO_READ = UUID.fromString("000cde4f-4202-55bc-ea11-7d72030013ac");
        POWER_LEVEL_READ = UUID.fromString("000dde4f-4202-55bc-ea11-7d72030013ac");

        // UUID.fromString reads hexadecimal digits without regard to case, so this constant is
        // equal under equals and hashCode to INFORMATION_SERVICE and can replace it as a map key
        // or in comparisons.
        DEVICE_INFORMATION_UPPER = UUID.fromString("0000180a-0000-1000-8000-00805F9B34FB");
        FIRMWARE_REVISION_STRING_UPPER = UUID.fromString("00002a26-0000-1000-8000-00805F9B34FB");
    }
}
