package functions;

/**
 * A lambda without arguments (Kotlin's Function0), the name the app's view-model providers use.
 */
public interface ActionProvider<R> extends Function0<R> {
}
