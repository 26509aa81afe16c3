/*
 * Returns o_2.c applied to the shared owner Lazy with the label "owner.viewModelStore".
 * EquivalenceBottomSheet passes this as the view-model store producer.
 */
package app.ixnetec;


import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public ViewModelStoreProvider(Lazy ownerLazy)
	{
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object invoke() {
		return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
	}
}
