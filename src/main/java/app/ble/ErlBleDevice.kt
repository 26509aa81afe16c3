package app.ble

import android.bluetooth.le.ScanFilter
import android.util.Base64
import config.BleConfig
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.InvalidParameterException
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * ERL BLE device transport methods.
 */
class ErlBleDevice(val gatt: BleGatt) {

    suspend fun connect(helper: BleHelper) {
        helper.connect(gatt, 30_000)
        gatt.requestMtu(128, 5_000)
    }

    suspend fun awaitIdle() {
        gatt.disconnect(5_000)
    }

    enum class WifiError(val code: Int) {
        AUTH_FAIL(0xca),
        CONNECTION_FAIL(0xcd),
    }

    enum class BleStatus(val code: Int) {
        IDLE(0x00),
        SCAN(0x01),
        SCANNING(0x02),
        SCAN_ERROR(0x03),
        MQTT_CONFIG(0x04),
        CONNECT(0x05),
        CONNECTING(0x06),
        CONNECT_ERROR(0x07),
        CONNECTED(0x08),
        EXIT(0x09),
    }

    suspend fun writeStatus(status: BleStatus, timeoutMs: Long) {
        // Always four bytes, little-endian, even though every code fits in one byte.
        val buf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(status.code)
        gatt.writeCharacteristic(PowerContractLoader.service, PowerContractLoader.status, buf.array(), timeoutMs)
    }

    suspend fun writeChunked(service: UUID, char: UUID, data: ByteArray, timeoutMs: Long) {
        // Payload per write is the MTU minus 3 bytes
        val chunkSize = BleConfig.mtu - 3
        // The last chunk may be shorter; an empty payload produces no write at all.
        for (chunk in data.toList().chunked(chunkSize)) {
            gatt.writeCharacteristic(service, char, chunk.toByteArray(), timeoutMs)
        }
    }

    /**
     * Send the MQTT configuration string in chunks, then set the MQTT_CONFIG status.
     */
    suspend fun mqttConfig(topic: String) {
        // The config chunks are written before the status, so MQTT_CONFIG is set only after the
        // whole string has been sent.
        writeChunked(PowerContractLoader.service, PowerContractLoader.mqttConfig, topic.toByteArray(), 90_000)
        writeStatus(BleStatus.MQTT_CONFIG, 90_000)
    }

    class ScanEntry(val ssid: String, val rssi: Int) {
        override fun toString(): String {
            return ssid
        }
    }

    /**
     * Read SSID/RSSI scan results.
     */
    suspend fun getScanResults(): List<ScanEntry> {
        val count = readInfoShort(PowerContractLoader.service, PowerContractLoader.networkCountRead).toInt()
        val results = mutableListOf<ScanEntry>()
        // A count from a negative short runs no iterations and returns an empty list.
        for (i in 0 until count) {
            val buf = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
            buf.putShort(i.toShort())
            // The index write selects which entry the following info read returns, so the write
            // must come before the read.
            gatt.writeCharacteristic(PowerContractLoader.service, PowerContractLoader.networkNumWrite, buf.array(), 5_000)

            val infoJson = JSONObject(readInfoString(PowerContractLoader.service, PowerContractLoader.networkInfoRead))
            results += ScanEntry(ssid = infoJson.getString("ssid"), rssi = infoJson.getInt("rssi"))
        }
        return results
    }

    /**
     * Send the Wi-Fi credentials encrypted with AES-GCM under [key], then set the CONNECT status.
     */
    suspend fun wifiConnect(ssid: String, password: String, key: ByteArray) {
        val keySpec = SecretKeySpec(key, "AES")
        // The 128 is the tag length in bits, giving the 16-byte tag split off below; the IV is 16
        // fresh random bytes on every call and travels in the packet.
        val params = GCMParameterSpec(128, ByteArray(16).also { SecureRandom().nextBytes(it) })
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val config = JSONObject().put("ssid", ssid).put("password", password)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, params)
        val encrypted = cipher.doFinal(config.toString().toByteArray())
        // The cipher output ends with the 16-byte authentication tag
        val tag = encrypted.sliceArray(encrypted.size - 16 until encrypted.size)
        val value = encrypted.sliceArray(0 until encrypted.size - 16)
        val packet = JSONObject()
            .put("iv", String(Base64.encode(params.iv, Base64.NO_WRAP)))
            .put("tag", String(Base64.encode(tag, Base64.NO_WRAP)))
            .put("value", String(Base64.encode(value, Base64.NO_WRAP)))

