package app.briteria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the Bluetooth/location permission screen (UIUserPermissions): true while the checks
 * run, which disables the button.
 */
class PermissionsState : ViewModel() {
    @JvmField
    val checkingPermissions = MutableLiveData(false)

    fun getCheckingPermissions(): MutableLiveData<Boolean> = checkingPermissions
}
