/*
 * Checked exception that pairs a numeric code with a cause; both are stored and written into the
 * message text.
 */
package app.briteria;

public final class VmErlBleException extends Exception {
    public final int code;
    public final Throwable cause;

    public VmErlBleException(int code, Throwable cause) {
        super("VMErlBle code=" + code + " error=" + cause);
        this.code = code;
        this.cause = cause;
    }

    /**
     * Takes the code from reason.getCode() and delegates to the int constructor.
     */
    public VmErlBleException(VmErlBleReason reason, Throwable cause) {
        this(reason.getCode(), cause);
    }
}
