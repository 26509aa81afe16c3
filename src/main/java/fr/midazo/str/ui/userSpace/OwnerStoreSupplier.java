/*
 * Returns o_2.c applied to the owner lazy, labelled as that owner's view-model store;
 * UIUserCookies passes it first for CookiesViewModel.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.o_2;

import h6.b_2;

import q6.a_2;

import r6.g_2;

final class OwnerStoreSupplier extends g_2 implements a_2 {
    private final b_2 ownerLazy;

    @Override
    public final Object b() {
        return o_2.c(this.ownerLazy, "owner.viewModelStore");
    }

    OwnerStoreSupplier(b_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
