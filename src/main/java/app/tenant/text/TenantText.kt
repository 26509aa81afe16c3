package app.tenant.text

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import calls.HttpCall
import http.HttpClient
import http.HttpRequest
import inlines.TextSource
import java.io.File
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import markup.BlockHandler
import markup.DefaultVisitorFactory
import markup.MarkupParser
import markup.SpanStore
import markup.TextRenderContext
import org.json.JSONObject
import parsing.LineParser
import parsing.TextSink
import props.TextBuilder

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
    private val context: TextRenderContext,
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

    suspend fun load() {
        // The stream is opened on the caller's thread, so a missing file throws before the IO
        // dispatch.
        val input = file.inputStream()
        val json = withContext(Dispatchers.IO) { input.bufferedReader().use { it.readText() } }
        storeTexts(json)
    }

    /**
     * Fetches the texts from [textsUrl] and replaces the in-memory map with them.
     * An unsuccessful response throws; a response without a body leaves the map unchanged.
     */
    suspend fun refresh() {
        val client = HttpClient()
        val builder = HttpRequest.Builder()
        builder.url(textsUrl)
        val request = HttpRequest(builder)
        val json = withContext(Dispatchers.IO) {
            HttpCall(client, request, false).execute().use { response ->
                if (!response.isSuccess) {
                    throw IllegalStateException(response.body?.text())
                }
                response.body?.text()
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
        val textPreProcessed = instance.plugins.fold(replacedText) { acc, h -> h.process(acc) }

        val line = instance.parser

        val lineParser = LineParser(line.blockParsers,line.inlineParser,line.delimiterProcessors)
        var start = 0
        while (true) {
            var i = -1
            for (j in start..textPreProcessed.lastIndex) {
                if (textPreProcessed[j] == '\n' || textPreProcessed[j] == '\r') {
                    i = j
                    break
                }
            }
            if (i == -1) {
                // Text with no further line break parses its remainder as the last line; empty
                // input parses no line at all.
                if (textPreProcessed.isNotEmpty() && (start == 0 || start < textPreProcessed.length)) lineParser.parseLine(
                    textPreProcessed.substring(start)
                )
                break
            }


            lineParser.parseLine(textPreProcessed.substring(start, i))
            // Treat a "\r\n" pair as a single line break.
            start = i + 1
            // A lone '\r' or '\n' ends one line; "\r\n" is skipped as one break, so "a\r\nb"
            // parses as "a" and "b" with no empty line between.
            if (start < textPreProcessed.length && textPreProcessed[i] == '\r' && textPreProcessed[start] == '\n') {
                start = i + 2
            }
        }

        run {

            // The still-open block has to be finalized before inline parsing, or its content would
            // not reach the inline pass.
            lineParser.finalizeBlock(lineParser.activeBlock)
            val source = TextSource(lineParser.processors,lineParser.definitions)

            val textSink = TextSink(source)
            for (listener in lineParser.blocks) listener.parseInlines(textSink)

        }

        // The fold's accumulator is ignored, so the result is whatever the last post-processor
        // returns; with no post-processors it is the document itself.
        val parser = line.postProcessors.fold(lineParser.documentBlock.document) { acc, coord -> coord.process() }

        instance.plugins.forEach { h -> h.beforeRender() }

        val cfg = instance.visitorFactory as DefaultVisitorFactory

        val markupParser = MarkupParser(cfg.configuration,TextBuilder(), SpanStore(), Collections.unmodifiableMap((cfg.builder as MarkupParser.Builder).handlers),BlockHandler())

        parser.accept(markupParser)
        instance.plugins.forEach { h -> h.afterRender() }

        val store = markupParser.output
        val builder = SpanStore.SpanBuilder(store.text)
        for (span in store.spans) {
            builder.setSpan(span.what, span.start, span.end, span.flags)
        }
        // An empty render falls back to the placeholder-substituted text, not the original markup,
        // and only when the context enables it and that text is non-empty.
        if (TextUtils.isEmpty(builder) && instance.fallbackToRawInput && !TextUtils.isEmpty(replacedText)) return SpannableStringBuilder(replacedText)
        return builder
    }
}
