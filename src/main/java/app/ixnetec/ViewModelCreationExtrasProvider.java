/*
 * Produces the creation extras for a view model from the owner held in the shared Lazy. It uses
 * the owner's n() result when the owner implements HasDefaultViewModelProviderFactory, and a fixed
 * fallback otherwise.
 */
package app.ixnetec;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public ViewModelCreationExtrasProvider(Lazy ownerLazy)
	{
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke()
	{
		ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
		CreationExtras extras = null;
		HasDefaultViewModelProviderFactory defaultFactoryOwner;
		if (owner instanceof HasDefaultViewModelProviderFactory) {
			defaultFactoryOwner = (HasDefaultViewModelProviderFactory) owner;
		} else {
			defaultFactoryOwner = null;
		}
		if (defaultFactoryOwner != null) {
			extras = defaultFactoryOwner.getDefaultViewModelCreationExtras();
		}
		// The fallback CreationExtras.a_3.b is returned in two cases: the owner lacks the
		// interface, or its n() returns null. Either way the result is never null.
		return (extras != null) ? extras : CreationExtras.Empty.INSTANCE;
	}
}
