/*
 * Returns o_2.c applied to the shared owner Lazy with the label "owner.viewModelStore".
 * EquivalenceBottomSheet passes this as the view-model store producer.
 */
package app.ixnetec;

import androidx.fragment.app.o_2;

import h6.Lazy;

import q6.Function0;
import r6.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	public ViewModelStoreProvider(Lazy ownerLazy)
	{
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final Object b() {
		return o_2.c(this.ownerLazy, "owner.viewModelStore");
	}
}
