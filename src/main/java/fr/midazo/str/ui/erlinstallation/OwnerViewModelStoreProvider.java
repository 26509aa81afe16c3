/*
 * Returns V().n() of the held fragment from b; UITicInstallation passes it in the slot where its
 * other holders receive a creation-extras provider.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final q_2 fragment;

    public OwnerViewModelStoreProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
