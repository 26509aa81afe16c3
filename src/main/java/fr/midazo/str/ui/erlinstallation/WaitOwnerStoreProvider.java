/*
 * Returns o_2.c applied to the shared b_2; the ErlBleViewModel of UIWaitErlCharged is kept in this
 * store, which belongs to the owner from X().X().
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class WaitOwnerStoreProvider extends g_2 implements a_2 {
    public final Lazy owner;

    public WaitOwnerStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object b() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
