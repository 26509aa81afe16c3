package app.setup.preinstall

import app.subscription.DeliveryStatusInfo.OfferStateType
import z5.VMAPI
import l5.DeliveryStatusInfo.OfferStateType

/**
 * Marks the current offer as consented.
 */
internal suspend fun VMAPI.setConsented() {
    val offer = offer()
    // Sets the current offer to CONSENTED with no extra data.
    offer.updateStatus(OfferStateType.CONSENTED, null)
}
