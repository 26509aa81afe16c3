// Stand-in for the logger of the BLE library behind app.ble.scan (Blessed's Logger), which is not
// served: only log(tag, level, msg), written to android.util.Log.
package app.ble.scan;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void log(String tag, int level, String msg) {
        Log.println(level, tag, msg);
    }
}
