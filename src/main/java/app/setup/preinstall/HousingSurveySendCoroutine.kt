/*
 * Builds the housing survey JSON from the state and posts it through the current offer's request.
 */
package app.setup.preinstall

import l5.BuildingType
import org.json.JSONObject
import z5.VMAPI

/**
 * Sends the housing survey held by [survey] for the current offer.
 */
internal suspend fun VMAPI.housingSurveyCoroutine(survey: DeviceLocationState) {
    val offer = offer()
    // A missing housing type throws before any request is built.
    val type = survey.housingType.value ?: throw NullPointerException("type is null")

    // Distance is sent only for houses and meter location only for apartments, so an apartment
    // survey yields housingType and meterLocation only.
    val meterWifiDistance = if (survey.housingType.value == BuildingType.HOUSE) survey.meterWifiDistance.value?.name else null
    val meterLocation = if (survey.housingType.value == BuildingType.APARTMENT) survey.meterLocation.value?.name else null

    val params = JSONObject().also {
        it.put("housingType", type.name)
        meterWifiDistance?.let { v -> it.put("meterWifiDistance", v) }
        meterLocation?.let { v -> it.put("meterLocation", v) }
    }

    offer.request.also {
        it.addPathSegments("v1/sites/-/rtm-offer/housing-survey")
        it.post(params)
    }
}
