/*
 * Returns f_2.a applied to the held fragment from b; UITicInstallation uses it as the factory
 * source of its VMAPI holder, so the shared model is created with it.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.activity.f_2;
import androidx.fragment.app.q_2;

import q6.a_2;

import r6.g_2;

public final class ActivityViewModelFactoryProvider extends g_2 implements a_2 {
    public final q_2 fragment;

    public ActivityViewModelFactoryProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return f_2.a(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
