/*
 * Holds a fragment and, in b, returns e_2.d applied to it with a descriptive label;
 * UITicInstallation passes it as the store source of its VMAPI holder.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final q_2 fragment;

    public ActivityViewModelStoreProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
