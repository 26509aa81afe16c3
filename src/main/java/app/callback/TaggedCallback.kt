/*
 * One callback class serves several screens. The constructor tag picks the onChanged branch, and
 * target is cast to the type that branch expects, so a tag paired with the wrong target throws
 * ClassCastException. As an activity-result callback it hands login results to
 * authProcessCoroutine. onFailure turns a resolvable location-settings failure into a resolution
 * request, and as a FirstLaunchTracker listener it records days since first launch. The LiveData
 * branches write straight into view bindings, view-model LiveData or a MediatorLiveData.
 */
package app.callback

import stats.AnalyticsEvent
import stats.EventSink
import stats.FirstLaunchTracker
import stats.TimeUtils
import android.content.SharedPreferences
import android.util.Log
import android.util.Pair
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ixnetec.ChartDataModel
import app.subscription.DeviceItem
import app.tracking.AudioChannel
import com.google.android.gms.common.api.ResolvableApiException
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.authentication.UILogin
import fr.midazo.str.ui.erlinstallation.UIErlUpdate
import fr.midazo.str.ui.erlinstallation.UISearchLinky
import fr.midazo.str.ui.erlinstallation.UIUserPermissions
import fr.midazo.str.ui.preinstallation.UISubscribeWelcome
import fr.midazo.str.ui.userSpace.UIUserDevice
import fr.midazo.str.ui.userSpace.power.UIUserSpacePower
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ServiceUiDefaults
import java.util.concurrent.TimeUnit
import kotlin.math.abs

