package app.runtime;

/**
 * Kotlin's null check, the spelling one of the app's files imports: runtime.Intrinsics's members.
 */
public final class Intrinsics extends runtime.Intrinsics {
    private Intrinsics() {
    }
}
