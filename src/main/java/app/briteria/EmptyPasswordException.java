/*
 * Unchecked error thrown by applyCredentials when the chosen password is null or empty.
 */
package app.briteria;

public final class EmptyPasswordException extends NullPointerException {
    public EmptyPasswordException() {
        super("password is empty");
    }
}
