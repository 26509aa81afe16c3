package fr.midazo.str.ui.erlinstallation

import androidx.fragment.app.q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.briteria.ErlBleViewModel
import app.databinding.RebootErlBindingBase
import app.faq.FaqFragment
import app.faq.ObserverDispatcher
import app.tracking.TrackingEvent
import fr.midazo.str.edf.R

/**
 * ERL update wizard step asking to restart the ERL; the layout's buttons go back or on to
 * UIWaitErlCharged.
 */
class UIRebootErl : q_2() {

    lateinit var binding: RebootErlBindingBase

    // Shared with the wizard host (the parent of the nav host fragment)
    private val erlViewModel: ErlBleViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reboot_erl, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setRebootErl(this)
        erlViewModel.powerMode.observe(viewLifecycleOwner, ObserverDispatcher(2, this))
        AnalyticsTracker.track(requireContext(), TrackingEvent.REBOOT_ERL_DISPLAY)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.btn_faq, FaqFragment.newInstance(TrackingEvent.REBOOT_ERL_TAP_NEED_HELP))
        }.commit()
        return binding.root
    }
}
