/*
 * Navigation arguments that carry one required int code. fromBundle reads the code from a Bundle,
 * and instances compare by that code alone.
 */
package app.briteria;

import android.os.Bundle;

public final class UIInstallationErrorArgs implements androidx.navigation.NavArgs {
    public final int code;

    public UIInstallationErrorArgs(int code) {
        this.code = code;
    }

    public static final UIInstallationErrorArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(UIInstallationErrorArgs.class.getClassLoader());
        // The key must be present. A missing code throws IllegalArgumentException instead of
        // defaulting, and a present key is read with getInt.
        if (!bundle.containsKey("code")) {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        int code = bundle.getInt("code");
        return new UIInstallationErrorArgs(code);
    }

    @Override
    public final String toString() {
        return "UIInstallationErrorArgs(code=" + code + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UIInstallationErrorArgs)) {
            return false;
        }
        UIInstallationErrorArgs args = (UIInstallationErrorArgs) other;
        return code == args.code;
    }

    @Override
    public final int hashCode() {
        // The code itself is the hash, for example code 7 hashes to 7, which agrees with equals
        // comparing only the code.
        return code;
    }
}
