package runtime;

/**
 * Kotlin's Lambda, under the spelling some of the app's Java lambdas extend.
 */
public abstract class FunctionBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
