/*
 * Returns f_2.a applied to the held fragment in b; UIWaitErlCharged builds its VMAPI holder with
 * this as the factory source.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;
import androidx.activity.f_2;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final q_2 fragment;

    public ActivityFactoryProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
