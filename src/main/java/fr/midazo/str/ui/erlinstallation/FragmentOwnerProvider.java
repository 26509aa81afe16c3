/*
 * Forwards to the wrapped FragmentProvider and casts the result to o0_2; a fragment that is not an
 * o0_2 makes b throw ClassCastException.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public FragmentOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
