/*
 * b calls the wrapped producer's b and casts the result to ViewModelStoreOwner. A producer
 * yielding anything else fails with ClassCastException at that point.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class OwnerSupplier extends g_2 implements a_2 {
    public final a_2 $ownerProducer;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.$ownerProducer = fragmentSupplier;
    }

    @Override
    public final Object b() {
        return (ViewModelStoreOwner) this.$ownerProducer.b();
    }
}
