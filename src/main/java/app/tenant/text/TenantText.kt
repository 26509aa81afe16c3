package app.tenant.text

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import io.noties.markwon.Markwon
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Source of truth for the tenant's text catalog (`textId -> raw markup string`).
 *
 * Reads the catalog from [file] ([load]), can refresh it from [textsUrl] ([refresh])
 * and can write the current in-memory map out as JSON ([buildJson]).
 *
 * **Threading**: file and network I/O is suspend and dispatches on `Dispatchers.IO`;
 * in-memory access is guarded by a `synchronized(texts)` monitor.
 */
class TenantText(
    private val file: File,
    private val context: Markwon,
) {

    private val textsUrl: String = "https://tenant-texts.example/texts.json"

    private val texts = LinkedHashMap<String, String>()

    fun getTextOrFallback(id: String, fallback: String, vararg args: String): SpannableStringBuilder =
        formatText(synchronized(texts) { texts[id] } ?: fallback.also { Log.w("TenantText" , "missing tenant text id=$id")}, *args)

    fun findText(id: String, vararg args: String): SpannableStringBuilder? =
        formatText(
            synchronized(texts) { texts[id] } ?: run { Log.w("TenantText" , "missing tenant text id=$id"); return null },
            *args
        )

    /** The names the screens use for [findText]. */
    fun getText(id: String, vararg args: String): SpannableStringBuilder? = findText(id, *args)

    fun find(id: String, vararg args: String): SpannableStringBuilder? = findText(id, *args)

    fun getOpt(id: String, vararg args: String): SpannableStringBuilder? = findText(id, *args)

    suspend fun load() {
        // The stream is opened on the caller's thread, so a missing file throws before the IO
        // dispatch.
        val input = file.inputStream()
        val json = input.use { withContext(Dispatchers.IO) { input.bufferedReader().use { it.readText() } } }
        storeTexts(json)
    }

    /**
     * Fetches the texts from [textsUrl] and replaces the in-memory map with them.
     * An unsuccessful response throws; a response without a body leaves the map unchanged.
     */
    suspend fun refresh() {
        val client = OkHttpClient()
        val builder = Request.Builder()
        builder.url(textsUrl)
        val request = builder.build()
        val json = withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IllegalStateException(response.body?.string())
                }
                response.body?.string()
            }
        }
        json?:return
        storeTexts(json)
    }
    fun storeTexts(json: String){
        val obj = JSONObject(json)
        val map = LinkedHashMap<String, String>()
        // getString throws on a missing or non-convertible value, so one bad entry aborts the
        // whole store and the current texts stay unchanged.
        obj.keys().forEach { key -> map[key] = obj.getString(key) }
        // The new map is fully built before the lock is taken, so readers see either the old
        // catalog or the new one, never a partial mix.
        synchronized(texts) {
            texts.clear()
            texts.putAll(map)
        }
    }

    suspend fun buildJson() {
        val json = JSONObject()
        // The map is copied into JSON under the lock, while the file write runs outside it.
        synchronized(texts) {
            texts.forEach { (k, v) -> json.put(k, v) }
        }
        withContext(Dispatchers.IO) { file.writeText(json.toString()) }
    }

    /**
     * Replaces each `{index}` placeholder in [text] with the matching entry of [args] and
     * renders the result as markup into a [SpannableStringBuilder].
     */
    fun formatText(text: String, vararg args: String): SpannableStringBuilder {
        // Placeholders are replaced in index order on the running result, so an argument
        // containing "{1}" is itself replaced by a later argument. Example: "{0} of {1}" with
        // ("3", "5") gives "3 of 5".
        val replacedText : String = args.indices.fold(text){acc, index -> acc.replace("{$index}",args[index])}

        val instance = context
        // Markwon runs the plugins' preprocessing, parses the markup and renders it with the
        // plugins' beforeRender/afterRender hooks.
        val parser = instance.parse(replacedText)
        val builder = SpannableStringBuilder(instance.render(parser))
        // An empty render falls back to the placeholder-substituted text, not the original markup,
        // and only when that text is non-empty (STR builds the renderer with that fallback on).
        if (TextUtils.isEmpty(builder) && !TextUtils.isEmpty(replacedText)) return SpannableStringBuilder(replacedText)
        return builder
    }
}
