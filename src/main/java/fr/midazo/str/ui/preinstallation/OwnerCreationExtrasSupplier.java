/*
 * Produces creation extras from the owner held in the shared wrapper. When that owner also
 * implements HasDefaultViewModelProviderFactory, its n() result is used. Otherwise the fixed value
 * b1.a_2.a_3.b is returned.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import h6.b_2;

import q6.a_2;

import r6.g_2;

public final class OwnerCreationExtrasSupplier extends g_2 implements a_2 {
    public final b_2 $owner$delegate;

    public OwnerCreationExtrasSupplier(b_2 lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object b() {
        ViewModelStoreOwner valueOf = q2.a_2.e(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (valueOf instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) valueOf;
        } else {
            factoryOwner = null;
        }
        b1.a_2 creationExtras = null;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.n();
        }
        // The fallback covers two cases: an owner that is a plain ViewModelStoreOwner, and an
        // owner whose n() yields null. Either way callers get that value instead of null.
        return creationExtras == null ? b1.a_2.a_3.b : creationExtras;
    }
}
