/*
 * Returns the fragment from its constructor unchanged in b; FragmentOwnerProvider calls it to get
 * the owner for ticViewModel in UITicInstallation.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;

public final class FragmentProvider extends Lambda implements Function0 {
    public final q_2 fragment;

    public FragmentProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
