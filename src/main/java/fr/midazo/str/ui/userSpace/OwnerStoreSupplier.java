/*
 * Returns o_2.c applied to the owner lazy, labelled as that owner's view-model store;
 * UIUserCookies passes it first for CookiesViewModel.
 */
package fr.midazo.str.ui.userSpace;


import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

final class OwnerStoreSupplier extends g_2 implements a_2 {
    private final Lazy ownerLazy;

    @Override
    public final Object b() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }

    OwnerStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
