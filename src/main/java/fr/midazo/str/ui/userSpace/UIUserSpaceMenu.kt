/*
 * Builds the user-space menu: it inflates the spinner layout, binds it to two activity-scoped view
 * models, and sets the spinner's enabled and visible state from feature flags. It also logs a
 * display event and embeds a help fragment in the FAQ slot. Each time the site list is
 * republished, it opens the spinner. Selection and touch events on the spinner go to listener
 * objects that share the same view models and this fragment.
 */
package fr.midazo.str.ui.userSpace

import androidx.fragment.app.q_2
import app.listeners.UiEventHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import z5.VMAPI
import app.faq.FaqFragment
import app.faq.MainViewModel
import app.databinding.UserSpaceSpinnerBinding
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import app.tracking.TrackingEvent
import userspace.MenuItemSelectionListener

class UIUserSpaceMenu : q_2() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so other fragments in that activity get the same instances.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()
    private val menuViewModel: VMAPI by activityViewModels()
    lateinit var binding: UserSpaceSpinnerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val application = requireActivity().applicationContext as STR
        // The view is not attached here; the fragment manager adds the returned root itself.
        binding = UserSpaceSpinnerBinding.inflate(inflater, container, false)
        // Lets bound LiveData refresh the layout only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.menu = this
        binding.items = menuViewModel
        binding.clearSelection()
        // Enabled and visible come from two independent flags, so the spinner can show while
        // disabled.
        binding.enabled = application.featureFlags.isEnabled(10)
        binding.visible = application.featureFlags.isEnabled(11)
        AnalyticsTracker.track(requireContext(), TrackingEvent.MENU_DISPLAY)
        val test = FaqFragment.Factory.newInstance(TrackingEvent.MENU_TAP_NEED_HELP, true, null, 10)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.btn_faq, test)
            .commit()
        // Fills the site picker with the site list
        menuViewModel.siteNames.observe(viewLifecycleOwner, UiEventHandler(6, this))
        // Opens the site picker when the site list is published
        menuViewModel.siteNames.observe(viewLifecycleOwner, Observer {
            (requireActivity().findViewById<DrawerLayout>(R.id.user_space_drawer)?.findViewById<View>(R.id.userSpaceSpinner) as? AppCompatSpinner)?.apply {
                menuViewModel.siteNames.value
                performClick()
            }
        })
        // Selection and touch use separate listener instances built from the same arguments.
        binding.spinner.onItemSelectedListener =
            MenuItemSelectionListener(menuViewModel, sharedViewModel, this@UIUserSpaceMenu)
        binding.spinner.setOnTouchListener(
            MenuItemSelectionListener(menuViewModel, sharedViewModel, this@UIUserSpaceMenu)
        )
        return binding.root
    }

    /**
     * Requires the host activity's layout to contain user_space_drawer; it closes the drawer from
     * its start edge.
     */
    fun closeDrawer() {
        requireActivity().findViewById<DrawerLayout>(R.id.user_space_drawer)
            .closeDrawer(GravityCompat.START)
    }

    /** The name the menu binding uses for [closeDrawer]. */
    fun updateActivityMenuTitle() = closeDrawer()
}
