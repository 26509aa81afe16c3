/*
 * No-argument supplier that, on each invoke() call, returns the view model store of the held
 * fragment's activity.
 */
package app.faq;

public final class FragmentViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelStoreProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
