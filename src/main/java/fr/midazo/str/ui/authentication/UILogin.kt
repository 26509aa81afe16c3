/*
 * A fragment for the login screen. It binds itself to the layout and records a display event. Once
 * its view exists, it registers a launcher for an external login form and tells the host activity
 * to disconnect. When that form returns RESULT_OK, the main activity is started, and any other
 * result leaves the user on this screen. The host activity must be a UIMain, because onViewCreated
 * casts it.
 */
package fr.midazo.str.ui.authentication

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.callback.TaggedCallback
import z5.VMAPI
import app.databinding.LoginBinding
import fr.midazo.str.STR
import fr.midazo.str.ui.UIMain
import app.tracking.TrackingEvent
import utils.CoroutineUtils

/**
 * Login screen management
 */
class UILogin : Fragment() {

    private val viewModel by activityViewModels<VMAPI>()

    /**
     * Assigned in onViewCreated, so any use before that throws because the property is lateinit.
     */
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    /** Launcher of the authorization request; its result is handled by TaggedCallback. */
    val requestAuth: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { TaggedCallback(0, this).onActivityResult(it) }

    // View attributes

    private lateinit var binding : LoginBinding

    // Initialization

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().applicationContext as STR

        // Inflate the view
        binding = LoginBinding.inflate( inflater, container, false )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.login = this
        binding.refresh()

        CoroutineUtils.setStatusBarLight(requireActivity(),false)

        // Track the event
        AnalyticsTracker.trackDisplay( requireContext(), TrackingEvent.LOGIN_DISPLAY )

        return binding.getRoot()
    }

    /**
     * This is still before the fragment reaches STARTED, so registering the launcher here meets
     * the registerForActivityResult rule.
     */
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        // Initialization when the view is loaded

        // Initialize the callback to manage the return of the login form
        loginLauncher = registerForActivityResult( ActivityResultContracts.StartActivityForResult() ) {
            if(it.resultCode == RESULT_OK ){
                // The activity is used only to reach the application context, which serves as the
                // Intent's package context.
                requireActivity().also {
                    val app = it.applicationContext as STR

                    // Launch the main program
                    startActivity( Intent( app, UIMain::class.java ) )
                }
            }
        }

        // Disable the data link
        ( requireActivity() as UIMain ).disconnect()
    }

    // Companion interface

    /**
     * Static objects
     */
    companion object {

        /**
         * Default activity state
         */
        val DEFAULT_STATE = 0

        /** The loading flag shown by the login screen. */
        @JvmStatic
        fun loadingState(fragment: UILogin): MutableLiveData<Boolean> = fragment.viewModel.loading

    }
}
