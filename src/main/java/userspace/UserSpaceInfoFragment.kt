/*
 * Shows a bottom sheet whose bound layout is driven by the boolean "isPowerUnit" argument, which
 * is false when there are no arguments or the key is absent. The view is inflated through data
 * binding, the dialog window background is made transparent, and each time the view is created an
 * analytics event is logged that tells power info taps apart from consumption info taps.
 */
package userspace

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.BooleanTextBinding
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import app.tracking.TrackingEvent

class UserSpaceInfoFragment : BottomSheetDialogFragment() {
    lateinit var binding: BooleanTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val isPowerUnit = arguments?.getBoolean("isPowerUnit") ?: false

        binding = BooleanTextBinding.inflate(inflater, container, false)
        // Tying the binding to the view lifecycle lets bound LiveData stop updating the layout
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshState()
        binding.isEnabled = isPowerUnit

        requireDialog().window?.setBackgroundDrawableResource(android.R.color.transparent)

        val app = requireActivity().applicationContext

        AnalyticsTracker.logEvent((app as STR).applicationContext, if (isPowerUnit) TrackingEvent.POWER_TAP_INFO else TrackingEvent.CONSUMPTION_TAP_INFO)

        return binding.root
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
