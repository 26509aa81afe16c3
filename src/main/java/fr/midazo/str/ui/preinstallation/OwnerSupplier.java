/*
 * b calls the wrapped producer's b and casts the result to ViewModelStoreOwner. A producer
 * yielding anything else fails with ClassCastException at that point.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.$ownerProducer = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
