/*
 * Resolves the lazy owner, forcing its initialisation on first call, and returns its default
 * CreationExtras, or CreationExtras.Empty when the owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = this.ownerProducer.value
        val values = owner as? HasDefaultViewModelProviderFactory
        return values?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
