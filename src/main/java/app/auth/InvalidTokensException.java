package app.auth;

/**
 * Exception thrown when getting invalid tokens from OpenID
 */
public final class InvalidTokensException extends IllegalArgumentException {
    /**
     * Fixed message, used when a token is missing.
     */
    public InvalidTokensException() {
        super("invalid tokens");
    }
}
