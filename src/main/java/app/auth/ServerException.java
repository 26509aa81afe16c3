package app.auth;

import org.json.JSONObject;

/**
 * Exception thrown when operations on the REST server failed
 */
public final class ServerException extends RuntimeException {
    /**
     * Code passed by the caller; it also appears in the message text.
     */
    public final int code;

    public ServerException(int code, JSONObject error) {
        super("REST code=" + code + " error=" + error);
        this.code = code;
    }
}
