/*
 * Hosts the ERL update wizard's navigation and keeps its progress bar and feedback button in step
 * with it. The nav controller of nav_erl_update_fragment carries a NavUpdateListener only between
 * onStart and onStop. onCreateView binds the step model, and uses the priority of the TIC report
 * type as the step index. showFeedback swaps the feedback button's fragment for one carrying the
 * given feature and tracking event.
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
import androidx.navigation.Navigation
import app.briteria.ErlBleViewModel
import app.briteria.ErlUpdateViewModel
import app.briteria.NavUpdateListener
import app.databinding.FragmentHostBinding
import app.faq.FeedbackContext
import app.listeners.UiEventHandler
import app.tracking.FeatureType
import app.tracking.TrackingEvent
import fr.midazo.str.edf.R
import z5.VMAPI

/**
 * Host of the ERL Wi-Fi update wizard: nested graph erl_update_graph in nav_erl_update_fragment
 * (SearchLinky, RemoveLinkyCover, RebootErl, WaitErlCharged, UserPermissions, DeviceConfig,
 * WifiSetup, WifiConfig, InstallationError), a progress bar following the step and the feedback
 * button of the step.
 */
class UIErlUpdate : q_2() {

    lateinit var binding: FragmentHostBinding

    private val updateViewModel: ErlUpdateViewModel by viewModels()

    // Scoped to this fragment: the steps share it through requireParentFragment().requireParentFragment()
    @JvmField
    val vm: Lazy<ErlBleViewModel> = viewModels()

    private val vmApi: VMAPI by activityViewModels()

    /**
     * Created once and kept, so onStop removes the very instance that onStart added.
     */
    private val navUpdateListener by lazy { NavUpdateListener(0, this) }

    fun getViewModel(): ErlUpdateViewModel = updateViewModel

    override fun onStart() {
        super.onStart()
        // Looked up among the activity's views, so nav_erl_update_fragment must hold a
        // NavController by onStart, or the call throws.
        Navigation.findNavController(requireActivity(), R.id.nav_erl_update_fragment)
            .addOnDestinationChangedListener(navUpdateListener)
    }

    override fun onStop() {
        // Paired with onStart, so the listener hears destination changes only while the host is
        // started.
        Navigation.findNavController(requireActivity(), R.id.nav_erl_update_fragment)
            .removeOnDestinationChangedListener(navUpdateListener)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_erl_update, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setNavModel(updateViewModel)
        binding.setStepIndex(vmApi.getTicReportType().priority)
        // The feedback fragment is added only when the slot is empty. A child fragment restored
        // after recreation, or one placed by showFeedback, is kept.
        if (childFragmentManager.findFragmentById(R.id.btn_feedback) == null) {
            childFragmentManager.beginTransaction().add(R.id.btn_feedback, FeedbackContext()).commit()
        }
        vmApi.currentOffer.observe(viewLifecycleOwner, UiEventHandler(2, this))
        return binding.root
    }

    fun showFeedback(feedbackFeature: FeatureType, trackingFeature: TrackingEvent) {
        val fragment = FeedbackContext()
        fragment.arguments = Bundle().apply {
            putString("feedbackFeature", feedbackFeature.name)
            putString("trackingFeature", trackingFeature.name)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.btn_feedback, fragment)
            .commit()
    }

    /** The steps of the update wizard, with the progress bar level of each. */
    enum class ErlUpdateStep(@JvmField val stepLevel: Int) {
        SEARCH_LINKY(1),
        REMOVE_LINKY_COVER(2),
        REBOOT_ERL(3),
        WAIT_ERL_CHARGED(4),
        /**
         * USER_PERMISSIONS, SEARCH_WIFI_AROUND_ERL and ERROR share level 4 with WAIT_ERL_CHARGED,
         * so the bar holds still across them.
         */
        USER_PERMISSIONS(4),
        SEARCH_WIFI_AROUND_ERL(4),
        /**
         * WIFI_SETUP and WIFI_CONFIG both sit at the top level, 5.
         */
        WIFI_SETUP(5),
        WIFI_CONFIG(5),
        ERROR(4),
    }

    /** Firmware download states. */
    enum class State { DOWNLOAD, DOWNLOAD_SEND, DOWNLOAD_FAIL }

    /** Firmware update states. */
    enum class UpdateState { DOWNLOADING, TRANSFERRING, INSTALLING }
}
