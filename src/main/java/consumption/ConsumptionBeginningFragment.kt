/*
 * Builds a placeholder page for one consumption tab. It inflates the beginning layout, ties the
 * binding to the view's lifecycle and binds the tab named by its "tab" argument.
 */
package consumption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ConsumptionBinding4
import fr.midazo.str.edf.R
import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption

/** The page of a consumption tab (argument "tab") whose first data have not come yet. */
class ConsumptionBeginningFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ConsumptionBinding4 = DataBindingUtil.inflate(inflater, R.layout.fragment_consumption_begining, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The argument must hold a ConsumptionTab name: a missing value throws on !!, and an
        // unknown name makes valueOf throw.
        binding.setConsumption(UIUserSpaceConsumption.ConsumptionTab.valueOf(requireArguments().getString("tab")!!))
        return binding.root
    }
}
