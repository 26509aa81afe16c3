/*
 * Drives the consumption pager from the tab row. A selected tab is tracked by its ConsumptionTab
 * and moves the pager to the same position, which ConsumptionPageChangeCallback then mirrors back
 * to the row.
 */
package consumption

import analytics.AnalyticsTracker
import app.tracking.TrackingEvent
import com.google.android.material.tabs.TabLayout
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption

/**
 * A tab tap of the consumption screen shows its page and records the tap.
 */
class ConsumptionTabSelectedListener(private val fragment: UIUserSpaceConsumption) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabs = fragment.consumptionViewModel.availableConsumptions()
        // Positions beyond the available tabs are ignored, so tabs[tab.position] below stays in
        // range.
        if (tab.position >= tabs.size) return
        AnalyticsTracker.track(
            fragment.requireContext(),
            when (tabs[tab.position]) {
                UIUserSpaceConsumption.ConsumptionTab.LAST_HOUR -> TrackingEvent.CONSUMPTION_TAP_LAST_HOUR
                UIUserSpaceConsumption.ConsumptionTab.TODAY -> TrackingEvent.CONSUMPTION_TAP_TODAY
            }
        )
        fragment.binding.viewPager.currentItem = tab.position
    }

    /**
     * Unselecting or reselecting a tab does nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
