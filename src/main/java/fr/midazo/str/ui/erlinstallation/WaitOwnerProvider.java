/*
 * Forwards to ActivityOwnerProvider and casts its result to o0_2; if X().X() is not an o0_2, b
 * throws ClassCastException.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WaitOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public WaitOwnerProvider(ActivityOwnerProvider activityOwnerProvider) {
        super(0);
        this.provider = activityOwnerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
