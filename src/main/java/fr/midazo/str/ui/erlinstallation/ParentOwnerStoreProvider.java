/*
 * Returns o_2.c applied to the shared b_2; it is the store source of erlViewModel in
 * UITicInstallation, so that model lives in the store of that owner.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentOwnerStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ParentOwnerStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
