package fr.midazo.str.ui

import androidx.fragment.app.q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsTracker
import app.databinding.ErrorBindingBase
import app.faq.FaqFragment
import app.faq.FeedbackContext
import app.tracking.ErrorCode
import app.tracking.FeatureType
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import utils.CoroutineUtils
import z5.VMAPI

/**
 * Start-up error screen: shows the error code (argument "errorCode"), its message and the app
 * version; the layout's buttons retry the start routing or disconnect.
 */
class UIError : q_2() {

    lateinit var binding: ErrorBindingBase

    /** The code of the error shown, sent with each tracked event. */
    @JvmField
    var errorDetail: Int = 0

    val sharedViewModel: VMAPI by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        errorDetail = requireArguments().getInt("errorCode")
        val errorCode = ErrorCode.values().find { it.code == errorDetail }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setError(this)
        binding.setErrorCode(errorDetail)
        // The message of the error code is the tenant text named after its FeatureType (E5, E7...), else the string of that name.
        val app = requireActivity().application as STR
        binding.setErrorMessage(errorCode?.let { app.stt.getTextOrFallback(it.messageId.name, getString(resources.getIdentifier(it.messageId.name, "string", requireContext().packageName))) })
        binding.setVersion()
        CoroutineUtils.setStatusBarLight(requireActivity(), true)
        AnalyticsTracker.trackError(requireContext(), errorDetail, TrackingEvent.STARTUP_ERROR_DISPLAY)
        val feedback = FeedbackContext()
        feedback.arguments = Bundle().apply {
            putString("feedbackFeature", FeatureType.StartupError.name)
            putString("trackingFeature", TrackingEvent.STARTUP_ERROR_TAP_FEEDBACK.name)
        }
        childFragmentManager.beginTransaction().apply {
            replace(R.id.btn_faq, FaqFragment.newInstance(TrackingEvent.STARTUP_ERROR_TAP_NEED_HELP, false, errorDetail))
            replace(R.id.btn_feedback, feedback)
        }.commit()
        return binding.root
    }
}
