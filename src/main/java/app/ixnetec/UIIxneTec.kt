/*
 * Shows one power chart for a time range given at creation, and binds the chart settings, the
 * selection and the parent screen's PowerViewModel into the layout. Instances come from
 * Factory.newInstance, which stores the range name under aggregator. onCreateView reads that name
 * back, sets it on the chart view model and records an analytics event. onViewCreated may open an
 * info dialog based on the stored last chart visit, copies the chart's loading status into the
 * shared PowerViewModel and refreshes the isLoading flag whenever the selected aggregator changes.
 * The fragment must be placed inside a UIUserSpacePower parent.
 */
package app.ixnetec

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.activity.n_2
import androidx.lifecycle.lifecycleScope
import app.faq.ObserverCallback
import app.faq.ObserverDispatcher
import app.analytics.AnalyticsTracker
import app.databinding.ChartBaseBinding
import app.tracking.TrackingEvent
import z5.VMAPI
import fr.midazo.str.STR
import fr.midazo.str.ui.userSpace.power.UIUserSpacePower
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import userspace.ChartSelection
import userspace.UserSpacePresenter
import app.callback.UiCallbackDispatcher

class UIIxneTec  : Fragment() {
    val chartViewModel by viewModels<IxneTecViewModel>()
    /** The name the view-created refresh uses for [chartViewModel]. */
    val viewModel get() = chartViewModel
    val chartFilterViewModel by activityViewModels<ChartSelection>()
    val subscriptionViewModel by activityViewModels<VMAPI>()
    @JvmField
    val toolbarViewModel: Lazy<UserSpacePresenter> = activityViewModels()
    /**
     * Scoped to the parent fragment, so every chart under the same parent shares one
     * PowerViewModel instance.
     */
    @JvmField
    val powerViewModel: Lazy<PowerViewModel> = viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        const val INITIAL_STATE = 0
    }

    class Factory {
        companion object {
            fun newInstance(timeRange: TimeRange): UIIxneTec {
                val fragment = UIIxneTec()
                val args = Bundle()
                // Stores the enum name as a string, and onCreateView turns it back with
                // TimeRange.valueOf, so both places must use the key aggregator.
                args.putString("aggregator", timeRange.name)
                fragment.arguments = args
                return fragment
            }
        }
    }
    lateinit var binding: ChartBaseBinding

    /**
     * Inflates the binding, sets its variables and applies the aggregator passed in the arguments.
     *
     * @param inflater Inflater instance to create the Fragment view
     * @param container Android OS parameter
     * @param savedInstanceState Android OS parameter
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ChartBaseBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            dataModel = this@UIIxneTec
            settingsModel = chartViewModel
            selectionModel = chartFilterViewModel
            setPowerModel(powerViewModel.value)

            // The cast throws if the parent is not a UIUserSpacePower; the lambda forwards each
            // chart button click to that parent.
            val parentScreen = requireParentFragment() as UIUserSpacePower
            setListModel { parentScreen.onChartButtonClick() }


            chartViewModel.let { model ->
                val name = arguments?.getString("aggregator") ?: ""
                TimeRange.valueOf(name).also {
                    model.timeRange.value = it

                    // The when covers both ranges, LAST_HOUR and TODAY, and maps each to its own
                    // display event.
                    AnalyticsTracker.track(requireContext(), when (it) {
                        TimeRange.LAST_HOUR -> TrackingEvent.POWER_GRAPH_DISPLAY_LAST_HOUR
                        TimeRange.TODAY -> TrackingEvent.POWER_GRAPH_DISPLAY_TODAY
                    })
                }
            }


        }

        return binding.root
    }

    /**
     * False only when the stored last chart visit is at least 14 days old.
     */
    private fun isChartVisitFresh(): Boolean {
        val app = requireActivity().applicationContext as STR
        val config = app.config
        // Without the stored key, lastVisit stays null and the method returns true.
        val lastVisit = if (config.preferences.contains("lastChartVisit")) {
            ZonedDateTime.parse(config.preferences.getString("lastChartVisit", ZonedDateTime.now().toString()))
        } else {
            null
        }
        if (lastVisit != null) {
            val now = ZonedDateTime.now()
            // For example, a visit stored exactly 14 days ago is not after now minus 14 days, so
            // the method returns false, while one stored 13 days ago returns true.
            if (!lastVisit.isAfter(now.minusDays(14))) {
                return false
            }
        }
        return true
    }

    private fun showChartDialog() {
        val dialog = ZoomInfoDialog()
        dialog.show(requireActivity().supportFragmentManager, "UIIxneTec")
    }

    private fun updateOrientationLock() {
        val enabled = (requireActivity().applicationContext as STR).featureFlags.isEnabled(18)
        // isLoading becomes true only when flag 18 is on and the activity requests portrait
        // orientation.
        chartViewModel.isLoading.value =  enabled && requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Observes the chart view model once this Fragment's view is created.
     *
     * @param view Created Fragment view
     * @param savedInstanceState Android OS parameter
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        chartViewModel.isChartReady.value = true
        viewLifecycleOwner.lifecycleScope.launch { UIIxneTecOnViewCreated() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The dialog opens whenever isChartVisitFresh returns true, which includes the case
            // where no visit has been stored.
            if (isChartVisitFresh()) {
                showChartDialog()
            }
        }


        chartViewModel.let { model ->


            model.dataStatus.observe(viewLifecycleOwner) {

                // Any loaded status clears the shared loading flag.
                powerViewModel.value.loadingState.value = (it == null)
            }
            // The axis and the contract's limit lines follow the subscribed power.
            model.dataStatus.observe(viewLifecycleOwner, ObserverDispatcher(6, this@UIIxneTec))
            model.chartEntries.observe(viewLifecycleOwner) {
                ObserverCallback(4, this@UIIxneTec).onChanged(it)
            }
            model.selectedEntry.observe(viewLifecycleOwner) {
                UiCallbackDispatcher(3, this@UIIxneTec).onChanged(it)
            }
            // Each aggregator change recomputes the orientation-based isLoading flag.
            model.selectedAggregator.observe(viewLifecycleOwner) {
                updateOrientationLock()
                // and the chart is drawn again at the new interval.
                n_2.C(viewLifecycleOwner.lifecycleScope, null, ChartDataLoadTask(this@UIIxneTec, it, null), 0)
            }
        }
    }
}
