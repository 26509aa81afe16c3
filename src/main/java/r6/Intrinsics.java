package r6;

/**
 * Kotlin's null and equality checks, the spelling some of the app's files import (see f_2).
 */
public class Intrinsics {
    protected Intrinsics() {
    }

    public static boolean a(Object first, Object second) {
        return f_2.a(first, second);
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
