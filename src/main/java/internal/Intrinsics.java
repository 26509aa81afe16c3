package internal;

import r6.f_2;

/**
 * Kotlin's null and equality checks, the spelling some of the app's files import: r6.Intrinsics's
 * members and two long names.
 */
public final class Intrinsics extends r6.Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        f_2.e(value, parameter);
    }
}
