// Stand-in for the analytics SDK's stored-value writer (not served): record(editor, category,
// (key, value)) writes the value into the SDK's preferences through the given editor.
package stats;

import android.content.SharedPreferences;
import android.util.Pair;

public final class EventSink {
    public void record(SharedPreferences.Editor editor, AnalyticsEvent.Category category, Pair<String, ?> value) {
        editor.putString(value.first, String.valueOf(value.second));
    }
}
