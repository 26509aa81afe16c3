package q6;

/**
 * Kotlin's Function2, the spelling some of the app's coroutines implement (see p_2).
 */
public interface Function2<P1, P2, R> extends p_2<P1, P2, R> {
}
