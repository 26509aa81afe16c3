/*
 * Gives Kotlin's null checks under two spellings each, all forwarding to r6.f_2. The
 * checkExpression and checkParameter pairs map to d and e; the two uninitialized-property names
 * map to k.
 */
package runtime;

import r6.f_2;

/**
 * Kotlin's null checks, the spelling some of the app's files import (see r6.f_2).
 */
public class Intrinsics {
    /**
     * Protected rather than private so that jvm.Intrinsics can extend it.
     */
    protected Intrinsics() {
    }

    public static void checkExpression(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        f_2.e(value, parameter);
    }

    public static void checkParameter(Object value, String parameter) {
        f_2.e(value, parameter);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        f_2.k(property);
    }

    public static void uninitialized(String property) {
        f_2.k(property);
    }
}
