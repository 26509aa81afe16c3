package fr.midazo.str.ui.userSpace

import androidx.fragment.app.q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.briteria.NavScreenListener
import app.callback.UiCallbackDispatcher
import app.databinding.MainScaffoldBinding
import app.faq.ObserverCallback
import app.faq.ObserverDispatcher
import fr.midazo.str.edf.R
import userspace.ChartSelection
import userspace.UserSpaceArgs
import userspace.UserSpaceDrawerListener

/**
 * User space shell: the side menu in a drawer, and the nested host of the consumption, power and
 * ERL screens with its bottom navigation.
 */
class UIUserSpace : q_2() {

    /** Shared with the toolbar, the menu and the user space screens. */
    val viewModel: ChartSelection by activityViewModels()

    lateinit var binding: MainScaffoldBinding

    fun getChartSelection(): ChartSelection = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_space, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setNavigationModel(viewModel)
        binding.drawerLayout.addDrawerListener(UserSpaceDrawerListener(this))
        // The menu button opens the drawer; an inactive user space locks it.
        viewModel.isMenuOpen.observe(viewLifecycleOwner, ObserverDispatcher(5, this))
        viewModel.isInactive.observe(viewLifecycleOwner, ObserverCallback(7, this))
        viewModel.visibleLive.observe(viewLifecycleOwner, UiCallbackDispatcher(8, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHost = childFragmentManager.findFragmentById(R.id.nav_user_space_fragment) as NavHostFragment
        val navController = navHost.navController
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
        navController.addOnDestinationChangedListener(NavScreenListener(1, this))
        // When asked (toDevice), the consumption screen moves on to the ERL screen once shown.
        viewModel.openDevice = arguments?.let { UserSpaceArgs.fromBundle(it).toDevice } == true
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
