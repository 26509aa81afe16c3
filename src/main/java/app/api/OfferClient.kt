/*
 * Reads a site's offer, its delivery status and its subscribed power from JSON endpoints, and
 * sends status changes and report orders back. Every method works through the one shared
 * HttpClient: it sets a path on the client, then executes or posts. Calls therefore change shared
 * request state and should not overlap. Both readers map the status and reason strings onto enum
 * entries by exact name, falling back to UNKNOWN and OTHER. A null response body makes each reader
 * throw MissingResponseException.
 */
package app.api

import app.auth.HttpClient
import app.model.DeliveryStatusInfo
import app.subscription.DeliveryStatusInfo.OfferStateType
import app.subscription.DeliveryStatusInfo.StatusReason as ReasonType
import app.model.DeviceDetails
import app.model.DeviceItem
import app.subscription.PowerWindow
import app.tracking.AudioChannel
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.UUID

class OfferClient(val request: HttpClient) {

    val userRequestKey = "APP_USER_REQUEST"
    val tag = "C1C2"


    @Throws(JSONException::class)
    suspend fun getOffer(): DeviceItem {
        request.setPath("v1/sites/-/rtm-offer")
        val offer = request.execute<JSONObject?>() ?: throw MissingResponseException()

        // Each part that is present is followed by a space, and absent parts are skipped. So title
        // "Mr", no first name and last name "Doe" gives "Mr Doe". When there is no last name, a
        // trailing space remains.
        val firstName = offer.getStringOrNull("title")?.let { "$it " }.orEmpty() +
                offer.getStringOrNull("firstName")?.let { "$it " }.orEmpty() +
                offer.getStringOrNull("lastName").orEmpty()
        // A string that is not a valid UUID makes fromString throw IllegalArgumentException.
        val trackingId = offer.getStringOrNull("trackingId")?.let { UUID.fromString(it) }
        // Both address objects are required; org.json's getJSONObject throws JSONException when
        // one is missing.
        val siteAddress = offer.getJSONObject("siteAddress")
        val personAddress = offer.getJSONObject("personAddress")
        // An absent or JSON-null currentStatus leaves status and reason null, so they resolve to
        // UNKNOWN and OTHER below.
        val currentStatus =
            if (!offer.isNull("currentStatus")) offer.getJSONObject("currentStatus") else null
        // If currentStatus is present but has no "status" key, getString throws.
        val status = currentStatus?.getString("status")
        val reason = currentStatus?.getStringOrNull("reason")

        val linky = if (!offer.isNull("linkyInfo")) offer.getJSONObject("linkyInfo") else null
        // TRI only when typeCode is one of these four strings. A missing linkyInfo gives a null
        // code, which is not in the list and so yields MONO.
        val audioChannel =
            if (linky?.getStringOrNull("typeCode") in listOf("63", "68", "71", "76")) AudioChannel.TRI else AudioChannel.MONO


        // Only the exact string CUSTOMER_ENROLED marks the user as converted; any other value, or
        // none, gives false.
        val isConverted = offer.getStringOrNull("userType") == "CUSTOMER_ENROLED"

        val siteDetails = DeviceDetails(
            siteAddress.getStringOrNull("addressLines"),
            siteAddress.getStringOrNull("zipCode"),
            siteAddress.getStringOrNull("city")
        )

        val personDetails = DeviceDetails(
            personAddress.getStringOrNull("addressLines"),
            personAddress.getStringOrNull("zipCode"),
            personAddress.getStringOrNull("city")
        )

        return DeviceItem(
            firstName,
            siteDetails,
            personDetails,
            offer.getStringOrNull("adco"),
            offer.getStringOrNull("requestDate")?.let {
                // Expects year-month-day digits; a string in another format throws
                // DateTimeParseException.
                DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(it, LocalDate.FROM)
            },
            offer.getStringOrNull("deliveryTrackingUrl"),
            trackingId,
            offer.getStringOrNull("ticReportState")?.let { Tag.parse(it) } ?: 0,
            DeliveryStatusInfo(
                status?.let {
                    // Names are compared exactly and case-sensitively, so an unrecognised status
                    // becomes UNKNOWN instead of failing.
                    OfferStateType.entries.firstOrNull { entry -> entry.name == it }
                        ?: OfferStateType.UNKNOWN
                } ?: OfferStateType.UNKNOWN,
                currentStatus?.getStringOrNull("date")?.let { ZonedDateTime.parse(it) },
                reason?.let {
                    ReasonType.entries.firstOrNull { entry -> entry.name == it }
                        ?: ReasonType.OTHER
                } ?: ReasonType.OTHER
            ),
            audioChannel,
            isConverted
        )
    }

