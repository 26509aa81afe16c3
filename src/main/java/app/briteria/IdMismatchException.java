/*
 * Checked exception whose message is always the fixed text id mismatch.
 */
package app.briteria;

public final class IdMismatchException extends Exception {
    public IdMismatchException() {
        super("id mismatch");
    }
}
