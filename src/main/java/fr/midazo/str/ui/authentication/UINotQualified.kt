/*
 * Shows the screen for a client who is not qualified: onCreateView inflates the bound layout and
 * gives it this fragment, the app version name and an eligibility flag read from the application's
 * feature flags. It then sets the activity flag and records a display event each time the view is
 * created.
 */
package fr.midazo.str.ui.authentication

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.NotQualifiedBinding
import fr.midazo.str.STR
import fr.midazo.str.edf.BuildConfig
import app.tracking.TrackingEvent
import utils.setActivityFlag

class UINotQualified : Fragment() {

    private lateinit var binding: NotQualifiedBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast assumes the application object is an STR; any other Application type throws a
        // ClassCastException here.
        val str = requireActivity().applicationContext as STR

        // Inflate the layout for this fragment using data binding
        binding = NotQualifiedBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner // handle liveData in XML file
        // DataBinding
        binding.notQualified = this
        binding.version = BuildConfig.VERSION_NAME
        binding.isEligible = str.featureFlags.isEnabled(23)
        this.requireActivity().setActivityFlag(true)
        AnalyticsTracker.track(requireContext(), TrackingEvent.CLIENT_NOT_QUALIFIED_DISPLAY)
        return binding.root
    }

}
