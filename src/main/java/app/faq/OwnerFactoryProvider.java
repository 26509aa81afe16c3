/*
 * Supplies a value from whichever owner is available, preferring the lazily resolved owner and
 * falling back to the held fragment.
 */
package app.faq;

public final class OwnerFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.fragment.app.Fragment owner;

    public final kotlin.Lazy lazyOwner;

    public OwnerFactoryProvider(androidx.fragment.app.Fragment fragment, kotlin.Lazy lazy) {
        super(0);
        this.owner = fragment;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory;
        androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = null;
        if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
        }
        // The resolved owner's default factory is used when that owner is a
        // HasDefaultViewModelProviderFactory and the factory is non-null. Any other case,
        // including an owner that is not one, uses the fragment's default factory.
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
        }
        r6.f_2.d(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
