/*
 * Returns the fragment given to its constructor in b; UITicInstallation passes this, so the owner
 * chain of erlViewModel starts at that same fragment.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final q_2 fragment;

    public ParentFragmentProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
