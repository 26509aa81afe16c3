/*
 * Shows the user's service screen. It binds this fragment, the activity-scoped VMAPI and a
 * fragment-scoped ConsentState into the layout, records a display event and calls
 * CoroutineUtils.setActivityState with false. The companion's showUnsubscribeDialog records a
 * tracking event and opens a confirmation dialog whose action is NavigateToNotQualified.
 */
package fr.midazo.str.ui.userSpace

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.q_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import z5.VMAPI
import app.faq.MessageDialogFragment
import app.databinding.AbstractUserServiceBinding
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import app.tracking.TrackingEvent
import userspace.ConsentState
import userspace.NavigateToNotQualified
import utils.CoroutineUtils

/**
 * Écran du service de l'utilisateur.
 */
class UIUserService : q_2() {

    private val serviceViewModel: ConsentState by viewModels()
    /**
     * Shared with the other fragments of the host activity, so subscription data loaded elsewhere
     * is visible here.
     */
    val subscriptionModel: VMAPI by activityViewModels()
    lateinit var binding:  AbstractUserServiceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractUserServiceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.userService = this
        binding.viewModel = subscriptionModel
        binding.releaseViews()
        binding.statusModel = serviceViewModel
        AnalyticsTracker.track(requireContext(), TrackingEvent.USER_SERVICE_DISPLAY)
        CoroutineUtils.setActivityState(requireActivity(), false)

        return binding.root
    }

    companion object {
        const val defaultValue: Int = 0

        /**
         * Static for Java and layout callers. The fragment must be attached, since requireContext
         * and requireActivity throw IllegalStateException otherwise.
         */
        @JvmStatic
        fun showUnsubscribeDialog(service: UIUserService) {
            // Recorded before the dialog is built, so the event counts even if the user dismisses
            // it.
            AnalyticsTracker.track(service.requireContext(), TrackingEvent.USER_SERVICE_DISPLAY_STOP_OFFER_OK)
            (service.requireActivity().application as STR).let {
                // Text from stt takes precedence, and the packaged string resource is used only
                // when getText returns null; the content below follows the same rule.
                val title = it.stt.getText("unsubscribe_confirmation_title") ?: service.getString(R.string.unsubscribe_confirmation_title)
                val content = it.stt.getText("unsubscribe_confirmation_details") ?: service.getString(R.string.unsubscribe_confirmation_details)
                // Shown on the activity's fragment manager with the tag UIUserService, not on this
                // fragment's child manager.
                MessageDialogFragment(
                    title,
                    content,
                    NavigateToNotQualified(service)
                ).show(service.requireActivity().supportFragmentManager, "UIUserService")
            }
        }
    }
}
