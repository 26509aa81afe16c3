/*
 * Forwards each invoke() call to the wrapped supplier, so when given a FragmentSupplier it yields that
 * supplier's fragment.
 */
package fr.midazo.str.ui.userSpace;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OwnerSupplier extends Lambda implements Function0 {
    private final Function0 supplier;

    @Override
    public final Object invoke() {
        return this.supplier.invoke();
    }

    OwnerSupplier(FragmentSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }
}
