// Stand-in for the analytics SDK's number-text helper (not served): normalizeNumber turns a
// locale-formatted decimal ("6,1") into one Double.parseDouble reads ("6.1").
package stats;

public final class StringUtils {
    private StringUtils() {}

    public static String normalizeNumber(String text) {
        return text.replace(',', '.');
    }
}
