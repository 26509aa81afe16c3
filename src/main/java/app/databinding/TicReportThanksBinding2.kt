/*
 * Binds the thanks screen: a full rebind attaches two click listeners and passes each text view
 * and button with its text key to n_2.V, and the clicks act on the bound UITicReportThanks. Bit
 * 0x1 marks the fragment variable and bit 0x2 the full rebind. Only the full rebind changes any
 * view, so setting the fragment just leaves a pending binding. The cancel button (id 1) tracks the
 * tap and runs cancelOrder in a coroutine, while the done button (id 2) tracks the tap and
 * disconnects through the UIMain activity.
 */
package app.databinding

import analytics.AnalyticsTracker
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import callback.OnClickListener
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIMain
import fr.midazo.str.ui.ticReport.UITicReportThanks
import fr.midazo.str.ui.ticReport.cancelOrder
import kotlinx.coroutines.launch
import types.TrackingEvent

/**
 * The base class takes slot 4 as a button and slots 2 and 1 as text views. Slot 3 is kept here as
 * mboundView3, and slot 0 is the root layout, which only has its tag cleared.
 */
class TicReportThanksBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TicReportThanksBinding(
    bindingComponent,
    root,
    bindings[4] as AppCompatButton,
    bindings[2] as TextView,
    bindings[1] as TextView
), OnClickListener.OnClickCallback {

    /**
     * Builds an array of 8 slots from the root; sViewsWithIds fills slots 5 to 7, which no field
     * reads.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    /**
     * Holds -1 until init calls invalidateAll, which sets 0x2. Every access is made under
     * synchronized(this), so setters and executeBindings do not lose each other's bits.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    // views
    @JvmField
    val mboundView3: AppCompatButton

    // listeners
    @JvmField
    val mCallback47: OnClickListener
    /**
     * mCallback47 reports id 1 and is set on mboundView3; this listener reports id 2 and is set on
     * doneButton.
     */
    @JvmField
    val mCallback48: OnClickListener

    /**
     * Sets exactly 0x2, the only bit that executeBindings tests.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    /**
     * No observed fields exist, so this always reports no change.
     */
    override fun m0(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    /**
     * Only id 36 is accepted, the same id that setTicReportThanks notifies.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 36) return false
        setTicReportThanks(variable as UITicReportThanks?)
        return true
    }

    override fun setTicReportThanks(TicReportThanks: UITicReportThanks?) {
        this.mTicReportThanks = TicReportThanks
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings. The new fragment changes no view and
            // is read only by the click handler.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Takes and clears the flags in one locked step.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // All five view updates depend on the full rebind bit. A pass started only by
        // setTicReportThanks, with flags 0x1, updates nothing.
        if (dirtyFlags and 0x2L != 0L) {
            doneButton.setOnClickListener(mCallback48)
            androidx.activity.n_2.V(doneButton, "tic_report_thanks_btn_disconnect", null, null, null)
            androidx.activity.n_2.V(titleText, "tic_report_thanks_details", null, null, null)
            mboundView3.setOnClickListener(mCallback47)
            androidx.activity.n_2.V(mboundView3, "tic_report_thanks_btn_cancel", null, null, null)
            androidx.activity.n_2.V(messageText, "tic_report_thanks_title", null, null, null)
        }
    }

    /**
     * Id 2 comes from doneButton and id 1 from mboundView3. A null fragment makes either tap a
     * no-op, and requireContext or requireActivity throw if the fragment is detached.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int
    ) {
        when (sourceId) {
            2 -> {
                // localize variable for thread safety
                val fragment = mTicReportThanks
                val fragmentJavaLangObjectNull = fragment == null

                if (!(fragmentJavaLangObjectNull)) {
                    val trackingEventInfoText = fragment!!.requireContext()
                    val trackingEvent = TrackingEvent.TIC_REPORT_THANKS_TAP_DISCONNECT
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)
                    // The host activity must be a UIMain; the cast throws otherwise, before
                    // disconnect is called.
                    val main = fragment!!.requireActivity() as UIMain
                    main.disconnect()
                }
            }
            1 -> {
                // localize variable for thread safety
                val thanks = mTicReportThanks
                val fragmentThanksIsNull = thanks != null

                if (fragmentThanksIsNull) {
                    val trackingEventInfoText = thanks!!.requireContext()
                    val trackingEvent = TrackingEvent.TIC_REPORT_THANKS_TAP_CANCEL
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)
                    // The application object must be an STR, which cancelOrder receives.
                    val str = thanks!!.requireActivity().applicationContext as STR
                    // cancelOrder runs on the view lifecycle scope, so it stops if the fragment's
                    // view is destroyed before it finishes, while the click returns at once.
                    thanks!!.viewLifecycleOwner.lifecycleScope.launch {
                        thanks!!.cancelOrder(str)
                    }
                }
            }
        }
    }

    init {
        this.doneButton.setTag(null)
        this.titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView3 = bindings[3] as AppCompatButton
        this.mboundView3.setTag(null)
        this.messageText.setTag(null)
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback47 = OnClickListener(this, 1)
        // Both listeners are built before invalidateAll, so the first pass can attach them.
        mCallback48 = OnClickListener(this, 2)
        invalidateAll()
    }

    companion object {
        /**
         * Fills slots 5, 6 and 7 of the mapped array.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.btn_feedback, 5)
            put(R.id.illu_check, 6)
            put(R.id.btn_faq, 7)
        }
    }
}
