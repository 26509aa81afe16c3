/*
 * Returns X().X() of the held UIWaitErlCharged from b; WaitOwnerProvider casts this to o0_2 as the
 * owner of the ErlBleViewModel.
 */
package fr.midazo.str.ui.erlinstallation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final UIWaitErlCharged fragment;

    public ActivityOwnerProvider(UIWaitErlCharged uIWaitErlCharged) {
        super(0);
        this.fragment = uIWaitErlCharged;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireParentFragment().requireParentFragment();
    }
}
