/*
 * Returns the hosting activity's default creation extras from invoke(); requireActivity() throws
 * IllegalStateException if called while the fragment is detached.
 */
package fr.midazo.str.ui.userSpace;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ViewModelOwnerStoreSupplier extends Lambda implements Function0 {
    private final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    ViewModelOwnerStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
