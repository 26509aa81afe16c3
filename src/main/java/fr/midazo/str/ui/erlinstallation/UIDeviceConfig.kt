/*
 * Drives the configuration step of a device installation through a shared provisioning view model.
 * When the view is created, two coroutines start. One records an analytics event, posts the
 * CHECK_CREDENTIALS step and asks ErlBleViewModel for device info and a connection; the other
 * posts WIFI_SCAN and starts a Wi-Fi scan. The activity-scoped VMAPI holds the report type, which
 * picks the tracking events and the navigation host, and it receives the signal strength from the
 * power-level observer. The helpers for MQTT setup and for moving to the error or Wi-Fi screens go
 * through the same report type.
 */
package fr.midazo.str.ui.erlinstallation

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation.findNavController
import z5.VMAPI
import app.databinding.ProgressBarBinding
import fr.midazo.str.edf.R
import kotlinx.coroutines.launch
import model.TicReportType
import app.tracking.TrackingEvent
import app.briteria.DeviceConfigViewModel
import app.briteria.ErlBleViewModel
import provisioning.ProvisioningException

class UIDeviceConfig : Fragment() {

    companion object {
        const val DEFAULT_STEP = 0
    }

    private lateinit var binding: ProgressBarBinding

    private val configViewModel: DeviceConfigViewModel by viewModels()
    // Scoped to the parent of the parent fragment
    private val installViewModel: ErlBleViewModel by viewModels({ requireParentFragment().requireParentFragment() })
    // Scoped to the activity
    private val deviceState: VMAPI by activityViewModels()

    @Throws(ProvisioningException::class)
    private suspend fun checkConfigCredentials(){
        val context = requireContext()
        // Update flows get their own tracking event, while both install types share CONFIG_INFO.
        val trackingType = when (deviceState.ticReportType) {
            TicReportType.TIC_UPDATE -> TrackingEvent.CONFIG_UPDATE_INFO
            TicReportType.TIC_INSTALL, TicReportType.TIC_ONLY_INSTALL -> TrackingEvent.CONFIG_INFO
        }
        AnalyticsTracker.track(context, trackingType)
        // postValue queues the step for the main thread, so observers may see it after getInfo and
        // connect have already started.
        installViewModel.provState.postValue(ErlBleViewModel.ProvStep.CHECK_CREDENTIALS)
        installViewModel.getInfo(deviceState)
        installViewModel.connect()
    }

    private suspend fun startMqttConfig(){
        AnalyticsTracker.track(requireContext(), TrackingEvent.CONFIG_MQTT)
        installViewModel.provState.postValue(ErlBleViewModel.ProvStep.MQTT_CONFIG)
        installViewModel.mqttConfig(deviceState)
    }

    private fun navigateToInstallationError(code: Int) {
        // TODO message d'erreur
        // Erreur relative à l'installation
        val installActionId = when (deviceState.ticReportType) {
            TicReportType.TIC_INSTALL -> R.id.nav_erl_install_fragment
            TicReportType.TIC_UPDATE -> R.id.nav_erl_update_fragment
            TicReportType.TIC_ONLY_INSTALL -> R.id.nav_tic_install_fragment
        }
        // The report type selects which navigation host view owns the controller; for example,
        // TIC_UPDATE resolves to nav_erl_update_fragment, and the error code travels in the "code"
        // argument.
        findNavController(requireActivity(), installActionId).navigate(
            R.id.action_UIDeviceConfig_to_UIInstallationError,
            Bundle().also {
                it.putInt("code", code)
            }
        )

    }
    private fun navigateToWifiSetup(){
        // TODO ne pas revenir directement sur UIDeviceConfig (présence de mqtt config etc?)
        val installActionId = when (deviceState.ticReportType) {
            TicReportType.TIC_INSTALL -> R.id.nav_erl_install_fragment
            TicReportType.TIC_UPDATE -> R.id.nav_erl_update_fragment
            TicReportType.TIC_ONLY_INSTALL -> R.id.nav_tic_install_fragment
        }
        // wrongPass is always false from here, so the Wi-Fi screen opens without a wrong-password
        // state.
        findNavController(requireActivity(), installActionId).navigate(R.id.action_UIDeviceConfig_to_UIWifiSetup, Bundle().also{
            it.putBoolean("wrongPass", false)
        })
    }

    private suspend fun scanWifi(){
        val context = requireContext()
        val trackingType = when (deviceState.ticReportType) {
            TicReportType.TIC_UPDATE -> TrackingEvent.CONFIG_UPDTAE_WIFI
            TicReportType.TIC_INSTALL, TicReportType.TIC_ONLY_INSTALL -> TrackingEvent.CONFIG_WIFI
        }
        AnalyticsTracker.track(context, trackingType)

        installViewModel.provState.postValue(ErlBleViewModel.ProvStep.WIFI_SCAN)
        //Start Scan
        installViewModel.wifiScan()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using data binding
        binding = ProgressBarBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner //for liveData works
        // DataBinding
        binding.scan = this
        binding.viewModel = installViewModel
        binding.state = configViewModel
        // observations for update UI
        installViewModel.powerLevel.observe(viewLifecycleOwner, Observer {
            deviceState.signal = it.toFloat()
            val powerResId = when (it){
                0                   -> R.drawable.power_level_0
                in 1..29            -> R.drawable.power_level_20
                in 30..49           -> R.drawable.power_level_40
                in 50..69           -> R.drawable.power_level_60
                in 70..90           -> R.drawable.power_level_80
                in 90..Int.MAX_VALUE     -> R.drawable.power_level_100
                else                -> R.drawable.power_level_0
            }
            binding.powerLogo.setImageResource(powerResId)
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two launches are separate coroutines tied to the view lifecycle: scanWifi does not
        // wait for the credential check to finish, and both are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            checkConfigCredentials()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            scanWifi()
        }
    }
}
