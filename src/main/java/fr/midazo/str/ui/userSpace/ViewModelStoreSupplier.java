/*
 * Returns from invoke() the result of e_2.d for the held fragment, labelled as the activity's
 * view-model store; UIUserCookies passes it first.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ViewModelStoreSupplier extends Lambda implements Function0 {
    private final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
