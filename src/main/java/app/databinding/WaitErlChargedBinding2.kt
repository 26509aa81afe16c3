/*
 * Binds a waiting screen whose title, message and two buttons depend on a ProcessType value, and
 * routes the button clicks. Setting erlInfo marks bit 0x1, and executeBindings then picks the
 * update texts or the default texts. The invalidate bit 0x4 also wires the listeners and the
 * button labels once. The previous button logs an event and goes back. The next button checks
 * permissions, the Bluetooth adapter and GPS, then navigates either to device configuration or to
 * the permission request screen. A device without a Bluetooth adapter is reported with a toast.
 */
package app.databinding

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import app.util.hasPermissions
import app.analytics.AnalyticsTracker
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.FragmentContainerView
import app.briteria.NoBleException
import app.databinding.callback.ClickHandler
import com.airbnb.lottie.LottieAnimationView
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.erlinstallation.UIWaitErlCharged
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import androidx.activity.n_2
import adapters.TextBindingAdapter

/**
 * The bindings come from mapBindings with seven slots. Slots 1 to 5 are the two texts, the two
 * buttons and the animation view, passed in the order the parent constructor takes them.
 */
class WaitErlChargedBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, vararg bindings: Any?
) : WaitErlChargedBinding(bindingComponent,root, bindings[5] as LottieAnimationView, bindings[4] as AppCompatButton, bindings[3] as AppCompatButton, bindings[2] as TextView, bindings[1] as TextView), ClickHandler.ClickCallback {

    /**
     * Bit 0x1 is erlInfo, 0x2 is waitErlCharged and 0x4 is invalidate all. The initial value of -1
     * is replaced by invalidateAll in init.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Has source id 2 and is attached to primaryButton.
     */
    @JvmField
    val nextListener: ClickHandler
    /**
     * Has source id 1 and is attached to secondaryButton.
     */
    @JvmField
    val previousListener: ClickHandler

    /**
     * sViewsWithIds lets mapBindings place the views found by id, the animation and the FAQ
     * container, into slots 5 and 6.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, *mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )
    init {
        // The cast only checks the slot's type. The container view is not kept.
        bindings[6] as FragmentContainerView
        primaryButton.setTag(null)
        secondaryButton.setTag(null)
        titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        messageText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        nextListener = ClickHandler(this, 2)
        previousListener = ClickHandler(this, 1)
        // Must follow the listener assignments, because the pass it schedules attaches them to the
        // buttons.
        invalidateAll()
    }

    /**
     * Nothing happens when waitErlCharged is null, or when the source id is neither 1 nor 2.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        if(sourceId == 1) {
            waitErlCharged?.let { model ->
                val context = model.W()
                // Only UPDATE picks the update event. Every other value picks the default previous
                // event.
                when(model.installViewModel.processType){
                    ProcessType.UPDATE -> TrackingEvent.WAIT_ERL_CHARGED_UPDATE_TAP_PREVIOUS
                    else -> TrackingEvent.WAIT_ERL_CHARGED_TAP_PREVIOUS
                }.also { action ->
                    AnalyticsTracker.track(context,action)
                }

                // Back navigation happens after the event is tracked.
                model.V().onBackPressed()
            }
        }else if (sourceId == 2){
            waitErlCharged?.let { model ->
                try {
                    // The navigation host id depends on the shared view model's report type. The
                    // analytics events below use installViewModel.processType instead.
                    val navId = when (model.getSharedViewModel().getTicReportType()) {
                        ProcessType.UPDATE -> R.id.nav_erl_update_fragment
                        ProcessType.FULL_PROCESS -> R.id.nav_erl_install_fragment
                        ProcessType.TIC_REPORT ->R.id.nav_tic_install_fragment
                    }
                    // permissions needed to scan for the device
                    val permissions = if (Build.VERSION.SDK_INT >= 31) {
                        // From API 31 the scan and connect permissions are requested. Before that,
                        // the legacy Bluetooth pair is requested. Fine location is requested in
                        // both cases.
                        arrayOf<String?>(BLUETOOTH_SCAN, BLUETOOTH_CONNECT, ACCESS_FINE_LOCATION)
                    } else {
                        arrayOf<String?>(BLUETOOTH, BLUETOOTH_ADMIN, ACCESS_FINE_LOCATION)
                    }

                    // requireNoNulls turns the nullable array into Array<String> and would throw
                    // only if an entry were null.
                    if (model.requireContext().hasPermissions(permissions.requireNoNulls())) {
                        // access granted, we can scan
                        val bluetoothManager = model.W().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                        // A device with no Bluetooth adapter jumps straight to the catch block
                        // below.
                        val bluetoothAdapter = bluetoothManager.adapter ?: throw NoBleException()
                        if (bluetoothAdapter.isEnabled) {
                            // bluetooth enabled, then check gps
                            val locationManager = model.W().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            // Only the GPS provider is checked. A device with network location
                            // alone still ends up on the permission screen.
                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                // gps enabled
                                val context = model.W()

                                when(model.installViewModel.processType){
                                    ProcessType.UPDATE -> TrackingEvent.WAIT_ERL_CHARGED_UPDATE_TAP_NEXT
                                    else -> TrackingEvent.WAIT_ERL_CHARGED_TAP_NEXT
                                }.also { action ->
                                    AnalyticsTracker.track(context,action)
                                }
                                // Successful path: the event is tracked, then navigation goes to
                                // device configuration. The return skips the fallback navigation
                                // below.
                                Navigation.findNavController(model.requireActivity(), navId).navigate(
                                    R.id.action_UIWaitErlCharged_to_UIDeviceConfig,
                                    Bundle(),
                                    null
                                )
                                // Without this return, the permission screen navigation below
                                // would also run.
                                return
                            }
                        }
                    }
                    // permission, bluetooth or gps missing, launch the permission requester fragment
                    Navigation.findNavController(model.requireActivity(), navId).navigate(
                        R.id.action_UIWaitErlCharged_to_UIUserPermissions,
                        Bundle(),
                        null
                    )

                } catch (e: NoBleException) {
                    // The toast text prefers the app's findText lookup and falls back to the
                    // string resource when that lookup returns null.
                    Log.e("UIWaitErlCharged", "no ble on device", e)
                    // error, this device doesn't have BLE
                    Toast.makeText(
                        model.W(),
                        (model.requireActivity().application as STR).stt.findText("wait_connection_state_error_no_ble") ?: model.getString(R.string.wait_connection_state_error_no_ble),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The flags are taken and reset under the lock, so bits set during this pass schedule another
     * rebind.
     */
    public override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val currentErlModel = erlInfo
        // 0x5 means erlInfo changed or everything was invalidated.
        val erlInfoDirty = currentDirtyFlags and 0x5L
        val detailsKey: String?
        val detailsString: String?
        val titleString: String?
        val titleKey: String?
        if (erlInfoDirty != 0L) {
            // Only UPDATE counts as an update. A null erlInfo or any other value shows the default
            // texts, for example wait_connection_state_title.
            val isUpdate = currentErlModel == ProcessType.UPDATE
            if (erlInfoDirty != 0L) {
                currentDirtyFlags = if (isUpdate) {
                    currentDirtyFlags or 0x10L or 0x40L or 0x100L or 0x400L
                } else {
                    currentDirtyFlags or 0x8L or 0x20L or 0x80L or 0x200L
                }
            }
            // Each text is resolved twice: as a key string and as a string resource of the same
            // variant.
            detailsKey = if (isUpdate)  "wait_connection_state_update_config_details" else  "wait_connection_state_details"
            detailsString =  titleText.resources.getString(if (isUpdate)  R.string.wait_connection_state_update_config_details else  R.string.wait_connection_state_details)
            titleString =  messageText.resources.getString(if (isUpdate)  R.string.wait_connection_state_update_config_title else  R.string.wait_connection_state_title)
            titleKey = if (isUpdate)  "wait_connection_state_update_config_title" else  "wait_connection_state_title"
        } else {
            titleKey = null
            detailsKey = null
            detailsString = null
            titleString = null
        }

        // Runs only after invalidateAll, so the listeners and the next/previous label keys are set
        // once.
        if ((currentDirtyFlags and 0x4L) != 0L) {
            primaryButton.setOnClickListener(nextListener)
            n_2.V(primaryButton, "common_btn_next", null, null, null)
            secondaryButton.setOnClickListener(previousListener)
            n_2.V(secondaryButton, "common_btn_previous", null, null, null)
        }
        if ((currentDirtyFlags and 0x5L) != 0L) {
            // titleText receives the details text and messageText receives the title text, each
            // with its matching key.
            TextBindingAdapter.setText(titleText, detailsString)
            n_2.V(titleText, detailsKey, null, null, null)
            TextBindingAdapter.setText(messageText, titleString)
            n_2.V(messageText, titleKey, null, null, null)
        }
    }

    /**
     * Replaces the pending bits with 0x4, which both masks in executeBindings include.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Returns false for any id other than 6 and 36.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            6 -> setErlInfo(variable as ProcessType?)
            36 -> setWaitErlCharged(variable as UIWaitErlCharged?)
            else -> return false
        }
        return true
    }

    override fun setErlInfo(erlInfo: ProcessType?) {
        this.erlInfo = erlInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }
    /**
     * No executeBindings mask tests 0x2. waitErlCharged is read only when a click arrives.
     */
    override fun setWaitErlCharged(waitErlCharged: UIWaitErlCharged?) {
        this.waitErlCharged = waitErlCharged
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    /**
     * Always returns false, because this binding registers no observable fields.
     */
    public override fun m0(localFieldId: Int, fieldId: Int, changedObject: Any?): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Maps view ids to binding slots, so the animation lands in slot 5 and the FAQ
            // container in slot 6.
            put(R.id.anim,5)
            put(R.id.btn_faq,6)
        }
    }

}
