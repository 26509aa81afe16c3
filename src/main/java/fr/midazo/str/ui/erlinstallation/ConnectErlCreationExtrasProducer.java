/*
 * Creation-extras producer for erlViewModel. It reads the shared lazy owner and, when that owner
 * also implements HasDefaultViewModelProviderFactory, returns the owner's default creation extras.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class ConnectErlCreationExtrasProducer extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ConnectErlCreationExtrasProducer(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = valueOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) valueOf : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // Never returns null. An owner that does not implement the interface gives null from the
        // cast, the extras stay null, and CreationExtras.Empty.INSTANCE is returned; an owner that
        // reports null extras ends the same way.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
