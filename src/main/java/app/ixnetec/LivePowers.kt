package app.ixnetec

import z5.VMAPI

/**
 * Asks the ERL of the current site to stream its live powers (POST `v1/sites/-/rtm-offer/device/live`),
 * which elec-live-powers then returns (UIUserDevice's check, ConnectionFragment every 20 s).
 */
suspend fun VMAPI.setLivePowers() {
    val request = offer().request
    request.addPathSegments("v1/sites/-/rtm-offer/device/live")
    request.post<Any?>(null)
}
