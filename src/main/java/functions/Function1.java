package functions;

/**
 * Kotlin's Function1, the spelling some of the app's Java lambdas implement.
 */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
