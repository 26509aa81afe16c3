package consumption

import androidx.viewpager2.widget.ViewPager2
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption

/**
 * A swipe of the consumption pager selects the matching tab.
 */
class ConsumptionPageChangeCallback(private val fragment: UIUserSpaceConsumption) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val tabLayout = fragment.binding.tabLayout
        if (tabLayout.selectedTabPosition != position) {
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }
    }
}
