/*
 * Shows today's consumption screen. It inflates a data-bound layout wired to two view models,
 * records a screen-view analytics event, and then asks the view model to load today's data each
 * time the view is resumed. Load failures are logged and shown as a long toast. The toast text
 * comes from the application's localized strings, with the bundled string resource as a fallback.
 * The shared VMAPI instance is passed into every load call.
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
import app.databinding.ConsumptionBindingBase
import app.tracking.TrackingEvent
import z5.VMAPI
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ConsumptionTodayFragment: Fragment() {
    /**
     * activityViewModels gives this fragment the same VMAPI instance as its hosting activity and
     * any sibling fragments.
     */
    private val consumptionViewModel: VMAPI by activityViewModels()
    private val lastHourViewModel: ConsumptionTodayViewModel by viewModels()
    /**
     * The owner lambda scopes this model to the parent fragment, which loads the head data, so its
     * state outlives this fragment's view.
     */
    private val todayViewModel: UserSpaceConsumptionViewModel by viewModels({requireParentFragment()})

    companion object {
        const val INITIAL_STATE = 0
    }

    private lateinit var binding: ConsumptionBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsumptionBindingBase.inflate(inflater, container, false).apply {
            // The binding observes with the view lifecycle, so LiveData updates stop when the view
            // is destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            refreshViews()
            viewModel = lastHourViewModel
            detailModel = todayViewModel

            // The cast throws ClassCastException if the fragment is hosted by any other activity
            // fragment type.
            val consumption = requireParentFragment() as UIUserSpaceConsumption
            pageLoader = { consumption.showInfoSheet() }
        }

        AnalyticsTracker.trackScreen(requireContext(), TrackingEvent.CONSUMPTION_TODAY)

        viewLifecycleOwner.lifecycleScope.launch {
            val str = requireContext().applicationContext as STR
            // The block starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so the load runs again on every resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    lastHourViewModel.loadConsumptionOfToday(consumptionViewModel)
                } catch (nde: NoDataException) {
                    Log.e("UIConsumptionToday", "Data are null or empty", nde)
                    // If the block was cancelled in the meantime, for example because the view
                    // paused, the toast is not shown.
                    if (isActive) {
                        // When localized returns null, the packaged resource string is used
                        // instead.
                        val message = str.stt.findText("error_no_data_description") ?: getString(R.string.error_no_data_description)
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Log.e("UIConsumptionToday", "loadHeadData failed", e)
                    if (isActive) {
                        val message = str.stt.findText("error_api_exception_description") ?: getString(R.string.error_api_exception_description)
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        return binding.root
    }
}
