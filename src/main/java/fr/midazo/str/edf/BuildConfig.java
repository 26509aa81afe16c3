package fr.midazo.str.edf;

/** The build's constants (no Gradle here to generate this class). */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.139";
}
