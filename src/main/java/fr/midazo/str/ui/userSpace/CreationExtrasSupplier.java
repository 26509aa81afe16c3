/*
 * Supplies the creation extras for the CookiesViewModel lazy, using the owner taken out of the
 * held lazy. An owner that implements HasDefaultViewModelProviderFactory and returns non-null
 * extras gives its own. Any other owner, or one that returns null, gets the shared b1.a_2.a_3.b
 * value instead.
 */
package fr.midazo.str.ui.userSpace;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CreationExtrasSupplier extends Lambda implements Function0 {
    private final Lazy ownerLazy;

    /**
     * Returns the owner's default creation extras, or the empty extras when the owner has none.
     */
    @Override
    public final Object invoke() {
        // The owner is read on each call rather than in the constructor, so it is resolved only
        // when the view model first asks for extras.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        final HasDefaultViewModelProviderFactory factoryOwner;
        // The cast is done only after the instanceof check, so owners without default factory data
        // skip straight to the fallback.
        if ((factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null) != null) {
            final CreationExtras extras;
            if ((extras = factoryOwner.getDefaultViewModelCreationExtras()) != null) {
                return extras;
            }
        }
        return CreationExtras.Empty.INSTANCE;
    }

    CreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
