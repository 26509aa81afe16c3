package app.auth;

import m7.r_2;
import n7.c_2;

public final class JsonMediaTypes {
    /**
     * Carries no charset parameter, so request appends one before encoding.
     */
    public static final r_2 JSON_MEDIA_TYPE = c_2.a("application/json");
}
