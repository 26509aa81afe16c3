/*
 * Store-position supplier for the screen-scoped lookups in both fragments. b passes the shared
 * owner wrapper with an owner.viewModelStore label to o_2.c.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.o_2;

import h6.b_2;

import q6.a_2;

import r6.g_2;

public final class OwnerViewModelStoreSupplier extends g_2 implements a_2 {
    public final b_2 $owner$delegate;

    public OwnerViewModelStoreSupplier(b_2 lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object b() {
        return o_2.c(this.$owner$delegate, "owner.viewModelStore");
    }
}
