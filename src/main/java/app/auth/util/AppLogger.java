/*
 * Writes messages to the Android log under one fixed tag through a lazily created, synchronized
 * singleton. The threshold is computed once, when the instance is built, and log drops anything
 * below it; debug and warn pass Android's DEBUG (3) and WARN (5) priorities.
 */
package app.auth.util;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "AppAuth";
    public static AppLogger instance;
    public final int level;

    public AppLogger() {
        // Walk down from the highest priority to find the lowest one still loggable for the tag.
        int i;
        for (i = 7; i >= 2; --i) {
            if (!Log.isLoggable(TAG, i)) {
                break;
            }
        }
        // Example: if priorities 7 to 4 are loggable and 3 is not, the loop breaks at 3 and level
        // is 4; if 7 already fails, level is 8 and nothing logs.
        this.level = i + 1;
    }

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    public final void log(int priority, Exception exception, String format, Object... args) {
        if (this.level > priority) {
            return;
        }
        if (args.length >= 1) {
            format = String.format(format, args);
        }
        String log_message = format;
        if (exception != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(format);
            builder.append("\n");
            builder.append(Log.getStackTraceString(exception));
            log_message = builder.toString();
        }
        Log.println(priority, TAG, log_message);
    }

    public static void debug(String format, Object... args) {
        AppLogger logger = AppLogger.getInstance();
        logger.log(3, null, format, args);
    }

    public static void warn(String format, Object... args) {
        AppLogger logger = AppLogger.getInstance();
        logger.log(5, null, format, args);
    }
}
