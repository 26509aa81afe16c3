/*
 * Casts the fragment from ParentFragmentProvider to o0_2 in b; this feeds the b_2 that
 * erlViewModel's store, extras and factory providers all read.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ParentOwnerProvider(ParentFragmentProvider parentFragmentProvider) {
        super(0);
        this.provider = parentFragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
