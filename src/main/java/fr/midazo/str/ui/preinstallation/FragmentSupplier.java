/*
 * b returns exactly the fragment given at construction. OwnerSupplier wraps it, which makes that
 * fragment the owner for screen-scoped models.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

public final class FragmentSupplier extends g_2 implements a_2 {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object b() {
        return this.$this_viewModels;
    }
}
