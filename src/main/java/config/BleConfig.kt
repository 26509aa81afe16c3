package config

/**
 * BLE settings of the ERL link: the MTU that ErlBleDevice.connect requests.
 */
object BleConfig {
    const val mtu = 128
}
