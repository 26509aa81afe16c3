package q6;

/**
 * Kotlin's Function1 under the name and method (f) that the app's Java lambdas use.
 */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R f(P value);

    @Override
    default R invoke(P value) {
        return f(value);
    }
}
