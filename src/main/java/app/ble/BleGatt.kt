package app.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.util.Log
import app.ble.scan.BleLogger
import app.ble.scan.DisconnectTask
import app.ble.scan.Peripheral
import app.ble.scan.ReadOperation
import app.ble.scan.RequestMtuOperation
import app.ble.scan.GattStatus
import app.ble.scan.WriteOperation
import app.ble.scan.WriteType
import app.tracking.EventQueue
import app.tracking.UnknownEventException
import java.util.UUID

/**
 * All GATT communication flows through standalone devices that keep their own event queue and
 * listener set.
 */
class BleGatt(

  /**
   * The peripheral device that can receive BLE instructions.
   */
  val peripheral: Peripheral

) {

  /**
   * The event queue for this device.
   */
  val events = EventQueue<BleEvent>()

  /**
   * Any listener that need to be triggered after an event is received.
   */
  val listeners = LinkedHashSet<GattListener>()

  /**
   * Cancels the connection with this peripheral and waits until the disconnection event is
   * received.
   */
  suspend fun disconnect(timeout: Long) {
    when {
      // With no gatt this only logs and returns without waiting.
      peripheral.gatt == null -> {
        BleLogger.log("g", Log.WARN, "cannot cancel connection because no connection attempt is made yet")
        return
      }
      // Already disconnected or disconnecting: nothing is sent, and the method returns without
      // waiting for HciStatusEvent.
      peripheral.state == BluetoothProfile.STATE_DISCONNECTED ||
        peripheral.state == BluetoothProfile.STATE_DISCONNECTING -> return
      else -> {
        // A pending cancel task is removed so it cannot run after this disconnect.
        peripheral.cancelTask?.let {
          peripheral.handler.removeCallbacks(it)
          peripheral.cancelTask = null
        }
        if (peripheral.state == BluetoothProfile.STATE_CONNECTING) {
          // While still connecting, the gatt is closed and DisconnectTask is posted to the
          // peripheral handler 50 ms later.
          peripheral.closeGatt()
          peripheral.handler.postDelayed(DisconnectTask(peripheral), 50L)
        } else {
          peripheral.closeGatt()
        }
      }
    }
    // HciStatusEvent reaches this queue through onHciStatus; the filter accepts only that type,
    // which the cast relies on.
    events.await(timeout) { it is HciStatusEvent } as HciStatusEvent
  }

  /**
   * Fires a callback event and loops over the listener.
   */
  fun dispatch(event: BleEvent) {
    // Every event is queued; listeners are called only for CharacteristicChangedEvent whose
    // service and characteristic UUIDs both match theirs.
    events.send(event)
    listeners.forEach {
      if (event is CharacteristicChangedEvent &&
        event.characteristic.service.uuid == it.serviceUuid &&
        event.characteristic.uuid == it.characteristicUuid
      ) {
        it.onCharacteristicChanged(event.value)
      }
    }
  }

  /**
   * Reads a value from a characteristic on a service in a connected peripheral.
   * @param serviceUuid unique identifier of a service.
   * @param characteristicUuid unique identifier of a characteristic.
   * @param timeout timeout value in milliseconds
   * @return the value of the characteristic
   * @throws EventNotQueuedException when the event is not queued successfully.
   * @throws IllegalArgumentException when the characteristics does not Support this read.
   * @throws UnknownEventException when the return queue sent an unexpected event.
   */
  suspend fun readCharacteristic(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    timeout: Long
  ): ByteArray {
    val characteristic = peripheral.findCharacteristic(serviceUuid, characteristicUuid)
    val queued = when {
      // A missing characteristic or a lost connection yields EventNotQueuedException; only a
      // characteristic without the read property throws IllegalArgumentException.
      characteristic == null -> false
      !peripheral.isConnected() -> {
        BleLogger.log("g", Log.ERROR, "peripheral not connected")
        false
      }
      (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_READ) == 0 -> {
        throw IllegalArgumentException("characteristic <${characteristic.uuid}> does not have read property")
      }
      else -> {
        val queued = ReadOperation(peripheral, characteristic)
        peripheral.enqueue(queued)
      }
    }
    if (!queued) {
      throw EventNotQueuedException()
    }
    return when (val event = events.await(timeout = timeout, CharacteristicEventFilter(serviceUuid, characteristicUuid))) {
      is CharacteristicChangedEvent -> {
        // A non-success status throws GattErrorException even though a value arrived.
        if (event.status != GattStatus.SUCCESS) {
          throw GattErrorException(event.status)
        }
        event.value
      }
      is HciStatusEvent -> {
        throw HciErrorException(event.status)
      }
      else -> {
        throw UnknownEventException(event)
      }
    }
  }

  /**
   * Requests a new MTU size for a peripheral.
   * @throws IllegalArgumentException when the mtu size is out of bounds.
   * @param mtu desired mtu value ranging from [23, 517].
   * @param timeout timeout value in milliseconds
   * @return negotiated mtu size
   * @throws EventNotQueuedException when the event is not queued successfully.
   * @throws UnknownEventException when the return queue sent an unexpected event.
   */
  suspend fun requestMtu(mtu: Int, timeout: Long): Int {
    // Both bounds are inclusive: 23 and 517 pass, 22 and 518 throw.
    require(mtu in 23..517) {
      "mtu must be between 23 and 517"
    }
    val queued = when {
      !peripheral.isConnected() -> {
        BleLogger.log("g", Log.ERROR, "peripheral not connected")
        false
      }
      else -> {
        val queued = RequestMtuOperation(peripheral, mtu)
        peripheral.enqueue(queued)
      }
    }
    if (!queued) {
      throw EventNotQueuedException()
    }
    // An HciStatusEvent, such as a disconnect during the request, ends the wait early.
    return when (val event = events.await(timeout) { it is GattValueEvent || it is HciStatusEvent }) {
      is GattValueEvent -> {
        if (event.status != GattStatus.SUCCESS) {
          throw GattErrorException(event.status)
        }
        // The result is the gattCode carried by the GattValueEvent that onMtuChanged dispatches.
        event.gattCode
      }
      is HciStatusEvent -> {
        throw HciErrorException(event.status)
      }
      else -> {
        throw UnknownEventException(event)
      }
    }
  }

  /**
   * Writes a value to a characteristic on a service in a connected peripheral.
   * @param serviceUuid unique identifier of a service.
   * @param characteristicUuid unique identifier of a characteristic.
   * @param value the new characteristic data to write
   * @param timeout timeout value in milliseconds
   * @throws EventNotQueuedException when the event is not queued successfully.
   * @throws IllegalArgumentException when the value is larger than the maximum write size.
   * @throws IllegalArgumentException when the write type is not supported.
   * @throws UnknownEventException when the return queue sent an unexpected event.
   */
  suspend fun writeCharacteristic(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    value: ByteArray,
    timeout: Long
  ) {
    // The write type is fixed, and only PROPERTY_WRITE is checked for it.
    val writeType = WriteType.WITH_RESPONSE
    val characteristic = peripheral.findCharacteristic(serviceUuid, characteristicUuid)
    val queued = when {
      characteristic == null -> false
      !peripheral.isConnected() -> {
        BleLogger.log("g", Log.ERROR, "peripheral not connected")
        false
      }
      // Size checks run after the lookup and connection checks, so an empty value on a
      // disconnected peripheral gives EventNotQueuedException. Accepted sizes are 1 to 512 bytes.
      value.isEmpty() -> {
        throw IllegalArgumentException("value byte array is empty")
      }
      value.size > 512 -> {
        throw IllegalArgumentException("value byte array is too long")
      }
      (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE) == 0 -> {
        throw IllegalArgumentException(
          "characteristic <${characteristic.uuid}> " +
          "does not support writeType '$writeType'"
        )
      }
      else -> {
        // A copy is queued so the caller changing `value` afterwards does not alter the write.
        val queued = WriteOperation(peripheral, value.copyOf(), characteristic)
        peripheral.enqueue(queued)
      }
    }
    if (!queued) {
      throw EventNotQueuedException()
    }
    // The wait ends on a CharacteristicReadEvent with matching service and characteristic UUIDs,
    // or on any HciStatusEvent.
    when (val event = events.await(timeout) { event -> when (event) {
      is CharacteristicReadEvent -> {
        event.characteristic.service.uuid == serviceUuid &&
        event.characteristic.uuid == characteristicUuid
      }
      else -> {
        event is HciStatusEvent
      }
    }}) {
      is CharacteristicReadEvent -> {
        if (event.status != GattStatus.SUCCESS) {
          throw GattErrorException(event.status)
        }
      }
      is HciStatusEvent -> {
        throw HciErrorException(event.status)
      }
      else -> {
        throw UnknownEventException(event)
      }
    }
  }

}
