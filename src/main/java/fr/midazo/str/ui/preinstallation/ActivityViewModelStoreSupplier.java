/*
 * Supplies the store for activity-level lookups. b passes the held fragment and a
 * requireActivity().viewModelStore label to e_2.d and returns the result, so nothing is resolved
 * until b runs.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
