/*
 * Store producer for erlViewModel. invoke passes the shared lazy owner and the text
 * "owner.viewModelStore" to o_2.c and returns the result unchanged.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConnectErlViewModelStoreProducer extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ConnectErlViewModelStoreProducer(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}
