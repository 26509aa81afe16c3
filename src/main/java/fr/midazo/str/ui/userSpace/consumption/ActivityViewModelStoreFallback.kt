/*
 * Hands out the host activity's ViewModelStore, read at call time; throws while the fragment is
 * detached.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFallback(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
