// Stand-in for the analytics SDK's time/text helpers (not served): now() and isEmpty(text).
package stats;

public final class TimeUtils {
    private TimeUtils() {}

    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
