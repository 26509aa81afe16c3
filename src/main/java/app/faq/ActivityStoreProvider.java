/*
 * No-argument supplier that returns the default creation extras of the held fragment's activity,
 * evaluated anew on every invoke() call.
 */
package app.faq;

public final class ActivityStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public ActivityStoreProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
