package app.ble

/**
 * Sent when the central stopped scanning.
 */
class ScanStopped : BleEvent
