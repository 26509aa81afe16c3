package app.setup.preinstall

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.faq.GradientObserver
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

    /** The survey is complete: a house with its distance, or an apartment with its meter place. */
    @JvmField
    val canProceed = MediatorLiveData(false).also { target ->
        // GradientObserver's mode 1 serves the distance alone (it reads its value as a DistanceRange).
        target.addSource(housingType) { applyLocation(this, target) }
        target.addSource(meterWifiDistance, GradientObserver(this, target, 1))
        target.addSource(meterLocation) { applyLocation(this, target) }
    }

    companion object {
        @JvmStatic
        fun applyLocation(state: DeviceLocationState, target: MediatorLiveData<Boolean>) {
            target.value = when (state.housingType.value) {
                BuildingType.HOUSE -> state.meterWifiDistance.value != null
                BuildingType.APARTMENT -> state.meterLocation.value != null
                null -> false
            }
        }
    }
}
