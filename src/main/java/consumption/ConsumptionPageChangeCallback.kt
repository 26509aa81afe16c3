/*
 * Keeps the consumption screen's tab row in step with its pager. On each page selection it rates
 * the feature of that page's tab, then selects the tab at the same position if the row shows
 * another one.
 */
package consumption

import androidx.viewpager2.widget.ViewPager2
import app.tracking.FeatureType
import app.tracking.TrackingEvent
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption
import userspace.UserSpacePresenter

/**
 * A page of the consumption pager shown: the toolbar's feedback rates its tab, and a swipe selects the matching tab.
 */
class ConsumptionPageChangeCallback(private val fragment: UIUserSpaceConsumption) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // getOrNull turns a position past the available tabs into null, which rates nothing.
        when (fragment.consumptionViewModel.availableConsumptions().getOrNull(position)) {
            UIUserSpaceConsumption.ConsumptionTab.LAST_HOUR -> UserSpacePresenter.rate(fragment.requireActivity(), FeatureType.ConsumptionLastHour, TrackingEvent.CONSUMPTION_LAST_HOUR_TAP_FEEDBACK)
            UIUserSpaceConsumption.ConsumptionTab.TODAY -> UserSpacePresenter.rate(fragment.requireActivity(), FeatureType.ConsumptionToday, TrackingEvent.CONSUMPTION_TODAY_TAP_FEEDBACK)
            null -> {}
        }
        val tabLayout = fragment.binding.tabLayout
        // The check skips reselecting a tab that is already shown, as when a tab tap has just
        // moved the pager here.
        if (tabLayout.selectedTabPosition != position) {
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }
    }
}
