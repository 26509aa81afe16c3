/*
 * Drives the configuration step of a device installation through a shared provisioning view model.
 * When the view is created, two coroutines start. One (DeviceConfigSetupCoroutine) checks the
 * credentials (device info, connection, serial), configures MQTT and starts the Wi-Fi scan, then
 * moves to the Wi-Fi or the error screen; the other rotates the loader texts. The activity-scoped
 * VMAPI holds the report type, which
 * picks the tracking events and the navigation host, and it receives the signal strength from the
 * power-level observer. The helpers for MQTT setup and for moving to the error or Wi-Fi screens go
 * through the same report type.
 */
package fr.midazo.str.ui.erlinstallation

import androidx.fragment.app.q_2
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
import app.tracking.ProcessType
import app.briteria.VmErlBleException as ProvisioningException
import app.tracking.TrackingEvent
import app.briteria.DeviceConfigLoader
import app.briteria.DeviceConfigSetupCoroutine
import app.briteria.DeviceConfigViewModel
import app.briteria.ErlBleViewModel
import app.faq.ObserverDispatcher

class UIDeviceConfig : Fragment() {

    companion object {
        const val DEFAULT_STEP = 0
    }

    lateinit var binding: ProgressBarBinding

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
            ProcessType.UPDATE -> TrackingEvent.CONFIG_UPDATE_INFO
            ProcessType.FULL_PROCESS, ProcessType.TIC_REPORT -> TrackingEvent.CONFIG_INFO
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
            ProcessType.FULL_PROCESS -> R.id.nav_erl_install_fragment
            ProcessType.UPDATE -> R.id.nav_erl_update_fragment
            ProcessType.TIC_REPORT -> R.id.nav_tic_install_fragment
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
            ProcessType.FULL_PROCESS -> R.id.nav_erl_install_fragment
            ProcessType.UPDATE -> R.id.nav_erl_update_fragment
            ProcessType.TIC_REPORT -> R.id.nav_tic_install_fragment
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
            ProcessType.UPDATE -> TrackingEvent.CONFIG_UPDTAE_WIFI
            ProcessType.FULL_PROCESS, ProcessType.TIC_REPORT -> TrackingEvent.CONFIG_WIFI
        }
        AnalyticsTracker.track(context, trackingType)

        installViewModel.provState.postValue(ErlBleViewModel.ProvStep.WIFI_SCAN)
        //Start Scan
        installViewModel.wifiScan()
    }

    // The steps as DeviceConfigSetupCoroutine names them: credentials check, MQTT configuration, Wi-Fi scan, then the
    // Wi-Fi setup screen or the error screen.
    fun erlBleViewModel(): ErlBleViewModel = installViewModel

    val deviceConfigViewModel: Lazy<DeviceConfigViewModel> = lazy { configViewModel }

    fun deviceViewModel(): VMAPI = deviceState

    private val VMAPI.ticReportType: ProcessType get() = getTicReportType()

    suspend fun configureWifi() = checkConfigCredentials()

    suspend fun registerUser() = startMqttConfig()

    suspend fun registerCloud() = scanWifi()

    fun finishConfig() = navigateToWifiSetup()

    fun showError(code: Int) = navigateToInstallationError(code)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_config, container, false)
        binding.lifecycleOwner = viewLifecycleOwner //for liveData works
        // DataBinding
        binding.setScan(this)
        binding.setViewModel(installViewModel)
        binding.setState(configViewModel)
        // observations for update UI
        installViewModel.powerLevel.observe(viewLifecycleOwner, ObserverDispatcher(1, this))
        installViewModel.powerLevel.observe(viewLifecycleOwner, Observer {
            deviceState.signal = it.toFloat()
            val powerResId = when (it){
                0                   -> R.drawable.power_level_0
                in 1..29            -> R.drawable.power_level_20
                in 30..49           -> R.drawable.power_level_40
                in 50..69           -> R.drawable.power_level_60
                in 70..89           -> R.drawable.power_level_80
                in 90..Int.MAX_VALUE     -> R.drawable.power_level_100
                else                -> R.drawable.power_level_0
            }
            binding.powerLogo.setImageResource(powerResId)
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two launches are separate coroutines tied to the view lifecycle: the setup runs the
        // steps in order (credentials, MQTT configuration, Wi-Fi scan) while the loader texts
        // rotate, and both are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            DeviceConfigSetupCoroutine(this@UIDeviceConfig)(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            DeviceConfigLoader(this@UIDeviceConfig).run()
        }
    }
}
