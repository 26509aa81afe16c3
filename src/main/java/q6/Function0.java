package q6;

/**
 * Kotlin's Function0, the spelling some of the app's lambdas implement (see a_2).
 */
public interface Function0<R> extends a_2<R> {
}
