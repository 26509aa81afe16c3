/*
 * No-argument supplier that returns the default creation extras of the held fragment's activity,
 * evaluated anew on every invoke() call.
 */
package app.faq;

public final class ActivityStoreProvider extends r6.g_2 implements q6.a_2 {

    public final androidx.fragment.app.Fragment fragment;

    public ActivityStoreProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
