/*
 * Always returns the same fragment instance it was constructed with.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.Fragment

class FragmentHolder(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
