/*
 * Creation-extras producer for siteViewModel. Each invoke returns the hosting activity's default
 * creation extras, so the fragment must be attached when the view model is first read.
 */
package fr.midazo.str.ui.authentication;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
