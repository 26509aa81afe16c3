/*
 * Gives the creation extras for the ErlBleViewModel of UIWaitErlCharged. The owner's n() is
 * returned when the owner is an androidx.lifecycle.g_2 and n() is not null; otherwise b1.a_2.a_3.b
 * is returned.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.lifecycle.o0_2;

import h6.b_2;

import q6.a_2;

import r6.g_2;

public final class WaitOwnerCreationExtrasProvider extends g_2 implements a_2 {
    public final b_2 owner;

    public WaitOwnerCreationExtrasProvider(b_2 lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object b() {
        o0_2 storeOwner = q2.a_2.e(this.owner);
        boolean hasFactory = storeOwner instanceof androidx.lifecycle.g_2;
        androidx.lifecycle.g_2 factoryOwner = null;
        if (hasFactory) {
            factoryOwner = (androidx.lifecycle.g_2) storeOwner;
        }
        b1.a_2 extras = factoryOwner != null ? factoryOwner.n() : null;
        // A non-g_2 owner and a null n() both lead to the constant, so the result is never null.
        return extras == null ? b1.a_2.a_3.b : extras;
    }
}
