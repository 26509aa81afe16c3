/*
 * Binds the user space menu: six clickable rows, a site spinner, offer address and label texts,
 * and two Boolean variables that feed n_2.X for two buttons. Each variable, and each of the two
 * LiveData sources read from the VMAPI (siteNames and currentOffer), owns a dirty bit. Setters and
 * LiveData changes set bits and request a rebind, and executeBindings recomputes only the values
 * whose masks match. Setting the items re-registers both LiveData observers, whose changes come
 * back through m0 with slot 0 or 1. Clicks read the bound UIUserSpaceMenu at tap time, track an
 * event, and then pass a navigation action to j, open a link or another app, or disconnect.
 */
package app.databinding

import analytics.AnalyticsTracker
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import callback.OnClickListener
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIMain
import fr.midazo.str.ui.userSpace.UIUserSpaceMenu
import types.TrackingEvent
import z5.VMAPI
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import androidx.navigation.j
import androidx.lifecycle.j

/**
 * The base class takes slot 4 as its spinner. Slots 0 to 3 and 5 to 11 are held here as mboundView
 * fields, and slot 12 comes from sViewsWithIds.
 */
class UserSpaceMenuBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : UserSpaceSpinnerBinding(bindingComponent, root, bindings[4] as Spinner), OnClickListener.OnClickCallback {

    /**
     * mapBindings fills 13 slots from the root view tree.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

    // one bit per variable or observed field, 0x80 requests a full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    // views
    @JvmField
    val mboundView0: LinearLayout
    @JvmField
    val mboundView1: LinearLayout
    @JvmField
    val mboundView10: LinearLayout
    @JvmField
    val mboundView11: TextView

    /**
     * mboundView2 shows the offer address and mboundView3 the offer label. mboundView3 also
     * receives the spinner flag through n_2.X.
     */
    @JvmField
    val mboundView2: TextView
    @JvmField
    val mboundView3: TextView
    @JvmField
    val mboundView5: AppCompatButton
    @JvmField
    val mboundView6: AppCompatButton
    @JvmField
    val mboundView7: AppCompatButton
    @JvmField
    val mboundView8: AppCompatButton
    @JvmField
    val mboundView9: TextView

    // listeners
    @JvmField
    val mCallback175: OnClickListener
    /**
     * Each listener's id selects the branch in _internalCallbackOnClick: 168 is id 1, 169 is id 2,
     * 170 is id 4, 171 is id 3, 172 is id 6 and 175 is id 5.
     */
    @JvmField
    val mCallback171: OnClickListener
    @JvmField
    val mCallback169: OnClickListener
    @JvmField
    val mCallback172: OnClickListener
    @JvmField
    val mCallback170: OnClickListener
    @JvmField
    val mCallback168: OnClickListener

