// Stand-in for the analytics SDK's first-launch tracker (not served): the stored-date format and
// the Listener that adds "days since first launch" values.
package stats;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class FirstLaunchTracker {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public interface Listener {
        void addDaysSinceFirstLaunch(SharedPreferences prefs, SharedPreferences.Editor editor, EventSink sink) throws java.text.ParseException;
    }
}
