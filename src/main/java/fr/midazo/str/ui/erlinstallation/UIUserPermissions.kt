/*
 * Gates the move to device configuration on Bluetooth permissions, a working and enabled Bluetooth
 * adapter, and an enabled GPS provider. onCreateView binds the layout to this fragment and its
 * PermissionsState, then tracks a display event chosen by the activity-wide process type.
 * onViewCreated registers the three result launchers that checkBluetoothSetup uses for its
 * permission, Bluetooth-enable and location-settings requests. checkBluetoothSetup raises
 * checkingPermissions while it works, and once every step passes it calls navigateAfterSuccess,
 * which tracks success and fires the navigation action.
 */
package fr.midazo.str.ui.erlinstallation

import androidx.fragment.app.q_2
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import app.databinding.UserPermissionsBinding
import app.briteria.NoBleException
import app.briteria.PermissionsState
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import app.analytics.AnalyticsTracker
import app.util.hasPermissions
import z5.VMAPI
import app.callback.UiCallbackDispatcher
import app.faq.ObserverCallback
import app.faq.ObserverDispatcher

class UIUserPermissions : q_2() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserPermissionsBinding

    /**
     * Scoped to this fragment; the layout receives it as permissionsState and checkBluetoothSetup
     * toggles its checkingPermissions flag.
     */
    val viewModel : PermissionsState by viewModels()

    /**
     * Shared with the host activity; its process type picks both the analytics events and the
     * NavController used by navigateAfterSuccess.
     */
    val stateViewModel : VMAPI by activityViewModels()

    private lateinit var requestBleRight : ActivityResultLauncher<Array<String>>

    /**
     * Launched only from the settings-check failure listener, with the resolution carried by a
     * ResolvableApiException.
     */
    lateinit var requestLocationPermission : ActivityResultLauncher<IntentSenderRequest>

    private lateinit var requestBtEnable : ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserPermissionsBinding.inflate(inflater, container, false)
        binding.run {
            // Lets the binding observe LiveData in viewModel only while this view's lifecycle is
            // active.
            lifecycleOwner = viewLifecycleOwner
            permissions = this@UIUserPermissions
            permissionsState = viewModel
        }

        AnalyticsTracker.trackDisplay(
            requireContext(),
            when(stateViewModel.ticReportType()) {
                ProcessType.FULL_PROCESS, ProcessType.TIC_REPORT -> TrackingEvent.USER_PERMISSIONS_DISPLAY
                ProcessType.UPDATE -> TrackingEvent.USER_PERMISSIONS_UPDATE_DISPLAY
            }
        )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered in onViewCreated, before any launch can happen; each handler clears the
        // check, goes on with it only when everything was granted, and tracks a refusal.
        requestBleRight = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { ObserverDispatcher(0, this).onActivityResult(it) }

        requestBtEnable = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { UiCallbackDispatcher(0, this).onActivityResult(it) }

        requestLocationPermission = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { ObserverCallback(0, this).onActivityResult(it) }
    }


    /**
     * Runs the setup steps in order (runtime permissions, Bluetooth adapter, Bluetooth on, GPS
     * provider) and stops at the first unmet step after launching its request; a granted result
     * calls this again, so the chain resumes until all steps pass.
     */
    fun checkBluetoothSetup() {
        try {
            viewModel.checkingPermissions.setValue(true)

            // On API 31 and above the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions
            // replace BLUETOOTH and BLUETOOTH_ADMIN; for example, an API 30 device checks
            // BLUETOOTH, BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION.
            val requiredPermissions = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }

                else -> {
                    arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
            }


            // A denied request comes back through requestBleRight, which tracks it and stops.
            if (!requireContext().hasPermissions(requiredPermissions)) {
                requestBleRight.launch(requiredPermissions)

                return
            }

            val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter

            // A null adapter means the device has no Bluetooth; no request is launched and the
            // catch below shows a toast instead.
            if (bluetoothAdapter == null) {
                throw NoBleException()
            }

            if (!bluetoothAdapter.isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

                // The user's answer to the system enable prompt comes back through
                // requestBtEnable.
                requestBtEnable.launch(enableBtIntent)

                return
            }

            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // GPS off triggers a settings check that asks for BLE support too; a resolvable
            // failure shows the system dialog, any other failure clears checkingPermissions, and a
            // success goes on to navigation.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // A single balanced-power request is what the settings client compares the
                // device's location settings against.
                val locationRequest = ArrayList<LocationRequest>()
                locationRequest.add(
                    LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                )
                val builder = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequest)
                    .setNeedBle(true)
                val client = LocationServices.getSettingsClient(this.requireActivity())
                val task = client.checkLocationSettings(builder.build())

                // These listeners fire asynchronously, after checkBluetoothSetup has already
                // returned below.
                task.addOnSuccessListener {
                    viewModel.checkingPermissions.setValue(false)

                    navigateAfterSuccess()
                }

                task.addOnFailureListener { exception ->
                    if (exception is ResolvableApiException){
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        requestLocationPermission.launch(
                            IntentSenderRequest.Builder(exception.resolution).build()
                        )
                    } else {
                        viewModel.checkingPermissions.setValue(false)
                    }
                }


                return
            }

            // Cleared here once every step has passed, right before navigating away.
            viewModel.checkingPermissions.setValue(false)

            navigateAfterSuccess()
        }
        catch (e: NoBleException) {
            // Only NoBleException is caught here; any other exception from the steps above
            // propagates to the caller.
            Log.e("UIUserPermissions", "no ble on device", e)
            ((requireActivity().application as STR).stt.findText(
                "user_permissions_error_no_ble")
                ?: getString(R.string.user_permissions_error_no_ble)).let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Wraps getTicReportType so the when expressions read against stateViewModel directly.
     */
    private fun VMAPI.ticReportType(): ProcessType = getTicReportType()

    internal fun navigateAfterSuccess() {
        // The chosen id is passed to findNavController as a view id, so it selects which
        // NavController runs the action; the action id is the same for all three process types.
        val targetFragment = when(stateViewModel.ticReportType()) {
            ProcessType.FULL_PROCESS -> R.id.nav_erl_install_fragment
            ProcessType.UPDATE -> R.id.nav_erl_update_fragment
            ProcessType.TIC_REPORT -> R.id.nav_tic_install_fragment
        }


        // The success event is tracked before navigating, mirroring the display event chosen in
        // onCreateView.
        AnalyticsTracker.track(
            requireContext(),
            when(stateViewModel.ticReportType()) {
                ProcessType.FULL_PROCESS, ProcessType.TIC_REPORT -> TrackingEvent.USER_PERMISSIONS_SUCCESS
                ProcessType.UPDATE -> TrackingEvent.USER_PERMISSIONS_UPDATE_SUCCESS
            }
        )

        // Navigates with no arguments; the destination must read anything it needs from shared
        // state.
        findNavController(requireActivity(), targetFragment)
            .navigate(
                R.id.action_UIUserPermissions_to_UIDeviceConfig,
                null
            )
    }

}
