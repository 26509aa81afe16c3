package androidx.activity;

import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * Small helpers that the app's code calls under these names.
 */
public final class m_2 {
    private m_2() {
    }

    /** [text] followed by [value]. */
    public static String e(String text, Object value) {
        return text + value;
    }

    /** Navigates [controller] by the action [actionId] with [args]. */
    public static void f(NavController controller, int actionId, Bundle args) {
        controller.navigate(actionId, args);
    }
}
