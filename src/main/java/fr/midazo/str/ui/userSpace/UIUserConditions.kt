/*
 * Inflates the user conditions layout, binds this fragment and a feature-flag value into it, and
 * records a display event for analytics.
 */
package fr.midazo.str.ui.userSpace

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.UserConditionsBinding
import fr.midazo.str.STR
import app.tracking.TrackingEvent

/**
 * Écran des conditions d'utilisation de l'espace utilisateur.
 */
class UIUserConditions : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UserConditionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast requires the application object to be STR; any other Application class throws
        // ClassCastException here.
        val str = requireActivity().applicationContext as STR
        val fcompat = str.featureFlags
        binding = UserConditionsBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.userConditions = this
        binding.trackingAccepted = fcompat.isEnabled(13)
        fcompat.isEnabled(2)
        binding.refresh()
        fcompat.isEnabled(1)
        binding.resetState()
        // Runs on every view creation, so coming back from the back stack records another display.
        AnalyticsTracker.track(requireContext(), TrackingEvent.USER_CONDITIONS_DISPLAY)
        return binding.root
    }
}
