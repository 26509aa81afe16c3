package androidx.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Helpers that the app's view-model providers call under these names.
 */
public final class f_2 {
    private f_2() {
    }

    /** The factory of [fragment]'s activity ([expression] names it in the null check). */
    public static ViewModelProvider.Factory a(Fragment fragment, String expression) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        r6.f_2.d(factory, expression);
        return factory;
    }

    /** A builder that starts with [text]. */
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
