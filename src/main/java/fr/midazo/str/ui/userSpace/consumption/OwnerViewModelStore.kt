/*
 * Returns the store of the lazily produced owner; the first call initialises the Lazy, later calls
 * reuse it.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = this.ownerProducer.value.viewModelStore
}
