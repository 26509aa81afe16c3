/*
 * Chooses the factory for the ErlBleViewModel of UIWaitErlCharged. The owner read from the b_2
 * supplies m() when it is an androidx.lifecycle.g_2 and m() is not null; otherwise the held
 * fragment's m() is used.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.q_2;
import r6.f_2;

public final class WaitOwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public WaitOwnerViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        // Nulls owners of other types, so the cast below cannot throw.
        if (!(storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory)) {
            storeOwner = null;
        }
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
        ViewModelProvider.Factory m2 = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // Reached when the owner is not a g_2 or its m() was null; the fragment's factory then
        // serves instead.
        if (m2 == null) {
            m2 = this.fragment.getDefaultViewModelProviderFactory();
        }
        f_2.d(m2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return m2;
    }
}
