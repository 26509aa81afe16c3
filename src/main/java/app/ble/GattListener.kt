package app.ble

import java.util.UUID

/**
 * Listener of the value changes of one characteristic, called by [BleGatt.dispatch].
 */
interface GattListener {
    val serviceUuid: UUID
    val characteristicUuid: UUID
    fun onCharacteristicChanged(value: ByteArray)
}
