/*
 * Returns the hosting activity's default creation extras from b(); requireActivity() throws
 * IllegalStateException if called while the fragment is detached.
 */
package fr.midazo.str.ui.userSpace;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import q6.a_2;
import r6.g_2;

final class ViewModelOwnerStoreSupplier extends g_2 implements a_2 {
    private final Fragment fragment;

    @Override
    public final Object b() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    ViewModelOwnerStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
