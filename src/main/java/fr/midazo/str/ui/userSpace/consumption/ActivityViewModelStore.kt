package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provide ViewModels whose lifetime is tied to the host Activity.
 */
class ActivityViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if the fragment is not attached to an Activity.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
