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
import app.briteria.UIInstallationErrorArgs
import app.databinding.InstallationErrorBinding
import app.faq.FaqFragment
import app.tracking.ErrorCode
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import z5.VMAPI

/**
 * Installation error step: shows the error code (argument "code") and its message; the layout's
 * buttons retry (UIWifiConfig or UIDeviceConfig by provisioning step) or leave by process type.
 */
class UIInstallationError : q_2() {

    lateinit var binding: InstallationErrorBinding

    @JvmField
    var errorCode: ErrorCode? = null

    // Shared with the wizard host (the parent of the nav host fragment)
    @JvmField
    val erlBleLiveData: Lazy<ErlBleViewModel> = viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    @JvmField
    val vmApiLiveData: Lazy<VMAPI> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val code = UIInstallationErrorArgs.fromBundle(requireArguments()).code
        errorCode = ErrorCode.values().find { it.code == code }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_installation_error, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setError(this)
        binding.setCode(code)
        // The message of the error code is the tenant text named after its FeatureType (E11, E19...), else the string of that name.
        val app = requireActivity().application as STR
        binding.setMessage(errorCode?.let { app.stt.getTextOrFallback(it.messageId.name, getString(resources.getIdentifier(it.messageId.name, "string", requireContext().packageName))) })
        AnalyticsTracker.trackError(requireContext(), code, TrackingEvent.INSTALL_ERROR_DISPLAY)
        childFragmentManager.beginTransaction().apply {
            replace(R.id.btn_faq, FaqFragment.newInstance(TrackingEvent.INSTALL_ERROR_TAP_NEED_HELP))
        }.commit()
        return binding.root
    }
}
