/*
 * Returns the held fragment unchanged from invoke(); UIUserCookies wraps it in OwnerSupplier, so the
 * owner chain starts at that fragment.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FragmentSupplier extends Lambda implements Function0 {
    private final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
