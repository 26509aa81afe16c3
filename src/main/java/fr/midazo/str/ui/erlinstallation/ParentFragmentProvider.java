/*
 * Returns the fragment given to its constructor in b; UITicInstallation passes this, so the owner
 * chain of erlViewModel starts at that same fragment.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
