/*
 * Sits in the creation-extras position of the activity-level lookups despite its name. b returns
 * n() of V() on the held fragment, read only when b is called.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
