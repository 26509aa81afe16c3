/*
 * Binds a tracking-consent screen to a CookieConsentViewModel and an InfoTrackingDialog. Two
 * LiveData values from the model drive the layout: the banner flag toggles bannerSpacer and the
 * subtitle's bottom margin, and cookieUrl feeds the subtitle text. The agree and reject buttons go
 * through ClickCallback to onClick. Agree launches the agree coroutine; reject resumes the
 * dialog's loading continuation with false and dismisses it. Setters and LiveData changes OR bits
 * into dirtyFlags, and executeBindings snapshots them and updates only the views whose masks
 * match.
 */
package app.databinding

import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.bindingcallback.ClickCallback
import app.faq.AgreeTrackingCoroutine
import app.faq.InfoTrackingDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import app.faq.CookieConsentViewModel
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import androidx.activity.n_2
import androidx.fragment.app.V

class TrackingConsentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : TwoButtonScreenBinding(
    component,
    view,
    os[4] as AppCompatButton,
    os[5] as AppCompatButton,
    os[7] as ConstraintLayout,
    os[0] as RelativeLayout,
    os[6] as ScrollView,
    os[1] as TextView,
    os[2] as TextView,
), ClickCallback.ClickCallbackHandler {
    /**
     * Bit 0x1 is the banner LiveData, 0x2 cookieUrl, 0x4 stepModel, 0x8 connectionModel and 0x10 a
     * full refresh.
     */
    var dirtyFlags: Long = -1L
    val bannerSpacer: View
    val rejectClickCallback: ClickCallback
    val agreeClickCallback: ClickCallback

    /**
     * mapBindings fills 8 slots, and scrollView and container come from BINDING_IDS as slots 6 and
     * 7.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, BINDING_IDS))

    init {
        firstButton.setTag(null)
        secondButton.setTag(null)
        instructionsView.setTag(null)
        bannerSpacer = os[3] as View
        bannerSpacer.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        rejectClickCallback = ClickCallback(this, 2)
        agreeClickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun onClick(index: Int) {
        when (index) {
            1 -> {
                // connectionModel is read at tap time, so with none set the tap does nothing. The
                // coroutine is launched in the dialog's viewLifecycleOwner scope with the
                // application context cast to STR.
                val connection = connectionModel
                if (connection != null) {
                    val str = connection.V().applicationContext as STR
                    connection.viewLifecycleOwner.lifecycleScope.launch(block = AgreeTrackingCoroutine(connection, str, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            2 -> {
                val connection = connectionModel
                if (connection != null) {
                    // Whatever awaits loading is resumed with false before the dialog is
                    // dismissed.
                    connection.loading.resume(false)
                    connection.dismiss()
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }

        val model = stepModel
        var body: String? = null
        var gone = false
        var bottomMargin = 0.0f

        // 23 is 0x17, meaning either LiveData bit, a new model or a full refresh. 21 narrows that
        // to the banner bit plus those two, and 22 to the cookieUrl bit plus those two.
        if (dirty and 23L != 0L) {
            if (dirty and 21L != 0L) {
                val visible = model?.isCookieBannerVisible
                updateLiveDataRegistration(0, visible)
                gone = ViewDataBinding.safeUnbox(visible?.d())
                // Records which branch of the margin expression applies
                if (dirty and 21L != 0L) {
                    dirty = dirty or (if (gone) 64L else 32L)
                }
                // Example: a true banner value gives bottomMargin 100, while null or false gives
                // 0. The value is later truncated to an int pixel margin.
                bottomMargin = if (gone) 100.0f else 0.0f
            }
            if (dirty and 22L != 0L) {
                val url = model?.cookieUrl
                updateLiveDataRegistration(1, url)
                body = url?.d()
            }
        }

        // Click listeners, text keys and LinkMovementMethod (which makes links in the subtitle
        // clickable) are set only on a full refresh.
        if (dirty and 16L != 0L) {
            firstButton.setOnClickListener(agreeClickCallback)
            n_2.V(firstButton, "tracking_consent_agree", null, null, null)
            secondButton.setOnClickListener(rejectClickCallback)
            n_2.V(secondButton, "tracking_consent_reject", null, null, null)
            n_2.V(titleView, "tracking_consent_title", null, null, null)
            subtitleView.setMovementMethod(LinkMovementMethod.getInstance())
        }
        // Reassigning layoutParams makes the view lay out again with the new margin; changing the
        // field alone would not request that.
        if (0x15L and dirty != 0L) {
            n_2.X(bannerSpacer, gone)
            val params = subtitleView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = bottomMargin.toInt()
            subtitleView.layoutParams = params
        }
        if (0x16L and dirty != 0L) {
            // The resource string and the cookieUrl value are passed together to n_2.V with the
            // tracking_consent_body key.
            n_2.V(subtitleView, "tracking_consent_body", subtitleView.getResources().getString(R.string.tracking_consent_body), body, null)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * 0x10 is in every mask in executeBindings, so assigning it alone refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Slot 0 (banner flag) sets bit 0x1 and slot 1 (cookieUrl) sets 0x2, matching the
     * updateLiveDataRegistration indices. Any other fieldId or slot returns false.
     */
    public override fun m0(localFieldId: Int, fieldId: Int, obj: Any?): Boolean = when (localFieldId) {
        0 -> {
            val d = obj as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                true
            } else {
                false
            }
        }
        1 -> {
            val d = obj as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                true
            } else {
                false
            }
        }
        else -> false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            23 -> setStepModel(variable as CookieConsentViewModel?)
            36 -> setConnectionModel(variable as InfoTrackingDialog?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x4 makes the next pass re-register both LiveData against the new model.
     */
    override fun setStepModel(stepModel: CookieConsentViewModel?) {
        this.stepModel = stepModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Bit 0x8 is in no executeBindings mask, so a new connectionModel changes no view and is only
     * read in onClick.
     */
    override fun setConnectionModel(connectionModel: InfoTrackingDialog?) {
        this.connectionModel = connectionModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    companion object {
        val BINDING_IDS = SparseIntArray().apply {
            put(R.id.scrollView, 6)
            put(R.id.container, 7)
        }
    }
}
