/*
 * Returns the held fragment unchanged from b(); UIUserCookies wraps it in OwnerSupplier, so the
 * owner chain starts at that fragment.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

final class FragmentSupplier extends g_2 implements a_2 {
    private final Fragment fragment;

    @Override
    public final Object b() {
        return this.fragment;
    }

    FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
