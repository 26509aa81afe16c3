/*
 * Forwards to the wrapped FragmentProvider and casts the result to o0_2; a fragment that is not an
 * o0_2 makes b throw ClassCastException.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class FragmentOwnerProvider extends g_2 implements a_2 {
    public final a_2 provider;

    public FragmentOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object b() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
