/*
 * Chooses the factory for the ErlBleViewModel holder in UITicInstallation. If the owner read from
 * the shared b_2 is an androidx.lifecycle.g_2 with a non-null m(), that factory is used; otherwise
 * the fragment's own m() is the fallback.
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

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public OwnerViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        // Owners of any other type are set to null here, so the cast below cannot fail.
        if (!(storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory)) {
            storeOwner = null;
        }
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
        ViewModelProvider.Factory m2 = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // Covers both cases: an owner that is not a g_2, and a g_2 whose m() returned null.
        if (m2 == null) {
            m2 = this.fragment.getDefaultViewModelProviderFactory();
        }
        f_2.d(m2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return m2;
    }
}
