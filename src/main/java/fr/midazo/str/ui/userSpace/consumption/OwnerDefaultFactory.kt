/*
 * Picks a ViewModel factory from the lazily produced owner: its default factory when it implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory. The fallback
 * therefore triggers only on a failed cast.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerDefaultFactory(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerProducer.value
        val values = owner as? HasDefaultViewModelProviderFactory
        return values?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }
}
