package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ble.scan.BleManager
import app.ble.scan.HciStatus
import app.ble.scan.GattStatus
import app.ble.scan.Peripheral
import app.ble.scan.PeripheralCallback
import app.ble.scan.ScanFailure
import app.ble.scan.CentralManagerCallback
import app.tracking.EventQueue

/**
 * Coroutines helper for dealing with Bluetooth low energy peripherals.
 */
class BleHelper(context: Context) {

  /**
   * The main event queue.
   */
  private val events = EventQueue<BleEvent>()

  /**
   * Devices with a pending or active connection, keyed by their peripheral.
   */
  val devices = LinkedHashMap<Peripheral, BleGatt>()

  /**
   * Low level BLE callback handler.
   */
  private val gattCallback = object : PeripheralCallback {

    override fun onCharacteristicChanged(
      peripheral: Peripheral,
      value: ByteArray,
      characteristic: BluetoothGattCharacteristic,
      status: GattStatus
    ) {
      // Callbacks for a peripheral missing from `devices` are dropped, so only devices registered
      // through connect receive GATT events.
      val device = devices[peripheral] ?: return
      device.dispatch(CharacteristicChangedEvent(value, characteristic, status))
    }

    override fun onCharacteristicRead(
      peripheral: Peripheral,
      value: ByteArray,
      characteristic: BluetoothGattCharacteristic,
      status: GattStatus
    ) {
      val device = devices[peripheral] ?: return
      device.dispatch(CharacteristicReadEvent(value, characteristic, status))
    }

    override fun onMtuChanged(peripheral: Peripheral, gattCode: Int, status: GattStatus) {
      val device = devices[peripheral] ?: return
      device.dispatch(GattValueEvent(gattCode, status))
    }

    override fun onCharacteristicWritten(peripheral: Peripheral, gattCode: Int, status: GattStatus) {
      val device = devices[peripheral] ?: return
      device.dispatch(GattStatusEvent(status))
    }

    override fun onReady(peripheral: Peripheral) {
      val device = devices[peripheral] ?: return
      // StopEvent signals readiness; it is what the second wait in connect completes on.
      device.dispatch(StopEvent())
    }

  }

  /**
   * Low level BLE event return.
   */
  val central = BleManager(context, object : CentralManagerCallback {

    override fun onHciStatus(peripheral: Peripheral, status: HciStatus) {
      // Removing the device here means later callbacks for this peripheral are ignored until
      // connect registers it again.
      val device = devices.remove(peripheral) ?: return
      device.dispatch(HciStatusEvent(status))
    }

    override fun onScanResult(peripheral: Peripheral, scanResult: ScanResult) {
      // Each result wraps the peripheral in a new BleGatt that is not yet in `devices`, so it
      // receives no callbacks until it is passed to connect.
      val device = BleGatt(peripheral)
      events.send(ScanResultEvent(device, scanResult))
    }

    override fun onScanFailed(scanFailure: ScanFailure) {
      events.send(ScanFailureEvent(scanFailure))
    }

    override fun onScanStopped(code: Int) {
      events.send(ScanStopped())
    }

    override fun onConnected(peripheral: Peripheral) {
      val device = devices[peripheral] ?: return
      events.send(ConnectionEvent(device))
    }

    override fun onConnectionFailed(peripheral: Peripheral, status: HciStatus) {
      // The failed device is unregistered; connect's first wait turns this event into
      // HciErrorException.
      val device = devices.remove(peripheral) ?: return
      events.send(HciFailureEvent(device, status))
    }

  }, Handler(Looper.getMainLooper()))

  /**
   * Connects to a peripheral and waits until the device is ready.
   */
  suspend fun connect(device: BleGatt, timeout: Long) {
    // Registered before central.connect so callbacks that arrive during connection already find
    // the device.
    devices[device.peripheral] = device
    central.connect(device.peripheral, gattCallback)
    // Stage one waits on the shared queue for the link result; stage two waits on the device
    // queue, where onReady dispatches.
    when (val event = events.await(timeout) { it is ConnectionEvent || it is HciFailureEvent }) {
      is ConnectionEvent -> {}
      is HciFailureEvent -> throw HciErrorException(event.status)
      else -> throw BleScanException(event)
    }
    when (val event = device.events.await(timeout) { it is StopEvent || it is HciStatusEvent }) {
      is StopEvent -> {}
      is HciStatusEvent -> throw HciErrorException(event.status)
      else -> throw BleScanException(event)
    }
  }

  /**
   * Suspends scanning until we find a peripheral or a scan error has occurred.
   * This starts scanning for the type filter and returns the scan result.
   * @param filters a non-empty set of scan filters
   * @param timeout timeout value in milliseconds
   * @return the device found by the scan.
   * @throws IllegalArgumentException when filter list is empty.
   * @throws ScanFailedException when a scan error has occurred.
   */
  suspend fun search(filters: List<ScanFilter>, timeout: Long): BleGatt {
    // An empty list fails here, before any scan is started.
    require(filters.isNotEmpty()) {
      "at least one scan filter must be supplied"
    }
    central.startScan(filters, central.settings, central.scanPolicy)
    val event = try {
      events.await(timeout) { it is ScanResultEvent || it is ScanFailureEvent }
    } finally {
      // Scanning is stopped before the event is inspected, so a ScanFailureEvent also leaves the
      // scan off.
      central.stopScan()
    }
    return when (event) {
      is ScanResultEvent -> event.owner
      is ScanFailureEvent -> throw ScanFailedException(event.failure)
      else -> throw BleScanException(event)
    }
  }

}
