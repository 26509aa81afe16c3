/*
 * Casts the held fragment to ViewModelStoreOwner, which androidx Fragment implements, so the cast
 * succeeds.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val ownerProducer: FragmentHolder
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
