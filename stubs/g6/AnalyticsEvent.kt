// Stand-in for the analytics SDK's tracker (not served): only the members STR calls. It records
// what the app sends (events, configuration, visitor) instead of sending it anywhere.
package g6

import android.content.Context

class AnalyticsEvent(val context: Context) {
    val dispatcher = Dispatcher()

    /** Names of the events sent, in order. */
    val sent: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun send(name: String) {
        sent.add(name)
    }

    companion object {
        @JvmStatic
        var instance: AnalyticsEvent? = null
    }
}
