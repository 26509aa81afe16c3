/*
 * A fragment for the delivery error screen that lets the user phone support. onCreateView binds
 * the fragment and its AuthState model to the layout, registers the permission launcher and
 * observes the activity-wide VMAPI's currentOffer to fill lastCtr. The layout reaches callSupport
 * through the deliveryError variable. callSupport either dials at once or asks for CALL_PHONE, and
 * when that permission is granted the launcher's callback calls callSupport again.
 */
package fr.midazo.str.ui.authentication

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import z5.VMAPI
import app.databinding.DeliveryErrorBinding
import fr.midazo.str.STR
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.callback.AuthState
import app.callback.UiCallbackDispatcher
import app.faq.ObserverCallback
import app.tracking.TrackingEvent
import utils.CoroutineUtils

/**
 * Delivery error fragment
 */
class UIDeliveryError : q_2() {

    /**
     * This model is scoped to this fragment, while reportViewModel is shared with the host
     * activity.
     */
    val viewModel by viewModels<AuthState>()

    private val reportViewModel by activityViewModels<VMAPI>()

    // View attributes

    private lateinit var binding : DeliveryErrorBinding

    private lateinit var requestCallRight: ActivityResultLauncher<String>

    // Initialization

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeliveryErrorBinding.inflate( inflater, container, false )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.deliveryError = this
        binding.refreshViews()
        binding.viewModel = this.viewModel
        CoroutineUtils.setStatusBarLight(requireActivity(),true)

        // Registered in onCreateView, before the fragment is started, as registerForActivityResult
        // requires. A refused permission is tracked.
        requestCallRight =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ){ ObserverCallback(2, this).onActivityResult(it) }

        reportViewModel.currentOffer.observe( viewLifecycleOwner, UiCallbackDispatcher(0, this) )
        reportViewModel.currentOffer.observe( viewLifecycleOwner ) { offer ->
            MainScope().launch {
                // Takes the start date of the offer. When it has none, today is used instead.
                val lastCtrDate = offer?.startDate ?: LocalDate.now()
                binding.lastCtr = lastCtrDate.format(DateTimeFormatter.ofPattern("MMMM"))
            }
        }

        return binding.root
    }

    /**
     * User chose to call the support
     */
    fun callSupport() {
        // Track the event
        AnalyticsTracker.trackTap(
            requireContext(),
            if ( viewModel.deliveryStatus.value?.isOther() == true ) TrackingEvent.TECH_ERROR_TAP_CALL
            else TrackingEvent.DELIVERY_ERROR_TAP_CALL
        )

        val app = requireActivity().applicationContext as STR

        // Check the network availability
        if ( !CoroutineUtils.isOnline(app) ) {
            // Open the network settings
            CoroutineUtils.openNetworkSettings( requireActivity() )
        }


        // The permission is checked on every call, so a right revoked after an earlier grant sends
        // the request again.
        val checkSelfPermission =
            ContextCompat.checkSelfPermission( requireContext(), Manifest.permission.CALL_PHONE )

        // If the permission is already granted, the call starts right away. Otherwise the request
        // is launched, and dialing waits for the callback registered in onCreateView.
        if ( checkSelfPermission == PackageManager.PERMISSION_GRANTED ) {
            // Call the support
            val caller = Intent(Intent.ACTION_CALL)
            caller.data = Uri.parse("tel:0100000000")
            startActivity(caller)
        } else requestCallRight.launch( Manifest.permission.CALL_PHONE )

    }

    // Companion interface

    /**
     * Static objects
     */
    companion object {

        /**
         * Default activity state
         */
        const val DEFAULT_STATE = 0

    }
}
