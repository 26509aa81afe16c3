/*
 * Binds the order screen of the report flow: the report type picks the illustration drawable, a
 * full rebind attaches two click listeners and passes each view with a text key to n_2.V, and the
 * two clicks act on the bound UITicReportOrder. Each setter stores its variable, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears all bits under the lock and updates
 * only the views whose masks match. Bit 0x01 is the order, 0x02 the report type and 0x04 the full
 * rebind that invalidateAll sets, and the click handlers read the order only when a button is
 * tapped.
 */
package app.databinding

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import callback.OnClickListener
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.ticReport.UITicReportOrder
import fr.midazo.str.ui.ticReport.sendOrder
import kotlinx.coroutines.launch
import app.tracking.AudioChannel
import types.TrackingEvent

/**
 * The base class takes slots 4 and 5 as the two buttons, slot 1 as the icon and slots 3 and 2 as
 * text views; slot 0 is the root ConstraintLayout, which only has its tag cleared in init.
 */
class TicReportOrderBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TicReportOrderBinding(
    bindingComponent,
    root,
    bindings[4] as AppCompatButton,
    bindings[5] as AppCompatButton,
    bindings[1] as AppCompatImageView,
    bindings[3] as TextView,
    bindings[2] as TextView
), OnClickListener.OnClickCallback {

    /**
     * mapBindings walks the view tree once into an array of 8 slots. The ids in sViewsWithIds take
     * slots 6 and 7, which no field of this class reads.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    /**
     * Starts at -1 (all bits set), but init replaces it with 0x04 through invalidateAll. Every
     * read and write is done under synchronized(this), so a bit that a setter sets on another
     * thread is not lost while executeBindings swaps the value for 0.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Reports id 1 to _internalCallbackOnClick, which is the confirm path; mCallbackPrevious
     * reports id 2, the previous path.
     */
    @JvmField
    val mCallbackConfirm: OnClickListener
    @JvmField
    val mCallbackPrevious: OnClickListener

    init {
        firstButton.setTag(null)
        secondButton.setTag(null)
        icon.setTag(null)
        descriptionText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        // Storing the binding under R.id.dataBinding on the root lets it be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this)
        // Both listeners must exist before invalidateAll, because the first pass it triggers
        // attaches them under bit 0x04.
        mCallbackConfirm = OnClickListener(this, 1)
        mCallbackPrevious = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x04 rather than ORing it in. Bit 0x04 lies inside both the listener
     * mask and the icon mask 0x06, so a full rebind reaches every branch of executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x04L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * No observable fields are registered, so a field change never marks anything dirty.
     */
    override fun m0(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    /**
     * Ids 30 and 36 match the ids that the two setters pass to notifyPropertyChanged. Any other id
     * returns false, which tells the caller that the variable was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            30 -> setReportType(variable as AudioChannel?)
            36 -> setOrder(variable as UITicReportOrder?)
            else -> return false
        }
        return true
    }

    override fun setReportType(reportType: AudioChannel?) {
        this.mReportType = reportType
        synchronized(this) {
            // Bit 0x02 feeds the icon mask 0x06 in executeBindings.
            mDirtyFlags = mDirtyFlags or 0x02L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun setOrder(order: UITicReportOrder?) {
        this.mOrder = order
        synchronized(this) {
            // Bit 0x01 is in no mask of executeBindings, so a new order changes no view. It still
            // makes hasPendingBindings return true until the next pass.
            mDirtyFlags = mDirtyFlags or 0x01L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun executeBindings() {
        var reportTypeTRIReportIlluMono3DrawableReportTypeTRIReportIlluTri3Drawable: Drawable? = null
        // Reads and clears the flags in one locked step; any bit set after this point is left for
        // the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val reportType = mReportType
        // 0x06 covers a report type change (0x02) and a full rebind (0x04). Example: after init
        // the flags are 0x04, and 0x04 and 0x06 gives 0x04, so the icon is computed even though no
        // report type was ever set.
        val reportTypeFlags = dirtyFlags and 0x06L
        if (reportTypeFlags != 0L) {
            // Only TRI picks the tri drawable. Null and every other channel fall through to the
            // mono one, so the initial null type shows the mono illustration.
            val reportTypeTRI = reportType == AudioChannel.TRI
            if (reportTypeFlags != 0L) {
                dirtyFlags = dirtyFlags or if (reportTypeTRI) 0x010L else 0x08L
            }
            val context: Context
            val drawableId: Int
            if (reportTypeTRI) {
                context = icon.context
                drawableId = R.drawable.illu_tri_report3
            } else {
                context = icon.context
                drawableId = R.drawable.illu_mono_report3
            }
            reportTypeTRIReportIlluMono3DrawableReportTypeTRIReportIlluTri3Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId)
        }
        // The listeners and the n_2.V calls with their text keys run only on a full rebind, since
        // none of them depends on a variable.
        if (dirtyFlags and 0x04L != 0L) {
            firstButton.setOnClickListener(mCallbackConfirm)
            androidx.activity.n_2.V(firstButton, "tic_report_install_C1C2_confirm", null, null, null)
            secondButton.setOnClickListener(mCallbackPrevious)
            androidx.activity.n_2.V(secondButton, "tic_report_install_C1C2_previous", null, null, null)
            androidx.activity.n_2.V(descriptionText, "tic_report_order_details", null, null, null)
            androidx.activity.n_2.V(titleText, "tic_report_order_title", null, null, null)
        }
        // Uses the same 0x06 mask as the computation above, so the drawable is never set while it
        // is still null from a skipped branch.
        if (dirtyFlags and 0x06L != 0L) {
            icon.setImageDrawable(reportTypeTRIReportIlluMono3DrawableReportTypeTRIReportIlluTri3Drawable)
        }
    }

    /**
     * Dispatches on the id the listener was built with: 1 is confirm and 2 is previous. With no
     * order bound, a tap does nothing.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int
    ) {
        when (sourceId) {
            1 -> {
                // localize variable for thread safety
                val order = mOrder
                val orderJavaLangObjectNull1 = order != null
                if (orderJavaLangObjectNull1) {
                    // The tap is tracked before any action. requireContext and requireActivity
                    // throw if the fragment is not attached.
                    val trackingEventInfoText = order!!.requireContext()
                    val trackingEvent = TrackingEvent.TIC_REPORT_ORDER_TAP_CONFIRM
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)

                    // The application object must be an STR; the cast throws otherwise.
                    val str = order!!.requireActivity().applicationContext as STR
                    // sendOrder runs in a coroutine on the fragment's view lifecycle scope. The
                    // click handler returns at once, and the work is cancelled if the view is
                    // destroyed first.
                    order!!.viewLifecycleOwner.lifecycleScope.launch {
                        order!!.sendOrder(str)
                    }
                }
            }
            2 -> { // localize variable for thread safety
                val fragment = mOrder
                val fragmentJavaLangObjectNull = fragment != null
                if (fragmentJavaLangObjectNull) {
                    val trackingEventInfoText = fragment!!.requireContext()
                    val trackingEvent = TrackingEvent.TIC_REPORT_ORDER_TAP_PREVIOUS
                    AnalyticsTracker.track(trackingEventInfoText, trackingEvent)

                    val activity = fragment!!.requireActivity()
                    // Previous is handled as a back press on the host activity.
                    activity.onBackPressed()
                }
            }
        }
    }

    companion object {
        /**
         * Maps the two view ids to slots 6 and 7 of the mapped array.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.btn_feedback, 6)
            put(R.id.btn_faq, 7)
        }
    }
}
