package userspace

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import kotlinx.coroutines.delay
import app.ixnetec.setLivePowers
import z5.VMAPI
import androidx.lifecycle.u_2

/**
 * ViewModel for managing the state and operations related to user devices.
 *
 * @property application The application instance, used to access application-level resources.
 */
class UserDeviceViewModel(application: Application) : AndroidViewModel(application) {

    /** Indicates whether the device state feature is enabled or not. */
    val deviceStateEnabled: Boolean

    /** LiveData holding the text describing the current device state. */
    val deviceStateText: MutableLiveData<CharSequence>

    /**
     * Initializes the ViewModel, setting the initial state of device states and retrieving the device state text.
     */
    init {
        // Access the application instance
        val app = getApplication<STR>() as STR
        // Check if the feature to display device state is enabled
        deviceStateEnabled = app.features().isEnabled(13)
        // Retrieve the device state text from the remote texts, falling back to the resources, and initialize LiveData
        deviceStateText = MutableLiveData<CharSequence>(app.stt.findText("user_device_no_state")?: app.getString(R.string.user_device_no_state))
    }

    /**
     * Checks the device state periodically for a number of times and updates the LiveData accordingly.
     *
     * @param stateViewModel The ViewModel whose LiveData receives the result of the check.
     * @param api The VMAPI instance to interact with the backend API.
     */
    suspend fun checkDeviceState(stateViewModel: ChartSelection, api: VMAPI){

        // Live powers are requested once before polling; the loop below only reads the result.
        api.apply {
            setLivePowers()
        }

        // Loop 10 times to check the device state with a delay of 2000ms between each attempt
        for (i in 0..9) {
            Log.i("UIUserDevice", "check device state attempt=${i}")
            try {
                // Fetch the current live powers from the backend API
                val powers = api.erl().getLivePowers()
                // Any non-empty result counts as a detected device and ends the check at once.
                if (powers.isNotEmpty()) {
                    Log.i("UIUserDevice", "check device state success")
                    // If powers are available, update the LiveData to indicate the state
                    stateViewModel.pendingState.value = true
                    return // Exit the loop as the state is successfully retrieved
                }
                else if (powers.isEmpty() && i == 9) {
                    Log.i("UIUserDevice", "check device state failed")
                    // If powers are not available and the loop is on its last iteration, update the LiveData accordingly
                    stateViewModel.pendingState.value = false
                }
            } catch (e: Exception) {
                // Log any exceptions that occur during the fetch operation
                Log.d("UIUserDevice", "getPowers", e)
                // On the last iteration a failed fetch also ends the check as failed
                if (i == 9) {
                    stateViewModel.pendingState.value = false
                }
            }
            // Delay the next iteration by 2000 ms (2 seconds)
            delay(2000)
        }
    }
}
