/*
 * Unchecked error thrown by applyCredentials when the resolved network name is empty.
 */
package app.briteria;

public final class EmptySsidException extends NullPointerException {
    public EmptySsidException() {
        super("ssid is empty");
    }
}
