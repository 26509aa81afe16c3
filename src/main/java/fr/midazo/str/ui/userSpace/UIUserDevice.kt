/*
 * Shows the user's device screen. It binds this fragment, an activity-scoped ChartSelection and a
 * fragment-scoped UserDeviceViewModel into the layout, and embeds a FAQ child fragment. It then
 * asks the view model to check the device state unless the shared pendingState already reads true.
 * pendingState is a nullable Boolean LiveData watched by two callbacks, and a failed check sets it
 * to false.
 */
package fr.midazo.str.ui.userSpace

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import z5.VMAPI
import app.callback.TaggedCallback
import app.callback.UiCallbackDispatcher
import app.faq.FaqFragment
import app.databinding.UserDeviceBindingBase
import fr.midazo.str.edf.R
import kotlinx.coroutines.launch
import app.tracking.TrackingEvent
import userspace.ChartSelection
import userspace.UserDeviceViewModel

/**
 * Écran de l'appareil de l'utilisateur.
 */
class UIUserDevice : Fragment() {

    /**
     * Kept as a Lazy and read through getDeviceModel, so the layout and the callbacks all reach
     * the instance shared with the other fragments of the same activity.
     */
    private val deviceModel: Lazy<ChartSelection> = activityViewModels<ChartSelection>()
    /**
     * Scoped to this fragment, so its state is dropped when the fragment is destroyed.
     */
    val liveWindowModel: UserDeviceViewModel by viewModels()
    private val subscriptionModel: VMAPI by activityViewModels()

    fun getDeviceModel(): ChartSelection {
        return deviceModel.value
    }

    lateinit var binding: UserDeviceBindingBase
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = UserDeviceBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.userDevice = this
        binding.deviceInfo = getDeviceModel()
        binding.deviceStatus = liveWindowModel
        AnalyticsTracker.track(requireContext(), TrackingEvent.USER_DEVICE_DISPLAY)

        if (childFragmentManager.findFragmentById(R.id.btn_faq) == null) childFragmentManager.commit {
            add(R.id.btn_faq, FaqFragment.newInstance(TrackingEvent.USER_DEVICE_TAP_NEED_HELP))
        }
        // pendingState has two observers with different callbacks, and both run on each change
        // while the view is at least started.
        getDeviceModel().pendingState.observe(viewLifecycleOwner, UiCallbackDispatcher(7, this))
        // A null or false state starts a check, and only true skips it. Example: false is first
        // reset to null so observers see a pending check, then checkDeviceState runs; if it
        // throws, the value goes back to false.
        if (getDeviceModel().pendingState.value != true) viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (getDeviceModel().pendingState.value == false) {
                    getDeviceModel().pendingState.value = null
                }
                liveWindowModel.checkDeviceState(
                    getDeviceModel(), subscriptionModel)
            } catch (e: Exception) {
                Log.e("UIUserDevice", "request live window failed", e)
                getDeviceModel().pendingState.value = false
            }
        }
        getDeviceModel().pendingState.observe(viewLifecycleOwner, TaggedCallback(5, this))

        return binding.root
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