    suspend fun getStatus(): DeliveryStatusInfo {
        request.setPath("v1/sites/-/rtm-offer/status")
        val root = request.execute<JSONObject?>() ?: throw MissingResponseException()

        // Unlike getOffer, a missing "status" here throws instead of defaulting to UNKNOWN.
        val status = root.getString("status")
        val reason = root.getStringOrNull("reason")
        val date = root.getStringOrNull("date")?.let { ZonedDateTime.parse(it) }
        return DeliveryStatusInfo(
            OfferStateType.entries.firstOrNull { it.name == status }
                ?: OfferStateType.UNKNOWN,
            date,
            reason?.let {
                ReasonType.entries.firstOrNull { entry -> entry.name == it }
                    ?: ReasonType.OTHER
            } ?: ReasonType.OTHER
        )
    }

    suspend fun getSubscribedPower(): PowerWindow.PowerContractRequestResult {
        request.setPath("v2/sites/-/elec-contracts")
        val root = request.execute<JSONObject?>() ?: throw MissingResponseException()
        val contracts = root.getJSONArray("contracts")
        // An empty contract list throws here, which also guarantees that first() below has an
        // element.
        if (contracts.length() == 0) throw NullPointerException("missing contract")
        val aptContracts = mutableListOf<PowerWindow>()
        for (i in 0 until contracts.length()) {
            val c = contracts.getJSONObject(i)
            val param = c.getJSONObject("supplyContractParameters")
            // Every contract must carry a parseable zoned "date", or parsing throws.
            val day = ZonedDateTime.parse(c.getString("date"))
            // SUBSCRIBED_POWER is a string that must convert to an Int, otherwise
            // NumberFormatException. It is rounded up to the next tier, so 5 becomes SIX and 15
            // becomes EIGHTEEN; values of 3 or less and values above 36 both give THREE.
            aptContracts.add(
                PowerWindow(
                    day,
                    when (param.getString("SUBSCRIBED_POWER").toInt()) {
                        in Int.MIN_VALUE..3 -> PowerWindow.PowerContractRequestResult.THREE
                        in 4..6 -> PowerWindow.PowerContractRequestResult.SIX
                        in 7..9 -> PowerWindow.PowerContractRequestResult.NINE
                        in 10..12 -> PowerWindow.PowerContractRequestResult.TWELVE
                        in 13..18 -> PowerWindow.PowerContractRequestResult.EIGHTEEN
                        in 19..24 -> PowerWindow.PowerContractRequestResult.TWENTY_FOUR
                        in 25..30 -> PowerWindow.PowerContractRequestResult.THIRTY
                        in 31..36 -> PowerWindow.PowerContractRequestResult.THIRTY_SIX
                        else -> PowerWindow.PowerContractRequestResult.THREE
                    }
                )
            )
        }
        // Sorting by recipient in descending order puts the largest first, and that entry's
        // location is returned.
        aptContracts.sortByDescending { it.recipient }
        return aptContracts.first().location
    }

    suspend fun updateStatus(status: OfferStateType, reason: String?) {
        val json = JSONObject()
        // The enum name is sent as it is; the reason key is left out of the body entirely when it
        // is null.
        json.put("status", status.name)
        if (reason != null) {
            json.put("reason", reason)
        }
        request.setPath("v1/sites/-/rtm-offer/status")
        request.post<Any?>(json)
    }

    /** Orders the TIC report (the offer's ticReportState becomes ORDERED). */
    suspend fun postTicReportOrder() {
        request.addPathSegments("v1/sites/-/rtm-offer/tic-report")
        request.post<Any?>(null)
    }

    /** Cancels the TIC report order (ticReportState CANCELLED). */
    suspend fun cancelTicReportOrder() {
        request.addPathSegments("v1/sites/-/rtm-offer/tic-report")
        // Sends a DELETE with no body to the same tic-report path used for ordering.
        request.request<Any?>("DELETE", null)
    }
}
