/*
 * Third member of the activity-level trio, used in the factory position. b hands the held fragment
 * and a requireActivity().defaultViewModelProviderFactory label to f_2.a and returns the result
 * unchanged.
 */
package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.activity.f_2;

public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
