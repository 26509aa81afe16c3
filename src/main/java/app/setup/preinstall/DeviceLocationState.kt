package app.setup.preinstall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.subscription.BuildingType
import app.subscription.DistanceRange
import app.subscription.MeterLocation
import kotlinx.coroutines.Job

/**
 * State of the housing survey (UIDeviceLocation): the housing type, and for a house the distance
 * between the meter and the Wi-Fi box, for an apartment the place of the meter.
 */
class DeviceLocationState : ViewModel() {

    @JvmField
    val housingType = MutableLiveData<BuildingType?>()

    @JvmField
    val meterWifiDistance = MutableLiveData<DistanceRange?>()

    @JvmField
    val meterLocation = MutableLiveData<MeterLocation?>()

    /** The housing type the screen's animation last moved to. */
    @JvmField
    var buildingType: BuildingType? = null

    /** The survey sending in progress, if any. */
    @JvmField
    var pendingJob: Job? = null
}
