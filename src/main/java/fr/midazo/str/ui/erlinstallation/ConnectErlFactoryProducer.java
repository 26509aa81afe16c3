/*
 * Factory producer for erlViewModel. It takes the default factory from the shared lazy owner when
 * that owner implements HasDefaultViewModelProviderFactory, and otherwise falls back to the
 * fragment's own default factory.
 */
package fr.midazo.str.ui.erlinstallation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ConnectErlFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * The same Lazy instance is given to the store and extras producers, so all three use one
     * owner, resolved once.
     */
    public final Lazy lazyOwner;

    public ConnectErlFactoryProducer(Fragment fragment, Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner valueOf = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = valueOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) valueOf : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // This branch runs when the owner lacks the interface or reports no factory. The
        // fragment's default factory is used instead, so the view model can still be built.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // The check runs after the fallback, so it throws only when the owner supplies no factory
        // and the fragment's own default factory is null as well.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
