/*
 * Store-position supplier for the screen-scoped lookups in both fragments. b passes the shared
 * owner wrapper with an owner.viewModelStore label to o_2.c.
 */
package fr.midazo.str.ui.preinstallation;


import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class OwnerViewModelStoreSupplier extends g_2 implements a_2 {
    public final Lazy $owner$delegate;

    public OwnerViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object b() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
