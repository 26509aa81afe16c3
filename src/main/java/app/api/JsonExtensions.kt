package app.api

import org.json.JSONObject

/** The string at [name], or null when the key is absent or JSON null. */
fun JSONObject.getStringOrNull(name: String): String? =
    if (has(name) && !isNull(name)) getString(name) else null

/** The number at [name] as a Float, or null when the key is absent or JSON null. */
fun JSONObject.getFloatOrNull(name: String): Float? =
    if (has(name) && !isNull(name)) getDouble(name).toFloat() else null
