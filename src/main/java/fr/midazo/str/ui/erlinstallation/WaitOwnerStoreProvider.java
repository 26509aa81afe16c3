/*
 * Returns o_2.c applied to the shared b_2; the ErlBleViewModel of UIWaitErlCharged is kept in this
 * store, which belongs to the owner from X().X().
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.o_2;

import h6.b_2;

import q6.a_2;

import r6.g_2;

public final class WaitOwnerStoreProvider extends g_2 implements a_2 {
    public final b_2 owner;

    public WaitOwnerStoreProvider(b_2 lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object b() {
        return o_2.c(this.owner, "owner.viewModelStore");
    }
}
