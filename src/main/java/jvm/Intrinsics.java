package jvm;

import r6.f_2;

/**
 * Kotlin's null and equality checks, the spelling some of the app's files import:
 * runtime.Intrinsics's members and areEqual.
 */
public final class Intrinsics extends runtime.Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return f_2.a(first, second);
    }
}
