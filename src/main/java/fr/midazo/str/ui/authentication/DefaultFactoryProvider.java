/*
 * Factory producer for siteViewModel. Each invoke passes the captured fragment and the text
 * "requireActivity().defaultViewModelProviderFactory" to f_2.a and returns its result unchanged.
 */
package fr.midazo.str.ui.authentication;

import androidx.activity.f_2;
import androidx.fragment.app.Fragment;

import functions.Function0;

import runtime.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return f_2.a(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
