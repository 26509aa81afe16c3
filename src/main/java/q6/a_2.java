package q6;

/**
 * Kotlin's Function0 under the name and method (b) that the app's Java lambdas use.
 */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
