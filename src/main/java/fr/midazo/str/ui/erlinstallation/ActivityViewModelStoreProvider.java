/*
 * Holds a fragment and, in b, returns e_2.d applied to it with a descriptive label;
 * UITicInstallation passes it as the store source of its VMAPI holder.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;
import q6.a_2;
import r6.g_2;

public final class ActivityViewModelStoreProvider extends g_2 implements a_2 {
    public final q_2 fragment;

    public ActivityViewModelStoreProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
