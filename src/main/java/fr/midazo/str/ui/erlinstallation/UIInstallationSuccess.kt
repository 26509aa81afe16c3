/*
 * Shows the installation success screen. It inflates the data-bound layout and passes the binding
 * this fragment and the process type read from the activity-scoped VMAPI. It then logs one display
 * event, whose name depends on whether that type is UPDATE.
 */
package fr.midazo.str.ui.erlinstallation

import androidx.fragment.app.q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsTracker
import app.databinding.InstallationSuccessBinding
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import fr.midazo.str.edf.R
import z5.VMAPI

/**
 * Installation success screen (main graph); the layout's button goes on to UIUserSpace.
 */
class UIInstallationSuccess : q_2() {

    lateinit var binding: InstallationSuccessBinding

    /**
     * Scoped to the activity, so this is the same VMAPI instance that other fragments of that
     * activity get from activityViewModels.
     */
    @JvmField
    val viewModelLazy: Lazy<VMAPI> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_installation_success, container, false)
        // LiveData expressions in the layout update only with a lifecycle owner; the view's
        // lifecycle stops them once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        val processType = viewModelLazy.value.getTicReportType()
        binding.setState(processType)
        // Any process type other than UPDATE, null included, logs the plain display event.
        AnalyticsTracker.track(
            requireContext(),
            if (processType == ProcessType.UPDATE) TrackingEvent.INSTALL_SUCCESS_UPDATE_DISPLAY else TrackingEvent.INSTALL_SUCCESS_DISPLAY
        )
        return binding.root
    }
}
