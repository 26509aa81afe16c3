/*
 * Shows consumption data as a tab bar over a pager, and decides when to ask the user for an in-app
 * review. onCreateView binds the fragment-scoped consumption view model, sets the shared screen
 * title and launches LoadHeadDataCoroutine whenever the view is resumed. setupTabs rebuilds the
 * pager adapter and the matching tabs from the view model's available consumptions.
 * requestReviewIfNeeded counts at most one visit a day in a JSON record in shared preferences, and
 * either saves the new count or starts the review flow.
 */
package fr.midazo.str.ui.userSpace.consumption

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import z5.VMAPI
import consumption.ConsumptionPageChangeCallback
import consumption.ConsumptionTabSelectedListener
import consumption.EquivalenceDialogFragment
import consumption.ReviewFlowCompleteListener
import app.consumption.viewmodel.UserSpaceConsumptionViewModel
import app.databinding.TabbedPagerBindingBase
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import app.ixnetec.PowerPagePageTransformer
import tracking.ReviewEvent
import app.tracking.TrackingEvent
import userspace.ChartSelection
import userspace.UserSpaceInfoFragment
import userspace.UserSpacePresenter

class UIUserSpaceConsumption : Fragment() {

    /**
     * Each entry pairs a tab with its fallback label resource; the exhaustive when in setupTabs
     * needs a branch for any new entry.
     */
    enum class ConsumptionTab(val labelRes: Int) {
        LAST_HOUR(R.string.consumption_last_hour),
        TODAY(R.string.consumption_today)
    }

    /**
     * Assigned in onCreateView; setupTabs or anything else touching it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: TabbedPagerBindingBase

    internal val consumptionViewModel: UserSpaceConsumptionViewModel by viewModels()
    /**
     * The activity-scoped models are shared with the activity's other screens, while the
     * consumption model lives only as long as this fragment.
     */
    internal val ratingViewModel: VMAPI by activityViewModels()
    private val navViewModel: ChartSelection by activityViewModels()
    private val sharedViewModel: UserSpacePresenter by activityViewModels()
    /**
     * Kept so setupTabs can detach the previous listener and callback before attaching new ones;
     * otherwise every rebuild would stack another pair.
     */
    private var tabSelectedListener: ConsumptionTabSelectedListener? = null
    private var pageChangeCallback: ConsumptionPageChangeCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabbedPagerBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        binding.setState(consumptionViewModel)

        val app = requireActivity().application as STR
        // Text from app.stt under "consumption_title" takes precedence over the bundled string.
        sharedViewModel.searchQuery.value = app.stt.findText("consumption_title")
            ?: getText(R.string.consumption_title)
        sharedViewModel.selection.value = null

