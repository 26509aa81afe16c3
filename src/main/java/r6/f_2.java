/*
 * Forwards each call unchanged to the Kotlin runtime's Intrinsics, so the wrapper classes here
 * reach it through one place. Calls to d, e, b and k throw on null or uninitialized input, as the
 * Kotlin calls do.
 */
package r6;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under the names that the app's code calls.
 */
public final class f_2 {
    private f_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void k(String property) {
        // Always throws, so callers never continue past it.
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
