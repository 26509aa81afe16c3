/*
 * Wraps an HTTP client to read a site's electricity data: live power, average power, consumption,
 * peak power, device identity and an MQTT configuration. Each public method uses the one shared
 * client in the same order. It sets the endpoint, then adds parameters, then sends a GET (or a
 * POST) and casts the reply to a JSONObject. A null reply raises MissingResponseException. The
 * JSON is then mapped into the small result classes declared in the class. Two calls running at
 * once on one instance would be configuring the same client object.
 */
package app.api

import app.auth.HttpClient
import org.json.JSONObject
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class ErlApi(private val client: HttpClient) {
    enum class ReadingCategory {
        INTRADAY, SMART_METER, LEGACY_INDEX, LOAD_CURVE, SENSOR
    }

    enum class MeterType {
        RTM, SMART_METER, LEGACY_METER, SELF_METER_READING, STEREO, SUPPLIER
    }

    enum class ActorType {
        RTM, MARKETER, SUPPLIER
    }

    class Consumption(val energy: Float?, val cost: Float?)

    class Consumptions(consumptions: ArrayList<Consumption>, units: LinkedHashMap<String, String>) {
        val consumptions: List<Consumption> = consumptions
    }

    class LivePower(val timestamp: ZonedDateTime, val value: Float)

    class AveragePower(val start: ZonedDateTime?, val value: Float?)

    class PowerAverages(averages: ArrayList<AveragePower>) {
        val averages: List<AveragePower> = averages
    }

    class DeviceInfo(val deviceId: String, val localKey: String)

    /**
     * Builds one LivePower per element of "livePowers", keeping array order, so an empty array
     * gives an empty list. Each "ts" must be ISO text with an offset for ZonedDateTime.parse, and
     * a missing "ts" or "value" key makes org.json throw JSONException.
     */
    suspend fun getLivePowers(): List<LivePower> {
        client.setEndpoint("v2/sites/-/elec-live-powers")
        val res = client.get() as JSONObject? ?: throw MissingResponseException()
        val livePowers = res.getJSONArray("livePowers")
        val list = mutableListOf<LivePower>()
        for (i in 0 until livePowers.length()) {
            val item = livePowers.getJSONObject(i)
            list.add(
                LivePower(ZonedDateTime.parse(item.getString("ts")), item.getDouble("value").toFloat())
            )
        }
        return list
    }

    suspend fun getAveragePowers(
        start: ZonedDateTime,
        end: ZonedDateTime,
        stepUnit: Int,
        stepValue: Int?
    ): PowerAverages {
        client.setEndpoint("v2/sites/-/elec-average-powers")
        val step = ChronoUnit.SECONDS
        // Truncating to seconds drops fractions before ISO_INSTANT prints the instant in UTC, so
        // 12:00:30.750+02:00 is sent as 10:00:30Z.
        client.addParam(("beginTs"), start.truncatedTo(step).format(DateTimeFormatter.ISO_INSTANT))
        client.addParam(("endTs"), end.truncatedTo(step).format(DateTimeFormatter.ISO_INSTANT))
        client.addQueryParameter(("stepUnit"), powerStepUnitName(stepUnit))
        // A null stepValue is sent as the text "null", since Kotlin's nullable toString returns
        // that word.
        client.addParam(("stepValue"), stepValue.toString())
        val res = client.get() as JSONObject? ?: throw MissingResponseException()
        val averagePowers = res.getJSONArray("averagePowers")
        val list = ArrayList<AveragePower>()
        if (averagePowers.length() > 0) {
            for (i in 0 until averagePowers.length()) {
                val item = averagePowers[i] as JSONObject
                val period = item.getJSONObject("period")
                val sstart = period.getString("startTime")
                val end = period.getString("endTime")
                val média = item.getFloatOrNull("value")
                // An empty "startTime" gives a null start; otherwise the instant is moved into the
                // device's default zone. A null value from "value" passes through as is.
                list += AveragePower(
                    start = if (!sstart.isNullOrEmpty()) ZonedDateTime.parse(sstart)
                        .withZoneSameInstant(ZoneId.systemDefault()) else null,
                    value = média
                )
                // The end time is parsed but not kept
                if (!end.isNullOrEmpty()) {
                    ZonedDateTime.parse(end)
                        .withZoneSameInstant(ZoneId.systemDefault())
                }
            }
        }
        // The reply must carry a "unit" object, because getJSONObject throws JSONException when it
        // is absent or null.
        val units = res.getJSONObject("unit").getStringOrNull("value")
        return PowerAverages(list)
    }

    suspend fun getConsumptions(
        start: ZonedDateTime,
        end: ZonedDateTime,
        stepUnit: Int,
        stepValue: Int?,
        sources: List<MeterType>,
        indexCategories: List<ReadingCategory>,
        includeStandingCharge: Boolean,
    ): Consumptions {
        client.setEndpoint("v2/sites/-/consumptions")
        val step = ChronoUnit.SECONDS
        client.addParam(("beginTs"), start.truncatedTo(step).format(DateTimeFormatter.ISO_INSTANT))
        client.addParam(("endTs"), end.truncatedTo(step).format(DateTimeFormatter.ISO_INSTANT))
        client.addQueryParameter(("stepUnit"), consumptionStepUnitName(stepUnit))
        client.addParam(("stepValue"), stepValue.toString())
        // Enum names are joined by commas, so [SMART_METER, RTM] becomes "SMART_METER,RTM", and an
        // empty list sends an empty string.
        client.addParam(("sources"), sources.joinToString(","))
        client.addParam(("indexCategories"), indexCategories.joinToString(","))
        client.addParam(("withLoadCurveCompletion"), false.toString())
        val res = client.get() as JSONObject? ?: throw MissingResponseException()
        val consos = res.getJSONArray("consumptions")
        val list = ArrayList<Consumption>()
        if (consos.length() > 0) {
            for (i in 0 until consos.length()) {
                val item = consos[i] as JSONObject
                val period = item.getJSONObject("period")
                val start = period.getString("startTime")
                val end = period.getString("endTime")
                // In org.json, isNull is true for both a missing key and JSON null, so either case
                // leaves energy null.
                val energy =
                    if (!item.isNull("energyMeter")) item.getJSONObject("energyMeter")
                        .getFloatOrNull("total") else null
                // A missing total or standing charge counts as 0. With total 12.5 and
                // standingCharge 2.0, the cost is 12.5 when the charge is included and 10.5 when
                // it is not. A cost object that has neither field gives 0 rather than null.
                val cost =
                    if (!item.isNull("cost")) item.getJSONObject("cost").let { costJson ->
                        val total = costJson.getFloatOrNull("total") ?: 0f
                        val standingCharge = costJson.getFloatOrNull("standingCharge") ?: 0f
                        if (includeStandingCharge)
                            total
                        else
                            total - standingCharge
                    } else null
                // The period bounds are parsed but not kept
                if (!start.isNullOrEmpty()) {
                    ZonedDateTime.parse(start)
                }
                if (!end.isNullOrEmpty()) {
                    ZonedDateTime.parse(end)
                }
                list += Consumption(
                    (energy), (cost)
                )
            }
        }
        // The map stays empty when "units" is absent. When it is present, both keys are always
        // set, and a missing unit is stored as an empty string.
        val units = LinkedHashMap<String, String>().also {
            if (!res.isNull("units")) {
                it["cost"] = res.getJSONObject("units").getStringOrNull("cost") ?: ""
                it["energyMeter"] = res.getJSONObject("units").getStringOrNull("energyMeter") ?: ""
            }
        }
        return Consumptions(list, units)
    }

    // The backend takes step units by name; the callers number them: averages by 2 (minutes, the
    // window being a chart interval in minutes), consumptions by 1 to 4 (one step spans the
    // year, the month, today or the last hour that the caller asks for, and reads as its first
    // entry).
    private fun powerStepUnitName(stepUnit: Int): String = when (stepUnit) {
        1 -> ChronoUnit.SECONDS
        2 -> ChronoUnit.MINUTES
        else -> ChronoUnit.HOURS
    }.name

    /**
     * 1 to 3 map to "YEARS", "MONTHS" and "DAYS". Any other number, including 4, is sent as
     * "HOURS".
     */
    private fun consumptionStepUnitName(stepUnit: Int): String = when (stepUnit) {
        1 -> ChronoUnit.YEARS
        2 -> ChronoUnit.MONTHS
        3 -> ChronoUnit.DAYS
        else -> ChronoUnit.HOURS
    }.name

    /**
     * Returns null when "maxMaxPower" is missing or JSON null. Otherwise it returns a pair of the
     * peak's time and value. The time is null when "date" is empty or absent, and it keeps the
     * offset given in the reply rather than converting to the local zone.
     */
    suspend fun getMaxPowers(
        start: ZonedDateTime,
        end: ZonedDateTime,
        categories: List<ReadingCategory>
    ): Pair<ZonedDateTime?, Float?>? {
        client.setEndpoint("v3/sites/-/elec-max-powers")
        val step = ChronoUnit.SECONDS
        client.addParam(("beginTs"), start.truncatedTo(step).format(DateTimeFormatter.ISO_INSTANT))
        client.addParam(("endTs"), end.truncatedTo(step).format(DateTimeFormatter.ISO_INSTANT))
        client.addParam(("categories"), categories.joinToString(","))
        val res = client.get() as JSONObject? ?: throw MissingResponseException()
        if (res.isNull("maxMaxPower")) return null
        // This cast throws ClassCastException if "maxMaxPower" is present but is not a JSON
        // object.
        val max = res.get("maxMaxPower") as JSONObject
        return Pair((max.getStringOrNull("date")?.let { if (it.isNotEmpty()) ZonedDateTime.parse(it) else null }), (max.getFloatOrNull("value")))
    }

    suspend fun getInfo(): DeviceInfo {
        client.setEndpoint("v1/sites/-/rtm-offer/device")
        val res = client.get() as JSONObject? ?: throw MissingResponseException()
        // Both "deviceId" and "localKey" are required, and getString throws JSONException if
        // either is missing.
        return DeviceInfo(res.getString("deviceId"), res.getString("localKey"))
    }

    suspend fun getMqttConfig(): String {
        client.setEndpoint("v1/sites/-/rtm-offer/device/mqtt-config")
        // Posts with a null body and gives back the whole reply, re-serialized by
        // JSONObject.toString as compact JSON text, rather than parsing it into fields.
        val res = client.post(null) as JSONObject? ?: throw MissingResponseException()
        return res.toString()
    }

}
