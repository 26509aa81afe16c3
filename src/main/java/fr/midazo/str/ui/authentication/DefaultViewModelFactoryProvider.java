/*
 * Factory producer for statusViewModel. Like DefaultFactoryProvider, it returns, unchanged, what
 * f_2.a yields for the captured fragment and the
 * "requireActivity().defaultViewModelProviderFactory" text.
 */
package fr.midazo.str.ui.authentication;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.activity.f_2;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
