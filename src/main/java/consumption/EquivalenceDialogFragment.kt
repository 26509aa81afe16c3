package consumption

import androidx.core.os.bundleOf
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

    /** Under an hour after the consumption start, a tab shows that its data are coming. */
    override fun createFragment(position: Int): Fragment = when {
        date.isAfter(LocalDateTime.now().minusHours(1)) ->
            ConsumptionBeginningFragment().apply { arguments = bundleOf("tab" to tabs[position].name) }
        tabs[position] == UIUserSpaceConsumption.ConsumptionTab.LAST_HOUR -> ConsumptionLastHourFragment()
        else -> ConsumptionTodayFragment()
    }
}
