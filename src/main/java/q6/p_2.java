package q6;

/**
 * Kotlin's Function2 under the name and method (c) that the app's Java coroutines use.
 */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R c(P1 first, P2 second);

    @Override
    default R invoke(P1 first, P2 second) {
        return c(first, second);
    }
}
