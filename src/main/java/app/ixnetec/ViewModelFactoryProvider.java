/*
 * Chooses the ViewModelProvider.Factory for the bottom sheet's view model. It takes the owner's
 * m() when the owner implements HasDefaultViewModelProviderFactory and returns a non-null factory;
 * otherwise it uses the fragment's m().
 */
package app.ixnetec;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import r6.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
	public final Fragment fragment;
	public final Lazy ownerLazy;

	public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy)
	{
		super(0);
		this.fragment = fragment;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke() {
		ViewModelStoreOwner o = (ViewModelStoreOwner) this.ownerLazy.getValue();
		HasDefaultViewModelProviderFactory m;
		if (o instanceof HasDefaultViewModelProviderFactory) {
			m = (HasDefaultViewModelProviderFactory) o;
		} else {
			m = null;
		}

		ViewModelProvider.Factory factory = (m != null) ? m.getDefaultViewModelProviderFactory() : null;
		// Null arises either from an owner without the interface or from an owner whose m()
		// returned null, and both cases fall through to the fragment.
		if (factory == null) {
			factory = this.fragment.getDefaultViewModelProviderFactory();
		}
		Intrinsics.d(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
		return factory;
	}
}
