/*
 * Returns o_2.c applied to the shared b_2; the ErlBleViewModel of UIWaitErlCharged is kept in this
 * store, which belongs to the owner from X().X().
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WaitOwnerStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public WaitOwnerStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
