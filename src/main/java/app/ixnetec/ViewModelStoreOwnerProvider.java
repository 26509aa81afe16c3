/*
 * Calls the wrapped fragment provider and casts its result to ViewModelStoreOwner.
 * EquivalenceBottomSheet wraps this provider in a Lazy that the other providers share.
 */
package app.ixnetec;

import androidx.lifecycle.ViewModelStoreOwner;

import q6.Function0;
import r6.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
	public final Function0 fragmentProvider;

	public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider)
	{
		super(0);
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public final Object b() {
		return (ViewModelStoreOwner) this.fragmentProvider.b();
	}
}
