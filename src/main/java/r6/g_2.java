package r6;

/**
 * Kotlin's Lambda base under the name that the app's Java lambdas extend.
 */
public abstract class g_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public g_2(int arity) {
        super(arity);
    }
}
