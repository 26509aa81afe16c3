/*
 * Gives BLE code these names for BleUuids constants so it can address the device's services and
 * characteristics. Each property is set once when the object is initialised and holds the same
 * UUID as its BleUuids source.
 */
package app.ble

import java.util.UUID

/**
 * The GATT services and characteristics of the ERL, under the names ErlBleDevice uses (values of [BleUuids]).
 */
object PowerContractLoader {
    val service: UUID = BleUuids.GUID_SERVICE
    val status: UUID = BleUuids.CONTROL_POINT
    val mqttConfig: UUID = BleUuids.MQTT_BROKER_ADDR_SET
    val networkCountRead: UUID = BleUuids.NETWORK_COUNT_READ
    val networkNumWrite: UUID = BleUuids.NETWORK_NUM_WRITE
    val networkInfoRead: UUID = BleUuids.NETWORK_INFO_READ
    val wifiConnectWrite: UUID = BleUuids.WIFI_SETUP
    val wifiErrorStatusRead: UUID = BleUuids.WIFI_CONNECT_ERROR_STATUS
    val firmwareService: UUID = BleUuids.DEVICE_INFORMATION_UPPER
    val software: UUID = BleUuids.FIRMWARE_REVISION_STRING_UPPER
    val infoService: UUID = BleUuids.INFORMATION_SERVICE
    val serialNumber: UUID = BleUuids.DEVICE_ID
    val powerLevel: UUID = BleUuids.POWER_LEVEL_READ
}
