/*
 * Routes several callback interfaces through one class whose target is cast to whatever type each
 * method expects. Only onChanged branches on kind: kinds 2 to 6 each cast target and value to
 * their own pair of types, and any other kind treats target as ConnectionFragment.
 * collectDeviceInfo and addDaysSinceFirstLaunch fill analytics data for DeviceInfoCache and
 * FirstLaunchTracker. onActivityResult handles a permission result for FaqFragment. A wrong
 * pairing of kind and target only shows up as a failed cast when the callback fires.
 */
package app.listeners

import analytics.AnalyticsTracker
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Pair
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.subscription.DeviceItem
import app.briteria.ErlBleViewModel
import app.briteria.ViewStateMapper
import app.faq.FaqFragment
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.erlinstallation.UIErlUpdate
import fr.midazo.str.ui.erlinstallation.UITicInstallation
import fr.midazo.str.ui.erlinstallation.UIWaitErlCharged
import fr.midazo.str.ui.userSpace.UIUserSpaceMenu
import app.ixnetec.ConnectionFragment
import stats.AnalyticsEvent
import stats.DeviceInfoCache
import stats.EventSink
import stats.FirstLaunchTracker
import stats.StringUtils
import stats.TimeUtils
import app.tracking.AudioChannel
import app.tracking.ColorScale
import tracking.TrackingEvent
import java.text.DecimalFormat
import java.text.ParseException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import androidx.fragment.app.W
import androidx.fragment.app.V
import androidx.navigation.j
import androidx.lifecycle.j

/**
 * Shared callback: [kind] selects which body runs, [target] is the object it works on.
 */
