/*
 * Shows a live power reading and keeps its status line and colors current. onCreateView binds the
 * layout to this fragment and PowerNowViewModel, updates the toolbar, logs a display event and
 * clears currentValue. While the view is resumed it loads the subscribed power into liveWindow and
 * a gradient scale. The currentValue observer rebuilds the status text and header colors.
 * onViewCreated refreshes the live window while the view is started and launches three collectors
 * tied to the view lifecycle. State is shared through view models: nowViewModel belongs to this
 * fragment, powerViewModel to the parent fragment, and the rest to the activity.
 */
package app.ixnetec

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import z5.VMAPI
import app.briteria.AnimationUpdateListener
import app.faq.ObserverDispatcher
import app.databinding.InstallStepBinding
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.userSpace.power.UIUserSpacePower
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import userspace.ChartSelection
import userspace.UserSpacePresenter

class ConnectionFragment : Fragment() {

    val nowViewModel: PowerNowViewModel by viewModels()
    /** The name the live power collectors use for [nowViewModel]. */
    val powerNowViewModel get() = nowViewModel
    val subscriptionViewModel: VMAPI by activityViewModels()
    // scoped to the parent user space fragment
    val powerViewModel: PowerViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val chartViewModel: ChartSelection by activityViewModels()
    private val liveViewModel: UserSpacePresenter by activityViewModels()
    /**
     * Assigned in onCreateView; applyTextColor reads it, so calling that helper before inflation
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InstallStepBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InstallStepBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setStatusModel(this@ConnectionFragment)
            setDetailModel(nowViewModel)
            // The parent fragment must be a UIUserSpacePower, or this cast throws
            // ClassCastException.
            val power = requireParentFragment() as UIUserSpacePower
            setItemsState {
                power.showItems()
            }
        }
        powerViewModel.updateToolbar(liveViewModel, true, null, null)
        AnalyticsTracker.track(requireContext(), TrackingEvent.POWER_NOW_DISPLAY)
        // Clearing the value makes the observer first render the placeholder state until a real
        // reading is set.
        nowViewModel.currentValue.value = null
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts on every resume and is cancelled on pause, so the subscribed
            // power reloads each time the screen returns. A failure is only logged, so liveWindow
            // and gradientScale keep their previous values.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    val state = (requireActivity().applicationContext as STR)
                    nowViewModel.liveWindow.value = powerViewModel.loadPowerSubscribed(subscriptionViewModel)
                    nowViewModel.gradientScale.value = state.config.loadEquivalence()
                } catch (exc: Exception) {
                    Log.e("UIPowerNow", "error: loadPowerSubscribed failed", exc)
                }
            }
        }
        powerViewModel.powerData.observe(viewLifecycleOwner) {
            nowViewModel.gradientScale.value = it
        }
        nowViewModel.liveWindow.observe(viewLifecycleOwner) {
        }
        nowViewModel.currentValue.observe(viewLifecycleOwner) {
            val statusText = StringBuilder()
            // The branches read currentValue.value rather than the observer argument.
            when {
                nowViewModel.currentValue.value == null -> {
                    statusText.append(getString(R.string.powernow_display, "--", "--", "--"))
                    applyTextColor(this@ConnectionFragment, R.color.dark_gray)
                    // The device-down text is added only when the last recorded power was 0, since
                    // lastPower changes only in the non-null branch. For example, readings 0 then
                    // null show placeholders plus device-down, while 1200 then null show
                    // placeholders only.
                    if (nowViewModel.lastPower == 0f) statusText.append(getString(R.string.devicedown))
                }

                else -> {
                    applyTextColor(this@ConnectionFragment, R.color.white)
                    nowViewModel.lastPower = nowViewModel.currentValue.value!!
                    statusText.append(getString(R.string.powernow_display, nowViewModel.currentValue.value, nowViewModel.maxYesterday.value, nowViewModel.maxWeek.value))
                }
            }
            nowViewModel.currentStatus.value = statusText.toString()
            if (nowViewModel.currentValue.value == null) {
                // Only the null case fades the header's titleText from devicedownColor to displayColor;
                // the other header views keep the gray set above.
                animateStatusColor(ContextCompat.getColor(requireContext(), R.color.devicedownColor), ContextCompat.getColor(requireContext(), R.color.displayColor), listOf(binding.headerBinding.titleText))
            }
        }
        // Then the colour levels, the illustration's height and the level lines follow the live power.
        nowViewModel.currentValue.observe(viewLifecycleOwner, ObserverDispatcher(7, this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        nowViewModel.updateJob = Instant.now()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // This refresh runs from STARTED, so it also runs while the view is visible but
            // paused, unlike the RESUMED load above.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    nowViewModel.updateLiveWindow(subscriptionViewModel)
                } catch (exc: Exception) {
                    Log.e("UIPowerNow", "update live window", exc)
                }
            }
        }
        // Running in the view's lifecycle scope cancels these collectors when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PowerNowStartCollector(this@ConnectionFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { PowerNowDisplayCollector(this@ConnectionFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { PowerNowDeviceDownCollector(this@ConnectionFragment).collect() }
    }

    companion object {
        /**
         * Applies one resolved color to the three header text views so they always match.
         */
        fun applyTextColor(fragment: ConnectionFragment, color: Int) {
            val textColor = ContextCompat.getColor(fragment.requireContext(), color)
            fragment.binding.headerBinding.titleText.setTextColor(textColor)
            fragment.binding.headerBinding.subtitleText.setTextColor(textColor)
            fragment.binding.headerBinding.valueText.setTextColor(textColor)
        }

        /** The name the live power observer uses for [applyTextColor]. */
        fun applyChipColor(fragment: ConnectionFragment, color: Int) = applyTextColor(fragment, color)

        fun animateStatusColor(startColor: Int, endColor: Int, views: List<TextView>) {
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
            colorAnimation.duration = 600 // milliseconds
            // ArgbEvaluator interpolates packed ARGB ints, so animatedValue is cast to Int and
            // applied to every view on each frame.
            colorAnimation.addUpdateListener { animator ->
                views.forEach { it.setTextColor(animator.animatedValue as Int) }
            }
            colorAnimation.start()
        }

        /** Fades any views (text, image, layout) from [from] to [to], like animateStatusColor. */
        @JvmStatic
        fun animateColors(from: Int, to: Int, views: List<View>) {
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
            colorAnimation.duration = 600 // milliseconds
            colorAnimation.addUpdateListener(AnimationUpdateListener(2, views))
            colorAnimation.start()
        }
    }
}
