package app.callback

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import enums.PowerMode
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import events.DeviceInfoCache
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.authentication.UIDeliveryError
import fr.midazo.str.ui.erlinstallation.UIErlInstallation
import fr.midazo.str.ui.erlinstallation.UIErlUpdate
import fr.midazo.str.ui.erlinstallation.UISearchLinky
import fr.midazo.str.ui.erlinstallation.UIUserPermissions
import fr.midazo.str.ui.erlinstallation.UIWifiSetup
import fr.midazo.str.ui.preinstallation.UIDeviceLocation
import fr.midazo.str.ui.userSpace.UIUserDevice
import fr.midazo.str.ui.userSpace.UIUserSpace
import model.BuildingType
import model.DeviceItem
import app.ixnetec.ChartDataModel

/**
 * A dispatcher used to get argument passed to a UI view callback.
 *
 * @property kind the dispatcher kind
 * @property target the view which needs to get the callback arguments
 *
 * @constructor
 * Create an UiCallbackDispatcher with the given kind and target.
 */
class UiCallbackDispatcher(val kind: Int, val target: Any) :
    Observer<Any?>, ActivityResultCallback<ActivityResult>, DeviceInfoCache.Listener {


    override fun buildDefaults(context: Context): HashMap<String, String> {
        val cache = target as DeviceInfoCache
        // the defaults are filled only once
        if (!cache.defaultsSet) {
            // Keys are built as "event_collection_platform" and "event_collection_version".
            cache.defaults.put(String.format("event_collection_%s", "platform"), "android")
            cache.defaults.put(String.format("event_collection_%s", "version"), "3.1.0")
            // Setting the flag after filling means later calls return the same map without writing
            // these keys again.
            cache.defaultsSet = true
        }
        return cache.defaults
    }


    /**
     * Provide a callback method for the usePermissions request processes.
     * @param result the request output
     */
    override fun onActivityResult(result: ActivityResult) {
        // The requesting flag is cleared first, whatever the result, so the view leaves its
        // requesting state on both grant and rejection.
        val fragment = target as UIUserPermissions
        fragment.permissionsViewModel.isRequesting.j(false)
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.onPermissionsGranted()
        } else {
            val context = fragment.W()
            // A rejection is tracked with a different event when the process is an update.
            val event = when (fragment.installViewModel.processType()) {
                ProcessType.UPDATE -> TrackingEvent.USER_PERMISSIONS_UPDATE_REJECT
                else -> TrackingEvent.USER_PERMISSIONS_REJECT
            }
            AnalyticsTracker.logAction(context, event)
        }
    }

    /**
     * The target and change are cast by kind, so each kind must be paired with the matching target
     * type; a mismatch throws ClassCastException. Kind 3 has no branch and falls through to the
     * chart case.
     */
    override fun onChanged(change: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as UIDeliveryError
                val offer = change as DeviceItem?
                val context = fragment.W()
                // A null offer, delivery or error type counts as non-technical and logs the
                // delivery error display.
                val isTechnical = offer?.delivery?.errorType?.isTechnical() == true
                AnalyticsTracker.logDisplay(
                    context,
                    if (isTechnical) TrackingEvent.TECH_ERROR_DISPLAY else TrackingEvent.DELIVERY_ERROR_DISPLAY
                )
                val message = offer?.details?.message()
                // An empty message is posted as null, so empty and missing look the same to
                // observers.
                fragment.viewModel.errorMessage.j(if (message.isNullOrEmpty()) null else message)
                (fragment.viewModel.errorType as MutableLiveData<Any?>).j(offer?.delivery?.errorType)
            }
            1 -> {
                val fragment = target as UIErlInstallation
                val offer = change as DeviceItem?
                offer?.meterId?.let { fragment.erlViewModel.meterId.j(it) }
                (fragment.erlViewModel.powerMode as MutableLiveData<PowerMode>).j(offer?.powerMode ?: PowerMode.MONO)
            }
            2 -> {
                val fragment = target as UISearchLinky
                val number = change as String?
                // group the digits for display
                val formatted = if (number != null && number.length >= 12) {
                    val builder = StringBuilder()
                    builder.append(number.substring(0, 2))
                    builder.append(" ")
                    builder.append(number.substring(2, 4))
                    builder.append(" ")
                    builder.append(number.substring(4, 6))
                    builder.append(" ")
                    builder.append(number.substring(6, 12))
                    if (number.length == 14) {
                        builder.append(" ")
                        builder.append(" ")
                        builder.append(number.substring(12, 14))
                    }
                    builder.toString()
                } else {
                    number
                }
                fragment.binding.setMeterNumber(formatted)
                // During an update, found and searching are both false whatever the number.
                fragment.binding.setIsFound(
                    when (fragment.installViewModel.processType()) {
                        ProcessType.UPDATE -> false
                        else -> number != null
                    }
                )
                fragment.binding.setIsSearching(
                    when (fragment.installViewModel.processType()) {
                        ProcessType.UPDATE -> false
                        else -> number == null
                    }
                )
            }
            4 -> {
                val fragment = target as UIWifiSetup
                val isError = change as Boolean?
                if (isError == true) {
                    val app = fragment.V().application as STR
                    fragment.binding.passwordLayout.error = app.wording().getText("config_wifi_error_pass")
                        ?: fragment.getString(R.string.config_wifi_error_pass)
                }
            }
            5 -> {
                val liveData = target as MediatorLiveData<Boolean>
                val state = change as UIErlUpdate.UpdateState?
                liveData.j(
                    when (state) {
                        // Only these three states count as busy; null and any other state post
                        // false.
                        UIErlUpdate.UpdateState.DOWNLOADING,
                        UIErlUpdate.UpdateState.TRANSFERRING,
                        UIErlUpdate.UpdateState.INSTALLING -> true
                        else -> false
                    }
                )
            }
            6 -> {
                val fragment = target as UIDeviceLocation
                val buildingType = change as BuildingType?
                if (buildingType != null && buildingType != fragment.viewModel.buildingType) {
                    val layout = fragment.binding.motionLayout
                    // At progress 0 the transition starts from the start state; at progress 1 it
                    // starts from the other end state. At any progress in between, the current
                    // transition is kept as it is.
                    if (layout.progress == 0.0f) {
                        layout.D(
                            R.id.start,
                            when (buildingType) {
                                BuildingType.APARTMENT -> R.id.end_apartment
                                BuildingType.HOUSE -> R.id.end_house
                            }
                        )
                    } else if (layout.progress == 1.0f) {
                        // switch from the currently shown end state to the new one
                        layout.D(
                            when (buildingType) {
                                BuildingType.APARTMENT -> R.id.end_house
                                BuildingType.HOUSE -> R.id.end_apartment
                            },
                            when (buildingType) {
                                BuildingType.APARTMENT -> R.id.end_apartment
                                BuildingType.HOUSE -> R.id.end_house
                            }
                        )
                    }
                    fragment.binding.motionLayout.F()
                    // The type is stored only after the transition is started, so the next change
                    // compares against this one.
                    fragment.viewModel.buildingType = buildingType
                }
            }
            7 -> {
                val fragment = target as UIUserDevice
                val state = change as Boolean?
                val app = fragment.V().applicationContext as STR
                val viewModel = fragment.viewModel
                // A null state shows the "no state" text rather than ok or failed.
                val text: CharSequence = when (state) {
                    true -> app.wording().getText("user_device_state_ok")
                        ?: fragment.getString(R.string.user_device_state_ok)
                    false -> app.wording().getText("user_device_state_failed")
                        ?: fragment.getString(R.string.user_device_state_failed)
                    else -> app.wording().getText("user_device_no_state")
                        ?: fragment.getString(R.string.user_device_no_state)
                }
                (viewModel.stateText as MutableLiveData<CharSequence>).j(text)
            }
            8 -> {
                val fragment = target as UIUserSpace
                // This cast is non-null, so a null change throws here.
                val value = change as Boolean
                fragment.viewModel.isInactive.j(!value)
            }
            else -> {
                val fragment = target as ChartDataModel
                val entry = change as Entry?
                val list = fragment.statsViewModel.periods.value
                // The entry's x is truncated to an index into periods; the point is selected only
                // when the view is unlocked and the index is below the list size.
                if (entry != null && list != null && fragment.userSpaceViewModel.isLocked.value == false
                    && entry.x.toInt() < list.size
                ) {
                    fragment.chartViewModel.selectPoint(fragment.chartSelection, false, entry.y, list[entry.x.toInt()].d)
                }
            }
        }
    }

}
