/*
 * Adapts one object to three callback interfaces, so a single instance can serve the target given
 * at construction as a LiveData observer, an activity-result callback or a device-info listener.
 * Each callback casts target to the type it expects, so a target of another type fails with
 * ClassCastException. For LiveData changes, kind picks the branch: 0, 1, 2 and 4 to 8 each name
 * one screen or holder, and any other value treats target as a ChartDataModel. Each branch casts
 * the untyped change and turns it into view-model values, bindings, animations or analytics
 * events.
 */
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
import app.briteria.ErlBleViewModel
import app.tracking.AudioChannel
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import stats.DeviceInfoCache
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
import app.subscription.BuildingType
import app.subscription.DeviceItem
import app.ixnetec.ChartDataModel
import androidx.fragment.app.W
import androidx.fragment.app.V
import androidx.navigation.j
import androidx.lifecycle.j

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


    /**
     * Fills the defaults map of the DeviceInfoCache target only once, with the keys
     * event_collection_platform and event_collection_version, and sets defaultsSet so later calls
     * skip the puts. Every call returns the cache's own map, so entries added to it elsewhere are
     * kept.
     */
    override fun collectDeviceInfo(context: Context): HashMap<String, String> {
        val cache = target as DeviceInfoCache
        // the defaults are filled only once
        if (!cache.defaultsSet) {
            cache.defaults.put(String.format("event_collection_%s", "platform"), "android")
            cache.defaults.put(String.format("event_collection_%s", "version"), "3.1.0")
            cache.defaultsSet = true
        }
        return cache.defaults
    }


    /**
     * Provide a callback method for the usePermissions request processes.
     * @param result the request output
     */
    override fun onActivityResult(result: ActivityResult) {
        // Handles the result of the permission request for UIUserPermissions. The checking flag is
        // cleared for every result. RESULT_OK continues to the Bluetooth check, and any other code
        // is tracked as a rejection, with the UPDATE process type selecting the update-specific
        // event.
        val fragment = target as UIUserPermissions
        fragment.viewModel.checkingPermissions.value = false
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.checkBluetoothSetup()
        } else {
            val context = fragment.W()
            val event = when (fragment.stateViewModel.getTicReportType()) {
                ProcessType.UPDATE -> TrackingEvent.USER_PERMISSIONS_UPDATE_REJECT
                else -> TrackingEvent.USER_PERMISSIONS_REJECT
            }
            AnalyticsTracker.track(context, event)
        }
    }

    /**
     * Runs the branch chosen by kind for each emission; change arrives untyped and each branch
     * casts it to the type its source emits.
     */
    override fun onChanged(change: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as UIDeliveryError
                val offer = change as DeviceItem?
                val context = fragment.W()
                // A null offer, status or reason counts as non-technical and logs the delivery
                // error display; the OTHER reason is the technical one.
                val isTechnical = offer?.status?.reason?.isOther() == true
                AnalyticsTracker.track(
                    context,
                    if (isTechnical) TrackingEvent.TECH_ERROR_DISPLAY else TrackingEvent.DELIVERY_ERROR_DISPLAY
                )
                // An empty note is stored as null, so description is null both for a missing note
                // and for an empty one.
                val message = offer?.note
                fragment.viewModel.description.value = if (message.isNullOrEmpty()) null else message
                (fragment.viewModel.deliveryStatus as MutableLiveData<Any?>).value = offer?.status?.reason
            }
            1 -> {
                val fragment = target as UIErlInstallation
                val offer = change as DeviceItem?
                val erlViewModel = fragment.getErlViewModel()
                // meterId is left unchanged when the offer or its label is null, while powerMode
                // always gets a value, MONO when there is no plan.
                offer?.label?.let { erlViewModel.meterId.value = it }
                // The steps read the power mode from the wizard's ErlBleViewModel (connectionViewModel).
                (fragment.connectionViewModel.value as ErlBleViewModel).powerMode.value = offer?.plan ?: AudioChannel.MONO
            }
            2 -> {
                val fragment = target as UISearchLinky
                val number = change as String?
                // group the digits for display
                val formatted = if (number != null && number.length >= 12) {
                    // For example, 12345678901234 becomes "12 34 56 789012 34" and 123456789012
                    // becomes "12 34 56 789012"; a null number or one shorter than 12 characters
                    // is shown as it is.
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
                        builder.append(number.substring(12, 14))
                    }
                    builder.toString()
                } else {
                    number
                }
                fragment.binding.setTitle(formatted)
                // In the UPDATE process both flags are false. Otherwise favorite is set when a
                // number is present and playing when it is null, so exactly one of the two is
                // true.
                fragment.binding.setFavorite(
                    when (fragment.getStateViewModel().getTicReportType()) {
                        ProcessType.UPDATE -> false
                        else -> number != null
                    }
                )
                fragment.binding.setPlaying(
                    when (fragment.getStateViewModel().getTicReportType()) {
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
                // The value handed to j is true only for DOWNLOADING, TRANSFERRING and INSTALLING;
                // a null or any other state gives false.
                val state = change as UIErlUpdate.UpdateState?
                liveData.j(
                    when (state) {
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
                if (buildingType != null && buildingType != fragment.getViewModel().buildingType) {
                    // Nothing happens for a null type or for one equal to the view model's stored
                    // type; otherwise the stored type is updated after the animation starts.
                    val layout = fragment.binding.motionLayout
                    // At progress 0 the animation runs from start to the chosen end. At progress 1
                    // it runs between the two ends, for example from end_house to end_apartment
                    // when HOUSE is shown and APARTMENT is chosen. At any other progress the
                    // current transition is kept and only run to its end.
                    if (layout.progress == 0.0f) {
                        layout.setTransition(
                            R.id.start,
                            when (buildingType) {
                                BuildingType.APARTMENT -> R.id.end_apartment
                                BuildingType.HOUSE -> R.id.end_house
                            }
                        )
                    } else if (layout.progress == 1.0f) {
                        // switch from the currently shown end state to the new one
                        layout.setTransition(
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
                    fragment.binding.motionLayout.transitionToEnd()
                    fragment.getViewModel().buildingType = buildingType
                }
            }
            7 -> {
                val fragment = target as UIUserDevice
                val state = change as Boolean?
                val app = fragment.V().applicationContext as STR
                val viewModel = fragment.liveWindowModel
                // A null state picks the no-state text; each text comes from the app wording first
                // and from the string resource second.
                val text: CharSequence = when (state) {
                    true -> app.wording().getText("user_device_state_ok")
                        ?: fragment.getString(R.string.user_device_state_ok)
                    false -> app.wording().getText("user_device_state_failed")
                        ?: fragment.getString(R.string.user_device_state_failed)
                    else -> app.wording().getText("user_device_no_state")
                        ?: fragment.getString(R.string.user_device_no_state)
                }
                (viewModel.deviceStateText as MutableLiveData<CharSequence>).value = text
            }
            8 -> {
                val fragment = target as UIUserSpace
                // change is cast to a non-null Boolean, and its negation is passed to j on
                // isInactive.
                val value = change as Boolean
                fragment.viewModel.isInactive.j(!value)
            }
            else -> {
                val fragment = target as ChartDataModel
                val entry = change as Entry?
                val list = fragment.chartViewModel.xLabels.value
                // The entry's x is truncated to an index into xLabels; the point is selected only
                // when the view is unlocked and the index is below the list size.
                if (entry != null && list != null && fragment.chartFilterViewModel.isInactive.value == false
                    && entry.x.toInt() < list.size
                ) {
                    // A null isInactive also blocks the selection, since only false passes. For
                    // example, an entry at x 2.9 and y 40 passes 40 as the value and
                    // xLabels[2].first as the label, with false as the second argument.
                    fragment.powerViewModel.value.updateToolbar(fragment.toolbarViewModel.value, false, entry.y, list[entry.x.toInt()].first)
                }
            }
        }
    }

}
