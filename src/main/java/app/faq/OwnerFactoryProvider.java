/*
 * Supplies a value from whichever owner is available, preferring the lazily resolved owner and
 * falling back to the held fragment.
 */
package app.faq;

public final class OwnerFactoryProvider extends r6.g_2 implements q6.a_2 {

    public final androidx.fragment.app.q_2 owner;

    public final h6.b_2 lazyOwner;

    public OwnerFactoryProvider(androidx.fragment.app.q_2 fragment, h6.b_2 lazy) {
        super(0);
        this.owner = fragment;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object b() {
        androidx.lifecycle.l0_2.b_2 defaultViewModelProviderFactory;
        androidx.lifecycle.o0_2 storeOwner = q2.a_2.e(lazyOwner);
        androidx.lifecycle.g_2 factoryOwner = null;
        if (storeOwner instanceof androidx.lifecycle.g_2) {
            factoryOwner = (androidx.lifecycle.g_2) storeOwner;
        }
        // The resolved owner's m() is used when that owner is an androidx.lifecycle.g_2 and m() is
        // non-null. Any other case, including an owner that is not a g_2, uses owner.m().
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.m()) == null) {
            defaultViewModelProviderFactory = owner.m();
        }
        r6.f_2.d(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
