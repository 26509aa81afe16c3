/*
 * Returns from invoke() the result of f_2.a for the held fragment, labelled as the activity's default
 * factory; UIUserCookies passes it as the third supplier.
 */
package fr.midazo.str.ui.userSpace;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.activity.f_2;

final class ViewModelFactorySupplier extends Lambda implements Function0 {
    private final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
