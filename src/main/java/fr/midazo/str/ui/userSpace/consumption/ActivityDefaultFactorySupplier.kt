/*
 * Resolves the host activity's default ViewModel factory at call time, so invoking it while the
 * fragment is detached throws.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactorySupplier(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
