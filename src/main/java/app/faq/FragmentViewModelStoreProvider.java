/*
 * No-argument supplier that, on each b() call, returns what androidx.activity.e_2.d gives for the
 * held fragment and the message string passed with it.
 */
package app.faq;

public final class FragmentViewModelStoreProvider extends r6.g_2 implements q6.a_2 {

    public final androidx.fragment.app.q_2 fragment;

    public FragmentViewModelStoreProvider(androidx.fragment.app.q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return androidx.activity.e_2.d(fragment, "requireActivity().viewModelStore");
    }
}
