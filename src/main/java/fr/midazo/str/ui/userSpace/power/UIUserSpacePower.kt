package fr.midazo.str.ui.userSpace.power

import androidx.fragment.app.q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.callback.TaggedCallback
import app.databinding.TabPagerBinding
import app.ixnetec.ConnectionFragment
import app.ixnetec.PowerPagePageTransformer
import app.ixnetec.PowerViewModel
import app.ixnetec.TimeRange
import app.ixnetec.UIIxneTec
import app.tracking.TrackingEvent
import com.google.android.material.tabs.TabLayoutMediator
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import userspace.ChartSelection
import userspace.UserSpacePresenter
import app.tracking.FeatureType

/**
 * Power screen of the user space: a pager of the live power (NOW) and, when their flags are on,
 * the charts of the last hour and of today.
 */
class UIUserSpacePower : q_2() {

    enum class Period { NOW, LAST_HOUR, TODAY }

    /** Shared with the pages (ConnectionFragment, UIIxneTec), which scope it to this fragment. */
    val powerViewModel: PowerViewModel by viewModels()

    /** This screen's own orientation state, which TaggedCallback(2) keeps in step with the user space's. */
    val sharedViewModel: ChartSelection by viewModels()

    /** The user space state shared with the activity (its isPortrait follows the requested orientation). */
    private val chartSelection: ChartSelection by activityViewModels()

    lateinit var binding: TabPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_space_power, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPagerModel(powerViewModel)
        val app = requireActivity().applicationContext as STR
        val periods = powerViewModel.getAvailablePeriods()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = periods.size

            override fun createFragment(position: Int): Fragment = when (periods[position]) {
                Period.NOW -> ConnectionFragment()
                Period.LAST_HOUR -> UIIxneTec.Factory.newInstance(TimeRange.LAST_HOUR)
                Period.TODAY -> UIIxneTec.Factory.newInstance(TimeRange.TODAY)
            }
        }
        binding.viewPager.setPageTransformer(PowerPagePageTransformer())
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (periods[position]) {
                Period.NOW -> app.stt.findText("power_now") ?: getString(R.string.power_now)
                Period.LAST_HOUR -> app.stt.findText("power_last_hour") ?: getString(R.string.power_last_hour)
                Period.TODAY -> app.stt.findText("power_today") ?: getString(R.string.power_today)
            }
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                UserSpacePresenter.rate(requireActivity(), FeatureType.Power, when (periods[position]) {
                    Period.NOW -> TrackingEvent.POWER_NOW_TAP_FEEDBACK
                    Period.LAST_HOUR -> TrackingEvent.POWER_LAST_HOUR_TAP_FEEDBACK
                    Period.TODAY -> TrackingEvent.POWER_TODAY_TAP_FEEDBACK
                })
                if (powerViewModel.selectedPeriod.value == periods[position]) return
                powerViewModel.selectedPeriod.value = periods[position]
                AnalyticsTracker.track(requireContext(), when (periods[position]) {
                    Period.NOW -> TrackingEvent.POWER_TAP_NOW
                    Period.LAST_HOUR -> TrackingEvent.POWER_TAP_LAST_HOUR
                    Period.TODAY -> TrackingEvent.POWER_TAP_TODAY
                })
            }
        })
        // The pager and its tabs follow the orientation (a chart turned to landscape fills the screen).
        chartSelection.isPortrait.observe(viewLifecycleOwner, TaggedCallback(2, this))
        return binding.root
    }

    /** The live power's chart button: shows the first chart page. */
    fun showItems() {
        if (powerViewModel.getAvailablePeriods().size > 1) binding.viewPager.currentItem = 1
    }

    /** A chart's button: back to the live power page. */
    fun onChartButtonClick() {
        binding.viewPager.currentItem = 0
    }
}
