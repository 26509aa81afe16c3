/*
 * Orders BLE scan entries by descending signal strength, strongest first.
 */
package app.briteria

import app.ble.ErlBleDevice

class WifiItemComparator<T> : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int =
        compareValues((rhs as ErlBleDevice.ScanEntry).rssi, (lhs as ErlBleDevice.ScanEntry).rssi)
}
