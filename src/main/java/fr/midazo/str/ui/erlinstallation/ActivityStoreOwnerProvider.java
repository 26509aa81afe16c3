/*
 * Returns V().n() of the held fragment; UIWaitErlCharged passes it in the slot where the
 * ErlBleViewModel holder receives a creation-extras provider.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;

public final class ActivityStoreOwnerProvider extends Lambda implements Function0 {
    public final q_2 fragment;

    public ActivityStoreOwnerProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
