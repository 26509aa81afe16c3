/*
 * Supplies the attached activity's default CreationExtras on demand, as a zero-argument function
 * over the given fragment.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelStoreSupplier(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
