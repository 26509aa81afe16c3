/*
 * Navigation arguments with one optional flag, wrongPass, which defaults to false.
 */
package app.briteria;

import android.os.Bundle;

public final class WifiSetupArgs implements androidx.navigation.NavArgs {
    public final boolean wrongPass;

    public WifiSetupArgs() {
        this(false);
    }

    public static final WifiSetupArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(WifiSetupArgs.class.getClassLoader());
        // A missing wrongPass key yields false, the same value the no-argument constructor sets.
        boolean wrongPass = bundle.containsKey("wrongPass") ? bundle.getBoolean("wrongPass") : false;
        return new WifiSetupArgs(wrongPass);
    }

    public WifiSetupArgs(boolean wrongPass) {
        this.wrongPass = wrongPass;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiSetupArgs)) {
            return false;
        }
        WifiSetupArgs args = (WifiSetupArgs) other;
        return wrongPass == args.wrongPass;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so equal flags always give equal hashes.
        int hash = this.wrongPass ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public final String toString() {
        return "UIWifiSetupArgs(wrongPass=" + wrongPass + ")";
    }
}