        writeChunked(PowerContractLoader.service, PowerContractLoader.wifiConnectWrite, packet.toString().toByteArray(), 5_000)
        // The status is set only after every chunk of the packet has been written.
        writeStatus(BleStatus.CONNECT, 5_000)
    }

    /**
     * Read WiFi error status.
     */
    suspend fun readWifiError(): WifiError {
        val buf = ByteBuffer.wrap(gatt.readCharacteristic(PowerContractLoader.service, PowerContractLoader.wifiErrorStatusRead, 5_000))
            .order(ByteOrder.LITTLE_ENDIAN)
        // Only the first byte is read, masked to 0..255 so codes such as 0xca match; a code
        // outside the enum throws.
        val code = buf.get().toInt() and 0xff
        return WifiError.values().find { it.code == code } ?: throw InvalidParameterException("unknown enum value $code")
    }

    /**
     * Read status.
     */
    suspend fun readStatus(): BleStatus {
        val buf = ByteBuffer.wrap(gatt.readCharacteristic(PowerContractLoader.service, PowerContractLoader.status, 5_000))
            .order(ByteOrder.LITTLE_ENDIAN)
        // The status is a 4-byte little-endian int, matching what writeStatus sends; fewer bytes
        // make the read throw.
        val code = buf.int
        return BleStatus.values().find { it.code == code } ?: throw InvalidParameterException("unknown enum value $code")
    }

    /**
     * Read a String info characteristic.
     */
    suspend fun readInfoString(service: UUID, characteristic: UUID): String {
        return String(gatt.readCharacteristic(service, characteristic, 5_000))
    }

    /**
     * Read a Double info characteristic.
     */
    suspend fun readInfoDouble(service: UUID, characteristic: UUID): Double {
        val buf = ByteBuffer.wrap(gatt.readCharacteristic(service, characteristic, 5_000))
            .order(ByteOrder.LITTLE_ENDIAN)
        return buf.double
    }

    /**
     * Read a Short info characteristic (used for the network count).
     */
    suspend fun readInfoShort(service: UUID, characteristic: UUID): Short {
        val buf = ByteBuffer.wrap(gatt.readCharacteristic(service, characteristic, 5_000))
            .order(ByteOrder.LITTLE_ENDIAN)
        return buf.short
    }

    /**
     * Read the controller firmware version.
     */
    suspend fun readFirmwareVersion(): Int {
        val raw = String(gatt.readCharacteristic(PowerContractLoader.firmwareService, PowerContractLoader.software, 5_000))
        // Keep only the part after the "-" if there is one.
        val dash = raw.indexOf("-")
        // A value like "x-31" yields 31 and a plain "31" yields 31; a non-numeric remainder throws
        // NumberFormatException.
        return (if (dash != -1) raw.substring(dash + 1) else raw).toInt()
    }

    /**
     * Read the serial number.
     */
    suspend fun readSerialNumber(): String {
        return readInfoString(PowerContractLoader.infoService, PowerContractLoader.serialNumber)
    }

    /**
     * Connect to device, then poll readStatus() until a state in [state] is reported; throw if a
     * state in [errorState] is hit instead.
     */
    suspend fun waitStatus(helper: BleHelper, state: Set<BleStatus>, errorState: Set<BleStatus>) {
        // Each poll opens and closes its own connection, and the finally disconnects even when the
        // connect or the read throws.
        var status = try {
            connect(helper)
            readStatus()
        } finally {
            awaitIdle()
        }

        // A status in both sets counts as success, because the success check comes first.
        while (!state.contains(status)) {
            if (errorState.contains(status)) {
                throw StatusFailureException(status)
            }

            // The link stays closed during the wait, so the device is not held connected between
            // polls.
            delay(15_000) // wait 15 secs
            status = try {
                connect(helper)
                readStatus()
            } finally {
                awaitIdle()
            }
        }
    }

    /**
     * Connect to device, check firmware version, then read Wi-Fi error status; throw
     * [FirmwareTooOldException] on firmware older than version 25, [WifiErrorException] or
     * [WifiUnknownErrorException] if the error is in the matching set, and a plain exception otherwise.
     */
    suspend fun checkConnection(
        helper: BleHelper,
        wifiErrors: LinkedHashSet<WifiError>,
        wifiUnknownErrors: Set<WifiError>,
    ) {
        val wiFiError = try {
            // Firmware is checked before the Wi-Fi error is read, so old firmware throws before
            // that characteristic is touched.
            connect(helper)

            val firmwareVersion = readFirmwareVersion()
            if (firmwareVersion < 25) {
                throw FirmwareTooOldException()
            }

            readWifiError()
        } finally {
            awaitIdle()
        }

        // The Wi-Fi error sets are checked only after disconnecting; a value in both sets raises
        // WifiErrorException.
        if (wifiErrors.contains(wiFiError)) {
            throw WifiErrorException(wiFiError)
        }

        if (wifiUnknownErrors.contains(wiFiError)) {
            throw WifiSsidPasswordMismatchException(wiFiError)
        }

        // Every path out of this method throws, including the one where the error is in neither
        // set.
        throw Exception()
    }

    /**
     * Wait until the power level reported by the device is above 0.85.
     */
    suspend fun waitHighPower(helper: BleHelper) {
        delay(15_000) // wait 15 secs
        var powerLevel = try {
            connect(helper)
            readInfoDouble(PowerContractLoader.service, PowerContractLoader.powerLevel)
        } finally {
            awaitIdle()
        }

        // The loop repeats while the level is 0.85 or below and stops only once it is strictly
        // above.
        while (powerLevel <= .85) {
            // The pause grows as power falls: at 0.85 it adds 42 seconds, at 0.5 it adds 140
            // seconds, at 0.0 the full 280 seconds, on top of the fixed 15 seconds.
            delay(((1 - powerLevel) * 280_000).toLong())

            delay(15_000) // wait 15 secs
            powerLevel = try {
                connect(helper)
                readInfoDouble(PowerContractLoader.service, PowerContractLoader.powerLevel)
            } finally {
                awaitIdle()
            }
        }
    }

    companion object {
        /**
         * Scan for a single ERL device advertising "ERL WIFI".
         */
        suspend fun search(helper: BleHelper): ErlBleDevice {
            val filter = ScanFilter.Builder().setDeviceName("ERL WIFI").build()
            val gatt = helper.search(listOf(filter), 30_000)
            return ErlBleDevice(gatt)
        }
    }
}
