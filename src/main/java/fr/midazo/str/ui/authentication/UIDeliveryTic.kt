/*
 * A fragment for a delivery step. It reads the last saved report from preferences to decide
 * whether the step is shown as enabled, records a display event and embeds the FAQ fragment. The
 * report is stored as a JSON string under lastTicReport with the fields ticDate and ticSite, and
 * only the date affects this screen.
 */
package fr.midazo.str.ui.authentication

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import z5.VMAPI
import app.databinding.DeliveryTicBinding
import app.faq.FaqFragment
import app.faq.MainViewModel
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import org.threeten.bp.ZonedDateTime
import org.json.JSONObject
import app.tracking.TrackingEvent
import utils.CoroutineUtils

/**
 * 2d_step valid fragment
 */
class UIDeliveryTic : Fragment() {

    // View model management

    private val viewModel by activityViewModels<MainViewModel>()
    internal val reportViewModel by activityViewModels<VMAPI>()

    // View attributes

    private lateinit var binding : DeliveryTicBinding

    // Initialization

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeliveryTicBinding.inflate( inflater, container, false )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.delivery = this
        binding.clearValues()

        val app = requireActivity().applicationContext as STR
        val config = app.config

        // Get the last report
        val lastReport = if( config.prefs.contains( "lastTicReport" ) ) {
            // A missing key and a stored empty string both give a null report. JSON that cannot be
            // parsed, or that lacks either field, makes JSONObject throw here.
            val currentReport = config.prefs.getString( "lastTicReport", "" )
            if( !currentReport.isNullOrEmpty() ) {
                val reportJson = JSONObject( currentReport )
                // The first value of the pair feeds the stepEnabled comparison. With no report,
                // the date falls back to t_2.K(), which is the same source the other side of that
                // comparison uses.
                Pair( ZonedDateTime.parse( reportJson.getString( "ticDate" ) ), reportJson.getInt( "ticSite" ) )
            } else null
        } else null

        // Set the view data
        val ticSubmitDate = lastReport?.first ?: ZonedDateTime.now()
        // Show as enable/disable
        binding.setStepEnabled( ticSubmitDate.toLocalDate() == ZonedDateTime.now().toLocalDate() )

        CoroutineUtils.setStatusBarLight( requireActivity(), true )

        // Track the event
        AnalyticsTracker.trackDisplay( requireContext(), TrackingEvent.TIC_DELIVERY_DISPLAY )

        // Display the FAQ part
        val faqScreen = childFragmentManager.beginTransaction()
        // Uses replace rather than add, so a recreated view puts one FAQ child in the btn_faq
        // container instead of stacking them. The tracking event is passed on for the help tap.
        faqScreen.replace( R.id.btn_faq, FaqFragment.newInstance( TrackingEvent.TIC_DELIVERY_TAP_NEED_HELP ) )
        faqScreen.commit()

        return binding.root
    }
}