    /**
     * Casts each slot to its view type, so a layout whose view at one of these slots has another
     * type fails here with a ClassCastException.
     */
    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as LinearLayout
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as TextView
        mboundView11.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView5 = bindings[5] as AppCompatButton
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as AppCompatButton
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as AppCompatButton
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as AppCompatButton
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        spinner.setTag(null)
        // Stores the binding on its root view so it can be looked up from there.
        root.setTag(R.id.dataBinding, this)
        mCallback175 = OnClickListener(this, 5)
        mCallback171 = OnClickListener(this, 3)
        mCallback169 = OnClickListener(this, 2)
        mCallback172 = OnClickListener(this, 6)
        mCallback170 = OnClickListener(this, 4)
        mCallback168 = OnClickListener(this, 1)
        // The six listeners must exist before invalidateAll, because the first pass attaches them
        // under bit 0x80.
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x80 alone. Every mask in executeBindings includes 0x80, so a full
     * rebind runs each branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else false
        }
    }

    /**
     * Slot 0 is the siteNames LiveData and slot 1 the currentOffer LiveData, matching the slots
     * passed to updateLiveDataRegistration in executeBindings. Any other slot reports no change.
     */
    override fun m0(
            localFieldId: Int,
            `object`: Any?,
            fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemsDeviceSpinnerLiveData(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeItemsLiveData(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Returns true only after marking bit 0x1; any other fieldId leaves the flags untouched and
     * returns false.
     */
    private fun onChangeItemsDeviceSpinnerLiveData(
            ItemsDeviceSpinnerLiveDataObj: LiveData<*>?,
            fieldId: Int
    ): Boolean {
        when (fieldId) {
            // field id 0 stands for any change of the observed object
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Works like the site names handler, but for the current offer, marking bit 0x2.
     */
    private fun onChangeItemsLiveData(
            ItemsDevicesLiveDataObj: LiveData<*>?,
            fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Maps ids 3, 11, 12 and 36 to their setters. Id 35, which clearSelection notifies, is not
     * accepted here and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            3 -> setItems(variable as VMAPI?)
            11 -> setEnabled(variable as Boolean?)
            12 -> setVisible(variable as Boolean?)
            36 -> setMenu(variable as UIUserSpaceMenu?)
            else -> return false
        }
        return true
    }

    override fun setItems(Items: VMAPI?) {
        this.mItems = Items
        synchronized(this) {
            // Bit 0x40 is in both LiveData masks, 0xc1 and 0xc2, so new items re-register and
            // recompute both sources on the next pass.
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setEnabled(Enabled: Boolean?) {
        this.mEnabled = Enabled
        synchronized(this) {
            // Bit 0x8 pairs with 0x80 in mask 0x88, which drives the n_2.X call for mboundView8.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setVisible(Visible: Boolean?) {
        this.mVisible = Visible
        synchronized(this) {
            // Bit 0x10 pairs with 0x80 in mask 0x90, which drives the n_2.X call for mboundView7.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Stores a fixed label string, marks bit 0x4 and notifies id 35. The next pass writes that
     * string into mboundView9 through mask 0x84.
     */
    override fun clearSelection() {
        this.mLabel = "1.0.139-brand"
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setMenu(Menu: UIUserSpaceMenu?) {
        this.mMenu = Menu
        synchronized(this) {
            // Bit 0x20 is in no mask of executeBindings; the menu is read only by the click
            // handlers.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Takes and clears the flags under one lock, so bits set later wait for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val Label = mLabel
        val enabledValue = mEnabled
        val visibleValue = mVisible
        val Items = mItems
        // Each single-variable mask pairs one bit with 0x80. Example: after setEnabled alone the
        // flags are 0x08; 0x88 and 0x08 is nonzero while 0x84 and 0x90 give 0, so only mboundView8
        // is updated.
        val labelFlags = 0x84L and dirtyFlags
        val enabledFlags = 0x88L and dirtyFlags
        // safeUnbox turns a null Boolean into false, so an unset variable counts as false.
        val Enabled = if (enabledFlags != 0L) ViewDataBinding.safeUnbox(enabledValue) else false
        val visibleFlags = 0x90L and dirtyFlags
        val Visible = if (visibleFlags != 0L) ViewDataBinding.safeUnbox(visibleValue) else false
        var itemsDeviceSpinnerLiveDataObjIsEmpty = false
        var itemsLiveDataObjGetModelAddress: String? = null
        var itemsLiveDataObjGetStatusColor: String? = null
        var itemsDeviceSpinnerLiveDataObjGetVisible = false
        // 0xc3 is the union of the two LiveData masks: 0xc1 means full, items or site names, and
        // 0xc2 means full, items or offer.
        if (0xc3L and dirtyFlags != 0L) {
            if (0xc1L and dirtyFlags != 0L) {
                val ItemsDeviceSpinnerLiveDataObj = Items?.siteNames
                // Registers the current siteNames source at slot 0, so a later change of it comes
                // back through m0 and sets bit 0x1.
                updateLiveDataRegistration(0, ItemsDeviceSpinnerLiveDataObj)
                val itemsDeviceSpinnerLiveDataObjGetValue = ItemsDeviceSpinnerLiveDataObj?.value
                val itemsDeviceSpinnerLiveDataObjSize = itemsDeviceSpinnerLiveDataObjGetValue?.size ?: 0
                // Fewer than two entries counts as empty. A null items, source or value gives size
                // 0 and true, one site gives true, and two or more give false.
                itemsDeviceSpinnerLiveDataObjIsEmpty = itemsDeviceSpinnerLiveDataObjSize < 2
            }
            if (0xc2L and dirtyFlags != 0L) {
                val ItemsLiveDataObj = Items?.currentOffer
                updateLiveDataRegistration(1, ItemsLiveDataObj)
                val itemsLiveDataObjGetValue = ItemsLiveDataObj?.value
                // address and label both stay null when no offer value exists, and the text views
                // then receive null.
                itemsLiveDataObjGetModelAddress = itemsLiveDataObjGetValue?.address?.format()
                val itemsLiveDataObjGetModel = itemsLiveDataObjGetValue?.label
                // True only when an offer value exists; null items, a null source or a null value
                // all give false.
                itemsDeviceSpinnerLiveDataObjGetVisible = itemsLiveDataObjGetValue != null
                itemsLiveDataObjGetStatusColor = itemsLiveDataObjGetModel
            }
        }
        // Listeners and the text key calls run only on a full rebind, since none of them depends
        // on a variable.
        if (0x80L and dirtyFlags != 0L) {
            mboundView0.setOnClickListener(mCallback168)
            mboundView10.setOnClickListener(mCallback172)
            androidx.activity.n_2.V(mboundView11, "menu_disconnect", null, null, null)
            mboundView5.setOnClickListener(mCallback169)
            androidx.activity.n_2.V(mboundView5, "menu_user_service", null, null, null)
            mboundView6.setOnClickListener(mCallback171)
            androidx.activity.n_2.V(mboundView6, "menu_user_erl", null, null, null)
            mboundView7.setOnClickListener(mCallback170)
            androidx.activity.n_2.V(mboundView7, "menu_EDF_me", null, null, null)
            mboundView8.setOnClickListener(mCallback175)
            androidx.activity.n_2.V(mboundView8, "menu_eco_gestures", null, null, null)
        }
        // Written under the same mask as their computation, so null defaults from a skipped branch
        // never reach these views.
        if (0xc2L and dirtyFlags != 0L) {
            androidx.activity.n_2.X(mboundView1, itemsDeviceSpinnerLiveDataObjGetVisible)
            TextViewBindingAdapter.setText(mboundView2, itemsLiveDataObjGetModelAddress)
            TextViewBindingAdapter.setText(mboundView3, itemsLiveDataObjGetStatusColor)
        }
        // The same site flag goes to mboundView3 and to the spinner.
        if (0xc1L and dirtyFlags != 0L) {
            androidx.activity.n_2.X(mboundView3, itemsDeviceSpinnerLiveDataObjIsEmpty)
            androidx.activity.n_2.S(spinner, itemsDeviceSpinnerLiveDataObjIsEmpty)
        }
        if (visibleFlags != 0L) {
            androidx.activity.n_2.X(mboundView7, Visible)
        }
        if (enabledFlags != 0L) {
            androidx.activity.n_2.X(mboundView8, Enabled)
        }
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(mboundView9, Label)
        }
    }

    /**
     * Each branch reads mMenu once at tap time and does nothing when it is null. Every branch
     * except eco gestures ends with updateActivityMenuTitle.
     */
    override fun _internalCallbackOnClick(
            sourceId: Int
    ) {
        when (sourceId) {
            2 -> { // localize variable for thread safety
                val menu = mMenu
                val canJumpToUserSpaceMenuBtnService = menu != null
                if (canJumpToUserSpaceMenuBtnService) {
                    val trackingEventInfoText = menu!!.requireContext()
                    val trackingEvent = TrackingEvent.MENU_TAP_SERVICE
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)

                    val activity = menu!!.requireActivity()
                    // Looks up the controller of the nav_host_fragment view in the host activity;
                    // id 3 below uses nav_user_space_fragment instead.
                    val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                    val actionId = R.id.action_global_UIUserService
                    navController.j(actionId, Bundle(), null)

                    menu!!.updateActivityMenuTitle()
                }
            }
            3 -> { // localize variable for thread safety
                val menu = mMenu
                val jumpToDeviceFc = menu != null
                if (jumpToDeviceFc) {
                    val trackingEventInfoText = menu!!.requireContext()
                    val trackingEvent = TrackingEvent.MENU_TAP_ERL
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)

                    val activity = menu!!.requireActivity()
                    val usersNav = Navigation.findNavController(activity, R.id.nav_user_space_fragment)
                    val actionId = R.id.action_global_UIUserDevice

                    usersNav.j(actionId, Bundle(), null)

                    menu!!.updateActivityMenuTitle()
                }
            }
            5 -> {
                // localize variable for thread safety
                val menu = mMenu
                val jumpToEcoGestures = menu != null
                if (jumpToEcoGestures) {
                    val trackingEventInfoText = menu!!.requireContext()
                    val trackingEvent = TrackingEvent.MENU_TAP_ECO_GESTURES
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)
                    val str = menu!!.requireActivity().applicationContext as STR
                    val ecoGesturesIntent = Intent(Intent.ACTION_VIEW)
                    // Looks up a link text by key and falls back to a fixed address only when the
                    // lookup returns null.
                    val ecoGesturesUrl =
                        str.stt.findText("eco_gestures_link")?.toString()
                            ?: "https://provider.example/fr/accueil/economies-energie/gestes-utiles.html"
                    ecoGesturesIntent.setData(Uri.parse(ecoGesturesUrl))
                    menu!!.startActivity(ecoGesturesIntent)
                }
            }
            4 -> {
                // localize variable for thread safety
                val menu = mMenu
                val openCompanionApp = menu != null
                if (openCompanionApp) {
                    val context = menu!!.requireContext()
                    val trackingEvent = TrackingEvent.SERVER_DOWN_DISPLAY
                    AnalyticsTracker.track(context, "menu_app_principal")
                    // opens the companion app when installed and enabled, otherwise its store page
                    val packageManager = menu!!.requireContext().packageManager
                    // installed stays true unless getPackageInfo throws NameNotFoundException.
                    var installed = true
                    try {
                        packageManager.getPackageInfo("com.edf.edfetmoi", 1)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e("UIhelpers", "com.edf.edfetmoi not found", e.cause)
                        installed = false
                    }
                    if (installed) {
                        val appContext = menu!!.requireContext()
                        // enabled starts false, so if the package vanishes between the two
                        // lookups, nothing is launched.
                        var enabled = false
                        try {
                            enabled = appContext.packageManager.getApplicationInfo("com.edf.edfetmoi", 0).enabled
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.e("UIhelpers", "com.edf.edfetmoi not found", e.cause)
                        }
                        if (enabled) {
                            val launchContext = menu!!.requireContext()
                            launchContext.startActivity(
                                launchContext.packageManager.getLaunchIntentForPackage("com.edf.edfetmoi")
                            )
                        }
                    } else {
                        val storeContext = menu!!.requireContext()
                        // Tries the store app's market URI first; any exception there falls back
                        // to the store's web page.
                        try {
                            storeContext.startActivity(
                                Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.edf.edfetmoi"))
                            )
                        } catch (e: Exception) {
                            Log.e("UIhelpers", "play store launcher failed")
                            storeContext.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.edf.edfetmoi")
                                )
                            )
                        }
                    }
                    menu!!.updateActivityMenuTitle()
                }
            }
            6 -> { // localize variable for thread safety
                val menu = mMenu
                val disconnect = menu != null
                if (disconnect) {
                    val trackingEventInfoText = menu!!.requireContext()
                    val trackingEvent = TrackingEvent.MENU_TAP_DISCONNECT
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)
                    // The host activity must be a UIMain; the cast throws otherwise, before
                    // disconnect is called.
                    val main = menu!!.requireActivity() as UIMain
                    main.disconnect()
                    menu!!.updateActivityMenuTitle()
                }
            }
        }
    }

    companion object {
        /**
         * Only btn_faq is listed, and it takes slot 12 of the 13.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.btn_faq, 12)
        }
    }
}
