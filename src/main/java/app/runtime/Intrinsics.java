package app.runtime;

import r6.f_2;

/**
 * Kotlin's null check, the spelling one of the app's files imports (see r6.f_2).
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        f_2.e(value, parameter);
    }
}
