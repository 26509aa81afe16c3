/*
 * Supplies the factory for the CookiesViewModel lazy. It prefers the default factory of the owner
 * taken from the held lazy and otherwise falls back to the fragment's own default factory. The
 * fragment and the owner lazy are held separately, so the fallback still works when the owner does
 * not implement HasDefaultViewModelProviderFactory.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OwnerFactorySupplier extends Lambda implements Function0 {
    private final Fragment fragment;
    private final Lazy ownerLazy;

    /**
     * Returns the owner's default factory, falling back to the fragment's default factory.
     */
    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        final HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory factory;
        if ((factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null) != null) {
            // A null factory from the owner is treated like a missing one and falls through to the
            // fragment.
            if ((factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                return factory;
            }
        }

        // Fragment.getDefaultViewModelProviderFactory throws IllegalStateException on a detached
        // fragment, so this path needs the fragment attached.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }

    OwnerFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }
}
