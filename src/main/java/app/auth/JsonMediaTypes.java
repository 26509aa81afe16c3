/*
 * Shared application/json media type, with no charset, for HttpClient request bodies.
 */
package app.auth;

import okhttp3.MediaType;

public final class JsonMediaTypes {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json");
}
