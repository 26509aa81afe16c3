package app.tenant.text

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

/**
 * The JSON helpers SiteStore writes the AuthState with (AppAuth's own are not public): the same
 * shapes AuthState.jsonDeserialize reads back.
 */
object JsonUtil {
    fun put(json: JSONObject, field: String, value: Any) {
        json.put(field, value)
    }

    /** Leaves the field out when [value] is null; a Uri is written as its string. */
    fun putIfNotNull(json: JSONObject, field: String, value: Any?) {
        if (value == null) return
        json.put(field, if (value is Uri) value.toString() else value)
    }

    fun mapToJsonObject(map: Map<String, String>): JSONObject = JSONObject(map as Map<*, *>)

    fun toJsonArray(values: Iterable<*>): JSONArray = JSONArray().also { array ->
        values.forEach { array.put(it.toString()) }
    }
}
