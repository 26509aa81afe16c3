/*
 * Shows the last-hour consumption details screen. It binds the layout to a fragment-scoped
 * ConsumptionViewModel for state, a parent-scoped UserSpaceConsumptionViewModel for shared detail
 * data, and the parent's showInfoSheet as page loader. It records an analytics event. Each time
 * the view resumes, it asks the fragment's ViewModel to load the last hour through the
 * activity-scoped VMAPI. Failures become a long Toast whose text comes from stt labels, falling
 * back to a string resource.
 */
package app.consumption.viewmodel

import androidx.fragment.app.q_2
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsTracker
import app.ixnetec.NoDataException
import z5.VMAPI
import app.databinding.DetailsBinding
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ConsumptionLastHourFragment : Fragment() {
    private lateinit var binding: DetailsBinding
    /**
     * Owned by this fragment, so its state is dropped with the fragment, unlike the parent- and
     * activity-scoped models.
     */
    private val lastHourViewModel: ConsumptionViewModel by viewModels(
        ownerProducer = { this }
    )
    private val dataViewModel: VMAPI by activityViewModels()
    /** Shared ViewModel, cleared when leaving UserSpaceConsumption. */
    private val sharedViewModel: UserSpaceConsumptionViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshViews()
        binding.stateModel = lastHourViewModel
        binding.detailModel = sharedViewModel
        // Throws if there is no parent fragment or it is not a UIUserSpaceConsumption.
        binding.pageLoader = (requireParentFragment() as UIUserSpaceConsumption)::showInfoSheet
        // Track TAG
        AnalyticsTracker.track(
             requireContext(),TrackingEvent.CONSUMPTION_LAST_HOUR
        )

        // load data
        viewLifecycleOwner.lifecycleScope.launch {
            val pullFromSteChart: STR = requireContext().applicationContext as STR
            // The block restarts on every resume and is cancelled on pause, so the data reloads
            // whenever the screen returns to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The EmptyDataException catch must stay before the generic one, or empty data
                // would show the API error text.
                try {
                    lastHourViewModel.loadConsumptionOfLastHour(vm = dataViewModel)
                } catch (e: NoDataException) {
                    Log.e("UIConsumptionLastHour", "Data are null or empty", e)
                    // Skips the Toast once the repeat block has been cancelled, for example after
                    // the view leaves RESUMED.
                    if (isActive)
                        Toast.makeText(requireContext(),
                            pullFromSteChart.stt.findText("error_no_data_description")
                                ?: getString(R.string.error_no_data_description),
                            Toast.LENGTH_LONG
                        ).show()
                } catch (e: Exception) {
                    Log.e("UIConsumptionLastHour", "loadHeadData failed", e)
                    if (isActive)
                        Toast.makeText(requireContext(),
                            pullFromSteChart.stt.findText("error_api_exception_description")
                                ?: getString(R.string.error_api_exception_description),
                            Toast.LENGTH_LONG
                        ).show()
                }
            }
        }
        return binding.root
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