class UiEventHandler(@JvmField val kind: Int, @JvmField val target: Any) :
    ActivityResultCallback<Any?>, Observer<Any?>,
    DeviceInfoCache.Listener, FirstLaunchTracker.Listener {

    /**
     * Measures the screen once per cache; after mReportedOneTime is set, later calls return the
     * same mReportedFields map without reading the display.
     */
    override fun collectDeviceInfo(context: Context): HashMap<String, Any> {
        val cache = target as DeviceInfoCache
        val fields: HashMap<String, Any>
        if (cache.mReportedOneTime) {
            fields = cache.mReportedFields
        } else {
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)

            // The diagonal uses the real size from getRealSize, while the stored width and height
            // come from DisplayMetrics widthPixels and heightPixels, so the two can differ.
            val size = Point()
            display.getRealSize(size)
            val screenWidth: Int = size.x
            val screenHeight: Int = size.y

            // Example: 1080 by 2340 real pixels at 400 dpi on both axes gives 2.7 and 5.85 inches.
            // Their squares are 7.29 and 34.2225, summing to 41.5125, and the diagonal of about
            // 6.44 is formatted as 6.4.
            val widthIni = (screenWidth / metrics.xdpi).toDouble().pow(2.0)
            val heightIni = (screenHeight / metrics.ydpi).toDouble().pow(2.0)
            cache.mReportedFields[String.format("device_screen%s", "_width")] = metrics.widthPixels
            cache.mReportedFields[String.format("device_screen%s", "_height")] = metrics.heightPixels
            val formattedInches = DecimalFormat("##.#").format(sqrt(widthIni + heightIni))
            var screenInches = 0.0
            try {
                // If the normalized text does not parse, the screen size stays 0.0, is still
                // stored, and the cache is still marked as reported.
                screenInches = StringUtils.normalizeNumber(formattedInches).toDouble()
            } catch (e: NumberFormatException) {
            }
            cache.mReportedFields[DeviceInfoCache.K_SCREEN_SIZE] = screenInches
            cache.mReportedOneTime = true
            fields = cache.mReportedFields
        }
        return fields
    }

    /**
     * Records the whole days between now and the stored first-launch-after-update date. The date
     * is read with tracker.dateFormat, and text it cannot parse throws ParseException to the
     * caller.
     */
    @Throws(ParseException::class)
    override fun addDaysSinceFirstLaunch(
        preferences: SharedPreferences,
        editor: SharedPreferences.Editor,
        eventSink: EventSink
    ) {
        val tracker = target as FirstLaunchTracker
        val preferencesFirstLaunchData =
            preferences.getString("PAFirstLaunchDateAfterUpdate", "")
        // A missing key yields the default given above; nothing is recorded when TimeUtils.isEmpty
        // accepts the value.
        if (!TimeUtils.isEmpty(preferencesFirstLaunchData)) {
            val parsedDate = tracker.dateFormat.parse(preferencesFirstLaunchData)
            if (parsedDate != null) {
                val time = parsedDate.time
                // Because of abs, a date in the future counts the same as one in the past;
                // DAYS.convert truncates, so 47 hours gives 1.
                eventSink.record(
                    editor,
                    AnalyticsEvent.Category.LIFECYCLE,
                    Pair(
                        "PADaysSinceFirstLaunchAfterUpdate",
                        TimeUnit.DAYS.convert(abs(TimeUtils.now() - time), TimeUnit.MILLISECONDS).toInt()
                    )
                )
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val UIFaqReference = target as FaqFragment
        // The result is cast to a non-null Boolean. True calls callAdvisor, and false records
        // USER_PERMISSIONS_REJECT with W()'s result as the context.
        val isGranted = result as Boolean
        if (isGranted) {
            UIFaqReference.callAdvisor()
        } else {
            AnalyticsTracker.trackEvent(UIFaqReference.W(), TrackingEvent.USER_PERMISSIONS_REJECT)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each kind fixes both the target type and the value type; the casts throw if the observer
        // was registered with another pairing.
        when (kind) {
            2 -> {
                val UiErlUpdate = target as UIErlUpdate
                val t = value as DeviceItem?
                if (t != null) {
                    val message = t.note
                    if (message != null) {
                        UiErlUpdate.vm.value.message.j(message)
                    }
                }
                // A null item, or one without a plan, resets the power mode to MONO; a null
                // note leaves the previous message shown.
                val mode = t?.plan ?: AudioChannel.MONO
                UiErlUpdate.vm.value.powerMode.j(mode)
            }
            3 -> {
                // Same rule as kind 2, but the values are assigned directly on the ErlBleViewModel
                // held in erlViewModel rather than passed to j.
                val UiTicInstallation = target as UITicInstallation
                val t = value as DeviceItem?
                if (t != null) {
                    val message = t.note
                    if (message != null) {
                        (UiTicInstallation.erlViewModel.value as ErlBleViewModel).message.value = message
                    }
                }
                val mode = t?.plan ?: AudioChannel.MONO
                (UiTicInstallation.erlViewModel.value as ErlBleViewModel).powerMode.value = mode
            }
            4 -> {
                val UiWaitErlCharged = target as UIWaitErlCharged
                // Only TRI selects anim_tri_wait_charging_state; a null or any other channel uses
                // anim_wait_connection_state.
                val mode = value as AudioChannel?
                UiWaitErlCharged.binding.animationView.setAnimation(
                    if (mode == AudioChannel.TRI) R.raw.anim_tri_wait_charging_state
                    else R.raw.anim_wait_connection_state
                )
            }
            5 -> {
                val liveData: MutableLiveData<Boolean> = target as MediatorLiveData<Boolean>
                // A null step maps to -1, and any other step's ordinal is looked up in the switch
                // map. Only mapped values 1 to 5 give true; every other value, and null, gives
                // false.
                val step = value as UITicInstallation.InstallStep?
                val stepIndex = if (step == null) {
                    -1
                } else {
                    ViewStateMapper.WhenMappings.`$SwitchMap$fr$midazo$str$ui$erlinstallation$UITicInstallation$InstallStep`[step.ordinal]
                }
                liveData.j(
                    when (stepIndex) {
                        1, 2, 3, 4, 5 -> true
                        else -> false
                    }
                )
            }
            6 -> {
                val UiUserSpaceMenu = target as UIUserSpaceMenu
                // A null or empty list leaves the spinner as it was. Otherwise a new ArrayAdapter,
                // using the same item layout for the closed and dropdown views, replaces the old
                // one.
                val eventUniqueIdList = value as List<Any?>?
                if (!(eventUniqueIdList == null || eventUniqueIdList.isEmpty())) {
                    val str = UiUserSpaceMenu.V().applicationContext as STR
                    val adapter = ArrayAdapter(UiUserSpaceMenu.W(), R.layout.user_space_menu_spinner_item, eventUniqueIdList)
                    adapter.setDropDownViewResource(R.layout.user_space_menu_spinner_item)
                    UiUserSpaceMenu.binding.spinner.adapter = adapter
                    // The index from str.config.loadSiteIndex() is applied after the new adapter
                    // is set, so it selects among the new items.
                    UiUserSpaceMenu.binding.spinner.setSelection(str.config.loadSiteIndex())
                }
            }
            else -> {
                // Any kind not matched above ends up here, including 0, 1 and 7 upward, and hands
                // the ColorScale to nowViewModel.gradientScale.
                val connectionFragment = target as ConnectionFragment
                val colorScale = value as ColorScale
                val viewModel = connectionFragment.nowViewModel
                viewModel.gradientScale.setValue(colorScale)
            }
        }
    }
}
