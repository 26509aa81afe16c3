/*
 * Reads the extras through requireActivity on every call, so the result follows the current
 * activity and a detached fragment throws.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the host Activity's default CreationExtras.
 */
class FragmentViewModelStore(
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
