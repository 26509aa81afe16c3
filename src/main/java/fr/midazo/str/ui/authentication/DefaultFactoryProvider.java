/*
 * Factory producer for siteViewModel. Each invoke passes the captured fragment and the text
 * "requireActivity().defaultViewModelProviderFactory" to f_2.a and returns its result unchanged.
 */
package fr.midazo.str.ui.authentication;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.activity.f_2;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
