/*
 * Casts the fragment from ParentFragmentProvider to o0_2 in b; this feeds the b_2 that
 * erlViewModel's store, extras and factory providers all read.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class ParentOwnerProvider extends g_2 implements a_2 {
    public final a_2 provider;

    public ParentOwnerProvider(ParentFragmentProvider parentFragmentProvider) {
        super(0);
        this.provider = parentFragmentProvider;
    }

    @Override
    public final Object b() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
