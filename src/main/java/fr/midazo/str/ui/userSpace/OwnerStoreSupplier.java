/*
 * Returns o_2.c applied to the owner lazy, labelled as that owner's view-model store;
 * UIUserCookies passes it first for CookiesViewModel.
 */
package fr.midazo.str.ui.userSpace;


import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OwnerStoreSupplier extends Lambda implements Function0 {
    private final Lazy ownerLazy;

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }

    OwnerStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
