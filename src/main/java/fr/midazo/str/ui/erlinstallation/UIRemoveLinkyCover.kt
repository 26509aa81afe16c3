/*
 * Shows the remove-cover wizard step. The layout gets this fragment and the process type from the
 * activity-scoped VMAPI. An observer follows the power mode of an ErlBleViewModel owned by the
 * grandparent fragment; the two requireParentFragment calls throw if this fragment is not nested
 * that deep. The analytics display event and the FAQ fragment's tap event both use their UPDATE
 * variant when the process type is UPDATE.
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
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.briteria.ErlBleViewModel
import app.databinding.RemoveLinkyCoverBinding
import app.faq.FaqFragment
import app.faq.ObserverCallback
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import fr.midazo.str.edf.R
import z5.VMAPI

/**
 * Wizard step asking to remove the meter's cover; the layout's buttons go on by process type.
 */
class UIRemoveLinkyCover : q_2() {

    lateinit var binding: RemoveLinkyCoverBinding

    // Shared with the wizard host (the parent of the nav host fragment)
    val powerViewModel: Lazy<ErlBleViewModel> = viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    /**
     * Activity scope: the same instance as the VMAPI that UIInstallationSuccess reads the process
     * type from.
     */
    private val stateViewModel: VMAPI by activityViewModels()

    fun vmapi(): VMAPI = stateViewModel

    /** The name the binding uses for [vmapi]. */
    fun installViewModel(): VMAPI = vmapi()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_linky_cover, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setRemoveLinkyCover(this)
        binding.setInstallationStep(vmapi().getTicReportType())
        // Tied to viewLifecycleOwner, the observer is removed when the view is destroyed, so a
        // re-created view does not add a second one.
        powerViewModel.value.powerMode.observe(viewLifecycleOwner, ObserverCallback(3, this))
        val update = vmapi().getTicReportType() == ProcessType.UPDATE
        AnalyticsTracker.track(
            requireContext(),
            if (update) TrackingEvent.REMOVE_LINKY_COVER_UPDATE_DISPLAY else TrackingEvent.REMOVE_LINKY_COVER_DISPLAY
        )
        // replace removes any fragment already in btn_faq, so a re-created view ends up with one
        // FAQ fragment rather than two.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.btn_faq, FaqFragment.newInstance(
                if (update) TrackingEvent.REMOVE_LINKY_COVER_UPDATE_TAP_NEED_HELP else TrackingEvent.REMOVE_LINKY_COVER_TAP_NEED_HELP
            ))
        }.commit()
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
