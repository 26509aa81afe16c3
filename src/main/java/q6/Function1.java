package q6;

/**
 * Kotlin's Function1, the spelling some of the app's lambdas implement (see l_2).
 */
public interface Function1<P, R> extends l_2<P, R> {
}
