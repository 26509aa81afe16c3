package jvmsupport;

/**
 * Kotlin's null checks, the spelling one of the app's files imports: r6.Intrinsics's members.
 */
public final class Intrinsics extends r6.Intrinsics {
    private Intrinsics() {
    }
}
