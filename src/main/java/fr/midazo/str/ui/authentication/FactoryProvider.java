/*
 * Creation-extras producer for statusViewModel. invoke returns the hosting activity's default
 * creation extras, and requireActivity() throws if the fragment is not attached.
 */
package fr.midazo.str.ui.authentication;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
