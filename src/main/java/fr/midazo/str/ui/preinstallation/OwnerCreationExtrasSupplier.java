/*
 * Produces creation extras from the owner held in the shared wrapper. When that owner also
 * implements HasDefaultViewModelProviderFactory, its n() result is used. Otherwise the fixed value
 * b1.a_2.a_3.b is returned.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public OwnerCreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (valueOf instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) valueOf;
        } else {
            factoryOwner = null;
        }
        CreationExtras creationExtras = null;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // The fallback covers two cases: an owner that is a plain ViewModelStoreOwner, and an
        // owner whose n() yields null. Either way callers get that value instead of null.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
