package jvmsupport;

import r6.f_2;

/**
 * Kotlin's null checks, the spelling one of the app's files imports (see r6.f_2).
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void d(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void e(Object value, String parameter) {
        f_2.e(value, parameter);
    }

    public static void k(String property) {
        f_2.k(property);
    }
}
