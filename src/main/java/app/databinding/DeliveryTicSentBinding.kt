/*
 * Binds a delivery confirmation screen to three variables. stepEnabled switches which views are
 * shown, version is copied into detailText, and a UIDeliveryTic is read only when a button is
 * tapped. Both buttons go through ClickCallback to onClick, which tracks an analytics event and
 * then either launches the cancel coroutine or disconnects. Setters OR a bit into dirtyFlags and
 * request a rebind, and executeBindings snapshots the bits and updates the matching views. No
 * LiveData is observed, so m0 returns false.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import app.adapters.TextBindingAdapter
import app.analytics.AnalyticsTracker
import app.bindingcallback.ClickCallback
import androidx.lifecycle.lifecycleScope
import app.callback.cancelTicCoroutine
import kotlinx.coroutines.launch
import app.tracking.TrackingEvent
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIMain
import fr.midazo.str.ui.authentication.UIDeliveryTic
import androidx.activity.n_2
import androidx.fragment.app.W
import androidx.fragment.app.V

class DeliveryTicSentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : DeliveryTicBinding(
    component,
    view,
    os[9] as AppCompatButton,
    os[10] as AppCompatButton,
    os[6] as LinearLayout,
    os[2] as LinearLayout,
    os[4] as TextView,
    os[5] as AppCompatImageView,
    os[1] as ImageView,
    os[3] as TextView,
    os[11] as TextView,
), ClickCallback.ClickCallbackHandler {
    /**
     * Bit 0x1 is version, 0x2 stepEnabled, 0x4 delivery and 0x8 a full refresh from invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val thanksTitleText: TextView
    val thanksDetailsText: TextView
    val cancelClickCallback: ClickCallback
    val disconnectClickCallback: ClickCallback

    /**
     * mapBindings fills 14 slots, and the two FAQ containers come from BINDING_IDS as slots 12 and
     * 13.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, BINDING_IDS))

    init {
        // The FAQ containers have no binding; they are only cast for their type
        val faqView = os[12] as FragmentContainerView
        val cancelableFaqView = os[13] as FragmentContainerView
        primaryButton.setTag(null)
        secondaryButton.setTag(null)
        topLayout.setTag(null)
        bottomLayout.setTag(null)
        titleText.setTag(null)
        iconImage.setTag(null)
        logoImage.setTag(null)
        messageText.setTag(null)
        detailText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        thanksTitleText = os[7] as TextView
        thanksTitleText.setTag(null)
        thanksDetailsText = os[8] as TextView
        thanksDetailsText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Indices 1 and 2 match the cases in onClick. executeBindings attaches them to
        // primaryButton (cancel) and secondaryButton (disconnect).
        disconnectClickCallback = ClickCallback(this, 2)
        cancelClickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun onClick(index: Int) {
        when (index) {
            // delivery is read at tap time, so with none set the tap does nothing. The coroutine
            // runs in the view lifecycle owner's lifecycleScope and is cancelled when that
            // lifecycle is destroyed.
            1 -> {
                val delivery = delivery
                if (delivery != null) {
                    AnalyticsTracker.track(delivery.W(), TrackingEvent.TIC_DELIVERY_TAP_CANCEL)
                    val str = delivery.V().applicationContext as STR
                    delivery.viewLifecycleOwner.lifecycleScope.launch { cancelTicCoroutine(delivery, str) }
                }
            }

            2 -> {
                val delivery = delivery
                if (delivery != null) {
                    // The event is tracked before the cast, and V() must return a UIMain or the
                    // cast throws ClassCastException.
                    AnalyticsTracker.track(delivery.W(), TrackingEvent.TIC_DELIVERY_TAP_DISCONNECT)
                    (delivery.V() as UIMain).disconnect()
                }
            }
        }
    }

    public override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }

        val version = this.version
        val step = stepEnabled
        var detail: String? = null
        var enabled = false
        val gone: Boolean

        // Runs on stepEnabled or a full refresh. Example: a null stepEnabled unboxes to false,
        // giving enabled false and gone true; a true value gives enabled true and gone false.
        if (0xaL and dirty != 0L) {
            enabled = ViewDataBinding.safeUnbox(step)
            gone = ViewDataBinding.safeUnbox(!enabled)
        } else {
            gone = false
        }

        // primaryButton, topLayout and iconImage get enabled, while bottomLayout and logoImage get
        // its opposite.
        if (0xaL and dirty != 0L) {
            n_2.X(primaryButton, enabled)
            n_2.X(topLayout, enabled)
            n_2.X(bottomLayout, gone)
            n_2.X(iconImage, enabled)
            n_2.X(logoImage, gone)
        }
        // Listeners and fixed text keys are set only on bit 0x8, which only invalidateAll sets.
        if (0x8L and dirty != 0L) {
            primaryButton.setOnClickListener(cancelClickCallback)
            n_2.V(primaryButton, "delivery_tic_sent_btn_cancel", null, null, null)
            secondaryButton.setOnClickListener(disconnectClickCallback)
            n_2.V(secondaryButton, "delivery_tic_sent_btn_disconnect", null, null, null)
            n_2.V(titleText, "delivery_tic_sent_details", null, null, null)
            n_2.V(thanksTitleText, "tic_report_thanks_title", null, null, null)
            n_2.V(thanksDetailsText, "tic_report_thanks_details", null, null, null)
            n_2.V(messageText, "delivery_tic_sent_title", null, null, null)
        }
        // Bit 0x4 is in no mask here, so setDelivery causes no view update.
        if (0x9L and dirty != 0L) {
            detail = version
        }
        if (0x9L and dirty != 0L) {
            TextBindingAdapter.setText(detailText, detail)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 8 drops other pending bits, but 0x8 is in the 0xa and 0x9 masks, so every
            // block still runs.
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No LiveData is registered, so no slot change ever marks a bit.
     */
    public override fun m0(localFieldId: Int, fieldId: Int, obj: Any?): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            16 -> setStepEnabled(variable as Boolean?)
            36 -> setDelivery(variable as UIDeliveryTic?)
            else -> return false
        }
        return true
    }

    override fun setStepEnabled(stepEnabled: Boolean?) {
        this.stepEnabled = stepEnabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Resets version to a fixed literal and notifies property id 35. The next pass writes the
     * literal into detailText through bit 0x1.
     */
    override fun clearValues() {
        this.version = "1.0.139-acme"
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(35)
        requestRebind()
    }

    override fun setDelivery(delivery: UIDeliveryTic?) {
        this.delivery = delivery
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    companion object {
        val BINDING_IDS = SparseIntArray().apply {
            put(R.id.btn_faq, 12)
            put(R.id.btn_faq_cancelable, 13)
        }
    }
}
