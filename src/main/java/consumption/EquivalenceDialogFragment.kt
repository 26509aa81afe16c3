package consumption

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.consumption.viewmodel.ConsumptionLastHourFragment
import app.consumption.viewmodel.ConsumptionTodayFragment
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption
import org.threeten.bp.LocalDateTime

/**
 * Pager adapter of the consumption screen: one page per available tab (last hour, today).
 * [date] is the consumption start date the tabs were built for, [loading] whether the head data
 * failed to load.
 */
class EquivalenceDialogFragment(
    fragment: Fragment,
    val tabs: List<UIUserSpaceConsumption.ConsumptionTab>,
    val date: LocalDateTime,
    val loading: Boolean,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        UIUserSpaceConsumption.ConsumptionTab.LAST_HOUR -> ConsumptionLastHourFragment()
        UIUserSpaceConsumption.ConsumptionTab.TODAY -> ConsumptionTodayFragment()
    }
}