        // repeatOnLifecycle restarts the block each time the view reaches RESUMED and cancels it
        // when the view drops below that state, so it stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                LoadHeadDataCoroutine(this@UIUserSpaceConsumption)
            )
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_user_space_fragment)
        // With both consumption tabs off it redirects to the power screen. Otherwise the device flag is
        // cleared after navigating, so it fires only once.
        if (navViewModel.areFeaturesDisabled()) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_global_UIUserSpacePower))
        } else if (navViewModel.openDevice) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_global_UIUserDevice))
            navViewModel.openDevice = false
        }
    }

    /**
     * Does nothing when the component or its manager is null; tries is handed to the completion
     * listener along with this fragment.
     */
    fun requestInAppReview(tries: Int) {
        val app = requireActivity().applicationContext as STR
        val manager = app.component?.manager
        if (manager != null) {
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(ReviewFlowCompleteListener(app, this, tries))
        }
    }

    fun showInfoSheet() {
        val app = requireActivity().applicationContext as STR
        AnalyticsTracker.track(app.applicationContext, TrackingEvent.CONSUMPTION_TAP_INFO)
        // Créer et afficher le fragment d'information
        val chatHelpDialog = UserSpaceInfoFragment()

        val args = Bundle()
        // The info sheet reads this flag to present consumption rather than power units.
        args.putBoolean("isPowerUnit", false)
        chatHelpDialog.arguments = args

        chatHelpDialog.show(this.requireActivity().supportFragmentManager, "UIUserSpaceConsumption")
    }

    /**
     * Returns at once without a selected date. With no stored record, it saves a zero count dated
     * now and goes on with a default ReviewEvent.
     */
    internal fun requestReviewIfNeeded() {
        val app: STR = requireActivity().applicationContext as STR
        val consumptionDate: LocalDateTime = consumptionViewModel.selectedDate.value?.toLocalDateTime() ?: return
        val now: LocalDateTime = LocalDateTime.now()

        val reviewEvent: ReviewEvent
        if (app.config.loadReviewEvent() == null) {
            saveReviewEvent(app, null, LocalDateTime.now(), 0)
            reviewEvent = ReviewEvent()
        } else {
            reviewEvent = app.config.loadReviewEvent()!!
        }

        var counter: Int = reviewEvent.count

        val beforedate: LocalDateTime = reviewEvent.dateCounter.toLocalDateTime()

        // A visit is counted at most once a day
        val mindate: LocalDateTime = beforedate.plusDays(1)
        // Example: if the last visit was counted Monday at 10:00, a visit Tuesday at 09:00 returns
        // without saving, while one at 10:00 is counted.
        if (now.isBefore(mindate)) {
            return
        }

        counter++
        val firstRequest: LocalDateTime? = reviewEvent.startDate?.toLocalDateTime()

        // Before any request: on the nbVisit-th counted visit (default 2), the review is asked
        // only if nbDay days (default 7) have passed since the selected date. Otherwise the count
        // is rolled back, so the next day's visit tests the same threshold again.
        if (firstRequest == null) {
            val nbVisit: Int =
                app.stt.getOpt("rating_first_request_after_visit")?.toString()?.toInt() ?: 2
            if (counter == nbVisit) {
                val nbDay: Long =
                    app.stt.getOpt("rating_first_request_after_days")?.toString()?.toLong() ?: 7L
                val maxDate: LocalDateTime = consumptionDate.plusDays(nbDay)
                if (now.isBefore(maxDate)) {
                    // Example: the count goes from 1 to 2, matching the default 2, but the date is
                    // 3 days old and 3 < 7, so 1 is saved with today's date.
                    counter--
                    saveReviewEvent(app, firstRequest, now, counter)
                } else {
                    // The request path saves nothing here, so the stored count and date stay as
                    // they were.
                    requestInAppReview(0)
                }
            } else {
                saveReviewEvent(app, firstRequest, now, counter)
            }
        } else {
            // After a first request, the same rule applies with defaults of 2 visits and 30 days
            // counted from startDate. The count is passed on as tries.
            val nbVisit: Int =
                app.stt.getOpt("rating_visit_since_last_request")?.toString()?.toInt() ?: 2
            if (counter == nbVisit) {
                val nbDay: Long = app.stt.getOpt("rating_days_since_last_request")?.toString()?.toLong() ?: 30L
                val maxDate: LocalDateTime = firstRequest.plusDays(nbDay)
                if (now.isBefore(maxDate)) {
                    counter--
                    saveReviewEvent(app, firstRequest, now, counter)
                } else {
                    requestInAppReview(counter)
                }
            } else {
                saveReviewEvent(app, firstRequest, now, counter)
            }
        }
    }

    /**
     * Dates are stored as zoned strings in the system default zone. With org.json, a null
     * dateRequest leaves that key out. apply writes asynchronously.
     */
    private fun saveReviewEvent(app: STR, dateRequest: LocalDateTime?, dateCounter: LocalDateTime, counter: Int) {
        val editor: SharedPreferences.Editor = app.config.prefs.edit()
        val json = JSONObject()
            .put("dateRequest", dateRequest?.atZone(ZoneId.systemDefault())?.toString())
            .put("dateCounter", dateCounter.atZone(ZoneId.systemDefault()).toString())
            .put("counter", counter)
        editor.putString("reviewEvent", json.toString())
        editor.apply()
    }

    internal fun setupTabs(loading: Boolean) {
        // Returns without a selected date; otherwise the adapter is replaced on each call,
        // carrying the loading flag.
        val state: LocalDateTime = consumptionViewModel.selectedDate.value?.toLocalDateTime() ?: return
        val tabs: List<ConsumptionTab> = consumptionViewModel.availableConsumptions()

        binding.viewPager.adapter = EquivalenceDialogFragment(this, tabs, state, loading)

        val app = requireActivity().applicationContext as STR
        // The tabs are added in the same order as the adapter's list, so tab i matches page i.
        binding.consumptionTab.removeAllTabs()
        for (i in tabs.indices) {
            val text: CharSequence = when (tabs[i]) {
                ConsumptionTab.LAST_HOUR -> app.stt.getOpt("consumption_last_hour")
                    ?: getString(R.string.consumption_last_hour)
                ConsumptionTab.TODAY -> app.stt.getOpt("consumption_today")
                    ?: getString(R.string.consumption_today)
            }
            val newTab = binding.consumptionTab.newTab()
            newTab.text = text
            binding.consumptionTab.addTab(newTab)
        }

        binding.viewPager.setPageTransformer(PowerPagePageTransformer())
        // Removing before re-adding keeps exactly one listener and one callback attached across
        // repeated calls.
        tabSelectedListener?.let { binding.consumptionTab.removeOnTabSelectedListener(it) }
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        tabSelectedListener = ConsumptionTabSelectedListener(this).also { binding.consumptionTab.addOnTabSelectedListener(it) }
        pageChangeCallback = ConsumptionPageChangeCallback(this).also { binding.viewPager.registerOnPageChangeCallback(it) }
    }

    companion object {
        /**
         * Index 0 is the first entry of availableConsumptions, whichever tab that is.
         */
        const val INITIAL_TAB = 0
    }
}
