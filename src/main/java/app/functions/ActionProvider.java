package app.functions;

/**
 * Another spelling of functions.ActionProvider.
 */
public interface ActionProvider<R> extends functions.ActionProvider<R> {
}
