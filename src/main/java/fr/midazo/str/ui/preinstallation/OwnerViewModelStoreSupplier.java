/*
 * Store-position supplier for the screen-scoped lookups in both fragments. b passes the shared
 * owner wrapper with an owner.viewModelStore label to o_2.c.
 */
package fr.midazo.str.ui.preinstallation;


import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public OwnerViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
