/*
 * Forwards to ActivityOwnerProvider and casts its result to o0_2; if X().X() is not an o0_2, b
 * throws ClassCastException.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class WaitOwnerProvider extends g_2 implements a_2 {
    public final a_2 provider;

    public WaitOwnerProvider(ActivityOwnerProvider activityOwnerProvider) {
        super(0);
        this.provider = activityOwnerProvider;
    }

    @Override
    public final Object b() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
