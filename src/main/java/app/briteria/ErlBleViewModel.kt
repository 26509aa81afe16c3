/*
 * Runs the Bluetooth provisioning of a device from a ViewModel. getInfo() fetches device info from
 * the server, connect() searches over BLE and checks the device serial against that info,
 * mqttConfig() and wifiConfig() push settings, and wifiScan() fetches the device's Wi-Fi scan.
 * connect() must come after getInfo() and before the other steps: they throw INIT while session is
 * null, and connect() and wifiConfig() throw GET_DEVICE_INFO while deviceInfo is null. Every block
 * that calls session.connect ends with awaitIdle() in a finally, and each phase writes its
 * progress number into powerLevel through setHighPower.
 */
package app.briteria

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ErlApi
import app.ble.BleHelper
import app.ble.ErlBleDevice
import app.tracking.AudioChannel
import app.tracking.DeviceConnectException
import app.util.decodeKey
import z5.VMAPI
import kotlinx.coroutines.delay

class ErlBleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Steps for ERL provisioning
     */
    enum class ProvStep(val level: Int) {
        CHECK_CREDENTIALS(2),
        MQTT_CONFIG(3),
        WIFI_SCAN(3),
        WIFI_CONFIG(4)
    }

    @JvmField
    var powerMode = MutableLiveData(AudioChannel.MONO)
    var message = MutableLiveData<String?>(null)
    var provState = MutableLiveData<ProvStep>(ProvStep.CHECK_CREDENTIALS)
    /**
     * Holds the last value given to setHighPower; it starts at 1, and the shown steps set values
     * from 1 to 4.
     */
    @JvmField
    var powerLevel = MutableLiveData(1)

    val bleHelper = BleHelper(application)
    /**
     * Set by getInfo(); connect() compares its deviceId with the serial, and wifiConfig() decodes
     * its localKey.
     */
    var deviceInfo: ErlApi.DeviceInfo? = null
    var session: ErlBleDevice? = null
    @JvmField
    var wifiSsid = ""
    @JvmField
    var wifiPassword = ""
    /**
     * Stays null until a wifiScan() completes; a failed scan leaves the previous list in place.
     */
    var scanResults: List<ErlBleDevice.ScanEntry>? = null

    /**
     * Empties the BleHelper's central and devices collections when the ViewModel is destroyed.
     */
    override fun onCleared() {
        bleHelper.central.clear()
        bleHelper.devices.clear()
    }

    suspend fun connect() {
        try {
            Log.i(TAG, "search erl")
            session = ErlBleDevice.search(bleHelper)
        } catch (e: Exception) {
            throw VmErlBleException(VmErlBleReason.INIT, e)
        }
        // A search that returns null is stored in the field first, so later steps also see a null
        // session and fail with INIT.
        val session = session ?: throw VmErlBleException(VmErlBleReason.INIT, null)
        // Missing device info is only detected after the BLE search has already run.
        val deviceInfo = deviceInfo ?: throw VmErlBleException(VmErlBleReason.GET_DEVICE_INFO, null)
        // Recording the mismatch instead of throwing keeps it out of the "connect failed" log, and
        // it is raised only after awaitIdle() has run.
        var idMismatch = false
        try {
            try {
                Log.i(TAG, "read serial")
                setHighPower(LEVEL_2)
                session.connect(bleHelper)
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.CONNECT, e)
            }
            val serialNumber = try {
                session.readSerialNumber()
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.READ_SERIAL, e)
            }
            Log.i(TAG, "check credential ok")
            if (serialNumber != deviceInfo.deviceId) idMismatch = true
        } catch (e: Exception) {
            // connection and read failures after the search are logged and rethrown
            Log.e(TAG, "connect failed", e)
            throw e
        } finally {
            // Runs on success and on every failure after the search, so the session is left idle
            // either way.
            session.awaitIdle()
        }
        if (idMismatch) throw VmErlBleException(VmErlBleReason.CHECK_DEVICE_ID, IdMismatchException())
    }

    suspend fun getInfo(vmApi: VMAPI) {
        try {
            Log.i(TAG, "get info")
            setHighPower(LEVEL_1)
            // Any failure, including one from vmApi.erl(), is wrapped as GET_DEVICE_INFO.
            deviceInfo = vmApi.erl().getInfo()
        } catch (e: Exception) {
            throw VmErlBleException(VmErlBleReason.GET_DEVICE_INFO, e)
        }
    }

    suspend fun mqttConfig(vmApi: VMAPI) {
        val session = session ?: throw VmErlBleException(VmErlBleReason.INIT, null)
        // The config is fetched before any BLE traffic, so a server failure leaves the device
        // untouched.
        val config = try {
            Log.i(TAG, "get mqtt config")
            setHighPower(LEVEL_1)
            vmApi.erl().getMqttConfig()
        } catch (e: Exception) {
            throw VmErlBleException(VmErlBleReason.GET_MQTT_CONFIG, e)
        }
        try {
            try {
                Log.i(TAG, "wait high power before mqtt config")
                setHighPower(LEVEL_2)
                // A fixed 20 s pause always comes before the wait, so this step takes at least
                // HIGH_POWER_TIMEOUT.
                delay(HIGH_POWER_TIMEOUT)
                session.waitHighPower(bleHelper)
            } catch (e: Exception) {
                Log.e(TAG, "wait high power timeout", e)
                throw VmErlBleException(VmErlBleReason.WIFI_WAIT_HIGH_POWER, e)
            }
            try {
                Log.i(TAG, "mqtt config")
                session.connect(bleHelper)
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.CONNECT, e)
            }
            try {
                setHighPower(LEVEL_3)
                session.mqttConfig(config)
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.MQTT_CONFIG, e)
            }
        } finally {
            session.awaitIdle()
        }
    }

    suspend fun wifiConfig() {
        val session = session ?: throw VmErlBleException(VmErlBleReason.INIT, null)
        val deviceInfo = deviceInfo ?: throw VmErlBleException(VmErlBleReason.GET_DEVICE_INFO, null)
        try {
            Log.i(TAG, "wait high power before wifi config")
            setHighPower(LEVEL_1)
            session.waitHighPower(bleHelper)
        } catch (e: Exception) {
            Log.e(TAG, "wait high power timeout", e)
            throw VmErlBleException(VmErlBleReason.WIFI_WAIT_HIGH_POWER, e)
        }
        try {
            try {
                Log.i(TAG, "wifi config")
                setHighPower(LEVEL_2)
                session.connect(bleHelper)
                // The decoded localKey is passed along with the SSID and password from the fields.
                session.wifiConnect(wifiSsid, wifiPassword, decodeKey(deviceInfo.localKey))
            } catch (e: Exception) {
                Log.e(TAG, "wifi config", e)
                // The original error is only logged; callers receive DeviceConnectException(1)
                // without it as a cause.
                throw DeviceConnectException(1)
            }
        } finally {
            session.awaitIdle()
        }
        try {
            Log.i(TAG, "wait connected")
            // A fixed 30 s pause comes before polling for CONNECTED, with CONNECT_ERROR counting
            // as failure.
            delay(CONNECTION_TIMEOUT)
            session.waitStatus(bleHelper, setOf(ErlBleDevice.BleStatus.CONNECTED), setOf(ErlBleDevice.BleStatus.CONNECT_ERROR))
        } catch (e: Exception) {
            Log.e(TAG, "wait connected", e)
            // If checkConnection returns normally, the flow goes on as if the device had
            // connected.
            session.checkConnection(bleHelper, linkedSetOf(ErlBleDevice.WifiError.CONNECTION_FAIL), setOf(ErlBleDevice.WifiError.AUTH_FAIL))
        }
        try {
            Log.i(TAG, "wait high power after connection")
            setHighPower(3)
            session.waitHighPower(bleHelper)
        } catch (e: Exception) {
            Log.e(TAG, "wait high power timeout", e)
            throw VmErlBleException(VmErlBleReason.WIFI_WAIT_HIGH_POWER, e)
        }
        try {
            try {
                Log.i(TAG, "exit prov")
                session.connect(bleHelper)
                session.writeStatus(ErlBleDevice.BleStatus.EXIT, 5000L)
                // Level 4 is set only after EXIT has been written, so it marks a finished
                // provisioning.
                setHighPower(4)
            } catch (e: Exception) {
                Log.e(TAG, "exit prov failed", e)
                throw VmErlBleException(VmErlBleReason.CONNECT, e)
            }
        } finally {
            session.awaitIdle()
        }
    }

    /**
     * Works in three BLE phases: write SCAN, wait for IDLE, then reconnect and read the results.
     */
    suspend fun wifiScan() {
        val session = session ?: throw VmErlBleException(VmErlBleReason.INIT, null)
        try {
            Log.i(TAG, "wait high power before scan")
            setHighPower(LEVEL_1)
            delay(HIGH_POWER_TIMEOUT)
            session.waitHighPower(bleHelper)
        } catch (e: Exception) {
            Log.e(TAG, "wait high power timeout", e)
            throw VmErlBleException(VmErlBleReason.WIFI_WAIT_HIGH_POWER, e)
        }
        try {
            try {
                session.connect(bleHelper)
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.CONNECT, e)
            }
            try {
                Log.i(TAG, "wifi scan")
                setHighPower(LEVEL_2)
                session.writeStatus(ErlBleDevice.BleStatus.SCAN, 5000L)
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.READ_SERIAL, e)
            }
        } finally {
            session.awaitIdle()
        }
        try {
            Log.i(TAG, "wait scan results")
            // A fixed 15 s pause comes before waiting for IDLE; SCAN_ERROR counts as failure.
            delay(SCAN_TIMEOUT)
            session.waitStatus(bleHelper, setOf(ErlBleDevice.BleStatus.IDLE), setOf(ErlBleDevice.BleStatus.SCAN_ERROR))
        } catch (e: Exception) {
            throw VmErlBleException(VmErlBleReason.CONNECT, e)
        }
        val results = try {
            try {
                setHighPower(LEVEL_3)
                session.connect(bleHelper)
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.CONNECT, e)
            }
            try {
                Log.i(TAG, "get scan results")
                session.getScanResults()
            } catch (e: Exception) {
                throw VmErlBleException(VmErlBleReason.READ_SERIAL, e)
            }
        } finally {
            session.awaitIdle()
        }
        // The list is sorted by WifiItemComparator, and the field is written only when every phase
        // succeeded.
        scanResults = results.sortedWith(WifiItemComparator<ErlBleDevice.ScanEntry>())
    }

    /**
     * Writing LiveData.value must happen on the main thread, so the suspend steps that call this
     * must run there.
     */
    fun setHighPower(level: Int) {
        powerLevel.value = level
    }

    companion object {
        private const val TAG = "VMErlBle"
        private const val LEVEL_1 = 1
        private const val LEVEL_2 = 2
        private const val LEVEL_3 = 3
        /**
         * All three timeouts are milliseconds, used as fixed delays before polling the device.
         */
        private const val HIGH_POWER_TIMEOUT = 20000L
        private const val CONNECTION_TIMEOUT = 30000L
        private const val SCAN_TIMEOUT = 15000L
    }
}
