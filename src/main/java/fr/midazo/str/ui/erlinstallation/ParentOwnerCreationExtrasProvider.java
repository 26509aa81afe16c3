/*
 * Gives the creation extras for erlViewModel. The owner's n() is returned only when the owner from
 * the b_2 is an androidx.lifecycle.g_2 and n() is not null; otherwise b1.a_2.a_3.b is returned.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentOwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ParentOwnerCreationExtrasProvider(Lazy lazy) {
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
        // A non-g_2 owner and a null n() both end in the constant, so the caller never receives
        // null.
        return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
    }
}
