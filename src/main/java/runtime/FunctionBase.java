package runtime;

/**
 * Kotlin's Lambda base, the spelling some of the app's Java lambdas extend (see r6.g_2).
 */
public abstract class FunctionBase<R> extends r6.g_2<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
