/*
 * Sets the offer's delivery status to SEALED through the offer API.
 */
package app.faq

import app.subscription.DeliveryStatusInfo
import z5.VMAPI

suspend fun VMAPI.update() {
    val offerApi = offer()
    offerApi.updateStatus(
        DeliveryStatusInfo.OfferStateType.SEALED,
        null
    )
}
