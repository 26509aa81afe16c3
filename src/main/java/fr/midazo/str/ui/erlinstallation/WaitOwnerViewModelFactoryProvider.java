/*
 * Chooses the factory for the ErlBleViewModel of UIWaitErlCharged. The owner read from the b_2
 * supplies m() when it is an androidx.lifecycle.g_2 and m() is not null; otherwise the held
 * fragment's m() is used.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.q_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.o0_2;

import h6.b_2;

import q6.a_2;

import r6.f_2;
import r6.g_2;

public final class WaitOwnerViewModelFactoryProvider extends g_2 implements a_2 {
    public final q_2 fragment;
    public final b_2 owner;

    public WaitOwnerViewModelFactoryProvider(q_2 fragment, b_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public final Object b() {
        o0_2 storeOwner = q2.a_2.e(this.owner);
        // Nulls owners of other types, so the cast below cannot throw.
        if (!(storeOwner instanceof androidx.lifecycle.g_2)) {
            storeOwner = null;
        }
        androidx.lifecycle.g_2 factoryOwner = (androidx.lifecycle.g_2) storeOwner;
        l0_2.b_2 m2 = factoryOwner != null ? factoryOwner.m() : null;
        // Reached when the owner is not a g_2 or its m() was null; the fragment's factory then
        // serves instead.
        if (m2 == null) {
            m2 = this.fragment.m();
        }
        f_2.d(m2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return m2;
    }
}
