/*
 * Calls the wrapped fragment provider and casts its result to ViewModelStoreOwner.
 * EquivalenceBottomSheet wraps this provider in a Lazy that the other providers share.
 */
package app.ixnetec;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
	public final Function0 fragmentProvider;

	public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider)
	{
		super(0);
		this.fragmentProvider = fragmentProvider;
	}

	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner) this.fragmentProvider.invoke();
	}
}
