/*
 * Produces the creation extras for a view model from the owner held in the shared Lazy. It uses
 * the owner's n() result when the owner implements HasDefaultViewModelProviderFactory, and a fixed
 * fallback otherwise.
 */
package app.ixnetec;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import b1.CreationExtras;
import h6.Lazy;
import q6.Function0;
import r6.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public ViewModelCreationExtrasProvider(Lazy ownerLazy)
	{
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object b()
	{
		ViewModelStoreOwner owner = q2.a_2.e(this.ownerLazy);
		CreationExtras extras = null;
		HasDefaultViewModelProviderFactory defaultFactoryOwner;
		if (owner instanceof HasDefaultViewModelProviderFactory) {
			defaultFactoryOwner = (HasDefaultViewModelProviderFactory) owner;
		} else {
			defaultFactoryOwner = null;
		}
		if (defaultFactoryOwner != null) {
			extras = defaultFactoryOwner.n();
		}
		// The fallback CreationExtras.a_3.b is returned in two cases: the owner lacks the
		// interface, or its n() returns null. Either way the result is never null.
		return (extras != null) ? extras : CreationExtras.a_3.b;
	}
}
