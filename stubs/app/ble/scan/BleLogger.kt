// The BLE library's logger (stand-in: Logger) under the name the app's Kotlin GATT code imports.
package app.ble.scan

typealias BleLogger = Logger
