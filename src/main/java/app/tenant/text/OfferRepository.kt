/*
 * Keeps a map of boolean feature flags keyed by string id. The map is filled from a local JSON
 * file by load or from a remote JSON document by refresh, and serializeFlags writes it back to
 * that file. Both loaders end in parseFlags, which replaces the whole map, so the last successful
 * load wins. isEnabled reads the map and falls back to FeatureFlags defaults.
 */
package app.tenant.text

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File

class OfferRepository(val file: File) {
    val url = "https://api.flags.example/ff.json"
    val flags = mutableMapOf<String, Boolean>()
    fun isEnabled(featureId: Int): Boolean {
        // Falls back to the feature's default value when the flag is unknown
        return flags[FeatureFlags.idOf(featureId)] ?: run {
            Log.w("FeatureFlipping", "missing feature id=${FeatureFlags.idOf(featureId)}")
            FeatureFlags.defaultOf(featureId)
        }
    }

    suspend fun load() {
        val stream = file.inputStream()
        withContext(Dispatchers.IO) {
            stream.bufferedReader().use { it.readText() }
        }.let { parseFlags(it) }

    }

    suspend fun refresh() {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A failed response throws with the response body as the message, and the
                    // flags stay as they were.
                    throw IllegalStateException(response.body?.string())
                }
                response.body?.string()
            }
        }?.let { parseFlags(it) }
    }

    /**
     * The whole map is built before clear runs, so malformed JSON throws and leaves the previous
     * flags in place. Each value is read as text, so a JSON true or "TRUE" gives true and anything
     * else gives false.
     */
    fun parseFlags(json: String) {
        JSONObject(json).let {
            it.keys().asSequence()
                .map { key ->
                    key to it.getString(key).toBoolean()
                }
        }.toMap().let { map ->
            flags.clear()
            flags.putAll(map)
        }
    }

    suspend fun serializeFlags() {
        var obj = JSONObject()
        flags.forEach {
            obj.put(it.key, it.value)
        }
        withContext(Dispatchers.IO) {
            file.writeText(obj.toString())
        }
    }
}
