/*
 * Gives the creation extras for ticViewModel. When the owner from the b_2 is an
 * androidx.lifecycle.g_2, its n() is returned; otherwise the constant b1.a_2.a_3.b is returned.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        boolean hasFactory = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory;
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = null;
        if (hasFactory) {
            factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
        }
        androidx.lifecycle.viewmodel.CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // The constant is used both when the owner is not a g_2 and when its n() yields null, so b
        // never returns null.
        return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
    }
}
