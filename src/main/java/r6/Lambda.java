package r6;

/**
 * Kotlin's Lambda base, the spelling some of the app's Java lambdas extend (see r6.g_2).
 */
public abstract class Lambda<R> extends r6.g_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
