/*
 * b returns exactly the fragment given at construction. OwnerSupplier wraps it, which makes that
 * fragment the owner for screen-scoped models.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
