package fr.midazo.str.ui.preinstallation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import r6.f_2;

/**
 * Chooses the ViewModelProvider.Factory for screen-scoped lookups. The owner from the shared
 * wrapper is asked first through m() if it implements HasDefaultViewModelProviderFactory. The held
 * fragment's own m() is the fallback.
 */
public final class OwnerViewModelFactorySupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;
    public final Fragment $this_viewModels;

    public OwnerViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (valueOf instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) valueOf;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        // The short-circuit || means factoryOwner.m() runs only for a non-null factoryOwner. A
        // plain owner skips straight to the fragment's factory. An owner whose m() gives null also
        // falls through to it.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        f_2.d(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
