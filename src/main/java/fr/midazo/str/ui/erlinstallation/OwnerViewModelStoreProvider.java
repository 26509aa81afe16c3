/*
 * Returns V().n() of the held fragment from b; UITicInstallation passes it in the slot where its
 * other holders receive a creation-extras provider.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;
import q6.a_2;
import r6.g_2;

public final class OwnerViewModelStoreProvider extends g_2 implements a_2 {
    public final q_2 fragment;

    public OwnerViewModelStoreProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
