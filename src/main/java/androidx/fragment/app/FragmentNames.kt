/*
 * Extension functions that give Fragment's own getters and calls one- or two-letter names, each a
 * single delegation with no added logic; the Java base classes q_2 and n_2 reach Fragment through
 * them.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

// Fragment's members under the names that the app's code calls them by.

fun Fragment.V(): FragmentActivity = requireActivity()

fun Fragment.W(): Context = requireContext()

fun Fragment.X(): Fragment = requireParentFragment()

fun Fragment.u(): LifecycleOwner = viewLifecycleOwner

fun Fragment.l(): FragmentManager = childFragmentManager

/**
 * Unlike V, this returns null instead of throwing while the fragment is not attached to an
 * activity.
 */
fun Fragment.k(): FragmentActivity? = activity

fun Fragment.m(): ViewModelProvider.Factory = defaultViewModelProviderFactory

fun Fragment.n(): CreationExtras = defaultViewModelCreationExtras

fun Fragment.a0(args: Bundle?) {
    arguments = args
}

fun Fragment.b0(intent: Intent) = startActivity(intent)

fun Fragment.r(id: Int): String = getString(id)

fun Fragment.s(id: Int): CharSequence = getText(id)
