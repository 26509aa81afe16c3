/*
 * Forwards each b() call to the wrapped supplier, so when given a FragmentSupplier it yields that
 * supplier's fragment.
 */
package fr.midazo.str.ui.userSpace;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

final class OwnerSupplier extends g_2 implements a_2 {
    private final a_2 supplier;

    @Override
    public final Object b() {
        return this.supplier.b();
    }

    OwnerSupplier(FragmentSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }
}
