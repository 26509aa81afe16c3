/*
 * Returns o_2.c applied to the shared b_2 in b; it is the store source of ticViewModel and shares
 * that b_2 with the extras and factory providers.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
