/*
 * Returns o_2.c applied to the shared b_2; it is the store source of erlViewModel in
 * UITicInstallation, so that model lives in the store of that owner.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class ParentOwnerStoreProvider extends g_2 implements a_2 {
    public final Lazy owner;

    public ParentOwnerStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object b() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
