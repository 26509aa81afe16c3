package functions;

/**
 * Kotlin's Function0, the spelling some of the app's Java lambdas implement.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
