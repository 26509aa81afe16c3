/*
 * Helpers for building URL query strings: appendParam adds a parameter to a Uri.Builder only when
 * the value is non-null, and buildQuery joins key=value pairs with '&', form-encoding only the
 * values as UTF-8.
 */
package app.auth.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UrlUtils {
    public static void appendParam(Uri.Builder builder, String key, Object value) {
        if (value == null) {
            return;
        }
        String stringValue = value.toString();
        if (stringValue == null) {
            return;
        }
        builder.appendQueryParameter(key, value.toString());
    }

    public static String buildQuery(HashMap<String, String> params) {
        Set<Map.Entry<String, String>> entries = params.entrySet();
        ArrayList<String> fragments = new ArrayList<>();

        // Pair order follows HashMap iteration, not insertion order, and keys are written
        // unencoded; an empty map gives an empty string.
        for (Map.Entry<String, String> entry : entries) {
            fragments.add(((String) entry.getKey()) + "=" + encode(entry.getValue()));
        }

        return TextUtils.join("&", fragments);
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException("Unable to encode using UTF-8");
        }
    }
}