// Shared callback object; the observed behaviour depends on the tag and the target it was built with.
internal class TaggedCallback(
    val tag: Int,
    val target: Any,
) : ActivityResultCallback<Any?>,
    Observer<Any?>,
    FirstLaunchTracker.Listener {

    // Location settings check failed: asks the user to enable GPS when the failure is resolvable.
    fun onFailure(exception: Exception) {
        val fragment = target as UIUserPermissions
        // A failure that is not resolvable is dropped without a log or a message.
        if (exception is ResolvableApiException) {
            // The resolution PendingIntent is wrapped in an IntentSenderRequest so the fragment's
            // launcher can show the system dialog; the !! throws NullPointerException if the
            // status has no resolution.
            fragment.requestLocationPermission.launch(
                IntentSenderRequest.Builder(
                    exception.status.resolution!!,
                ).build(),
            )
        }
    }

    // Login authorization result.
    override fun onActivityResult(result: Any?) {
        val fragment = target as UILogin
        // This shadows the parameter with its ActivityResult cast, and any other type throws
        // ClassCastException.
        val result =
            result as ActivityResult
        val str = fragment.requireContext().applicationContext as STR
        // A result without data logs and ends the loading state set by loginCoroutine.
        result.data?.let {
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed; authProcessCoroutine clears the loading flag on this
            // path.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                authProcessCoroutine(fragment, str, it, result)
            }
        } ?: Log.e("Login", "request auth null intent").also { UILogin.loadingState(fragment).value = false }
    }

    // LiveData change handler: 1 = Linky search status, 3 = ERL update state,
    // 4 = subscription date, 5 = device state, 6 = chart interval, otherwise orientation.
    override fun onChanged(value: Any?) {
        // Tag 2 and every unlisted tag reach the else branch, which needs a UIUserSpacePower
        // target and a non-null Boolean.
        when (tag) {
            1 -> {
                val fragment = target as UISearchLinky
                val videoStatus = value as AudioChannel?
                fragment.binding.setVideoStatus(videoStatus)
            }
            3 -> {
                val liveData = target as MediatorLiveData<Boolean>
                liveData.value = when (
                    value as UIErlUpdate.State?
                ) {
                    // Only the three download phases map to false; any other state, null included,
                    // maps to true.
                    UIErlUpdate.State.DOWNLOAD,
                    UIErlUpdate.State.DOWNLOAD_SEND,
                    UIErlUpdate.State.DOWNLOAD_FAIL,
                    -> false
                    else -> true
                }
            }
            4 -> {
                val fragment = target as UISubscribeWelcome
                val item = value as DeviceItem?
                val str = fragment.requireActivity().applicationContext as STR
                // A null item or startDate leaves the title as it was.
                item?.startDate?.let {
                    val formattedSubscription = ServiceUiDefaults.formatter.format(it)
                    fragment.binding.title.text = str.stt.findText(
                        "subscribe_welcome_instructions",
                        formattedSubscription,
                    ) ?: fragment.requireContext().resources.getString(
                        R.string.subscribe_welcome_instructions,
                        formattedSubscription,
                    )
                }
            }
            5 -> {
                val fragment = target as UIUserDevice
                val status = value as Boolean?
                val drawables = fragment.binding.label.compoundDrawablesRelative
                // The start drawable is tinted green for true, red for false and light grey for
                // null.
                if (drawables.isNotEmpty()) {
                    drawables[0].setTint(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            when (status) {
                                true -> android.R.color.holo_green_dark
                                false -> android.R.color.holo_red_dark
                                else -> R.color.grey_light
                            },
                        ),
                    )
                }
            }
            6 -> {
                val fragment = target as ChartDataModel
                // The chart's selectable state is its aggregation interval (VMIxneTec); there is no
                // separate chart-state model, index range or zoom flag in the app.
                val state = value as app.ixnetec.ChartInterval?
                if (state != fragment.chartViewModel.selectedAggregator.value) {
                    // The update, the selection reset and the redraw run in this order inside one
                    // coroutine, so the redraw sees the new interval and no selected point.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        // A null interval keeps the current aggregator but still clears the
                        // selection and redraws.
                        if (state != null) fragment.chartViewModel.setSelectedAggregator(state)
                        fragment.chartViewModel.selectedEntry.value = null
                        withContext(Dispatchers.Main.immediate) {
                            // fitScreen resets the chart zoom; Dispatchers.Main.immediate runs it
                            // on the main thread without redispatching when already there.
                            fragment.binding.chart.fitScreen()
                        }
                        fragment.binding.chart.invalidate()
                    }
                }
            }
            else -> {
                val fragment = target as UIUserSpacePower
                // This is a non-null cast, so a null value throws.
                val isPortrait = value as Boolean
                fragment.binding.viewPager.isUserInputEnabled = isPortrait
                val powerContract = fragment.powerViewModel
                // Worked case: lastHourEnabled true in landscape sets visible to true and then
                // false, and observers see both values. With no selection, visible is false
                // whatever the orientation.
                val hasSelection = powerContract.lastHourEnabled || powerContract.todayEnabled
                powerContract.visible.value = hasSelection
                if (hasSelection) {
                    powerContract.visible.value = isPortrait
                }
                // The orientation is published to the shared view model so that other observers of
                // isPortrait follow it.
                fragment.sharedViewModel.isPortrait.value = isPortrait
            }
        }
    }

    // FirstLaunchTracker.Listener — adds days since first launch.
    override fun addDaysSinceFirstLaunch(
        prefs: SharedPreferences,
        edit: SharedPreferences.Editor,
        sink: EventSink,
    ) {
        (target as FirstLaunchTracker).apply {
            // The default "" covers a date that was never stored, and TimeUtils.isEmpty then skips
            // recording.
            val iso = prefs.getString("PAFirstLaunchDate", "")
            if (!TimeUtils.isEmpty(iso)) {
                // A null parse result records nothing.
                dateFormat.parse(iso)?.let {
                    val time = it.time
                    // abs keeps the count positive when the stored date is later than now, for
                    // example after a clock change.
                    val delta: Long = abs(TimeUtils.now() - time)
                    // The conversion truncates. Example: a delta of 277,200,000 ms (3 days 5
                    // hours) is recorded as 3.
                    sink.record(
                        edit,
                        AnalyticsEvent.Category.LIFECYCLE,
                        Pair(
                            "PADaysSinceFirstLaunch",
                            TimeUnit.DAYS.convert(delta, TimeUnit.MILLISECONDS).toInt(),
                        ),
                    )
                }
            }
        }
    }
}
