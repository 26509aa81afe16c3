package app.briteria

import app.tracking.ErrorCode

/**
 * The step of ErlBleViewModel that failed, with the error code shown to the user.
 */
enum class VmErlBleReason(val error: ErrorCode) {
    INIT(ErrorCode.ERL_NOT_FOUND),
    GET_DEVICE_INFO(ErrorCode.GET_DEVICE_INFO_FAILED),
    CONNECT(ErrorCode.ERL_CONNECT_FAILED),
    READ_SERIAL(ErrorCode.READ_ERL_FAILURE),
    CHECK_DEVICE_ID(ErrorCode.SERIAL_MISMATCH),
    GET_MQTT_CONFIG(ErrorCode.GET_MQTT_CONFIG_FAILED),
    WIFI_WAIT_HIGH_POWER(ErrorCode.WAIT_HIGH_POWER),
    MQTT_CONFIG(ErrorCode.WRITE_ERL_FAILED);

    val code: Int get() = error.code
}
