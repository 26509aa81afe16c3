/*
 * Binds the Linky cover removal screen: a title chosen from the installation step, fixed texts,
 * and two buttons whose taps return to onClick with ids 1 and 2. Each setter marks a dirty bit and
 * asks for a rebind. executeBindings then clears the flags under the lock and updates only the
 * views whose bits were set. The screen object is read only when a button is tapped, so replacing
 * it changes what a tap does without touching any view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.airbnb.lottie.LottieAnimationView

import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.erlinstallation.UIRemoveLinkyCover

import app.adapters.TextBindingAdapter
import app.callback.ClickCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.briteria.RemoveLinkyInfoTicCoroutine
import app.tracking.ProcessType
import app.tracking.TrackingEvent
import app.navigation.NavigationHelper
import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.navigation.NavController

class RemoveLinkyCoverBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RemoveLinkyCoverBinding(
    bindingComponent,
    root,
    bindings[5] as LottieAnimationView,
    bindings[4] as AppCompatButton,
    bindings[3] as AppCompatButton,
    bindings[2] as TextView,
    bindings[1] as TextView
), ClickCallback.ClickCallbackHandler {

    // Bit 0: installationStep, 1: removeLinkyCover, 2: full rebind.
    @JvmField
    var dirtyFlags = -1L

    /**
     * Built below with id 2, so a tap on the next button reaches the second branch of onClick;
     * previousClick uses id 1.
     */
    @JvmField
    val nextClick: ClickCallback

    @JvmField
    val previousClick: ClickCallback

    /**
     * This runs after dirtyFlags has been set to -1. invalidateAll at the end replaces that with
     * bit 2 alone (value 4) before any binding pass.
     */
    init {
        nextButton.setTag(null)
        previousButton.setTag(null)
        detailsText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        nextClick = ClickCallback(this, 2)
        previousClick = ClickCallback(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, SPARSE)
    )

    /**
     * Both branches do nothing while no screen object is set. Each first tracks an event: UPDATE
     * picks the update event, and any other process type, null included, picks the plain one.
     */
    override fun onClick(id: Int) {
        when (id) {
            1 -> {
                val cover = removeLinkyCover
                if (cover != null) {
                    val context = cover.requireContext()
                    val processType = cover.installViewModel().processType()
                    val event = when (processType) {
                        ProcessType.UPDATE -> TrackingEvent.REMOVE_LINKY_COVER_UPDATE_TAP_PREVIOUS
                        else -> TrackingEvent.REMOVE_LINKY_COVER_TAP_PREVIOUS
                    }
                    AnalyticsTracker.track(context, event)
                    cover.requireActivity().onBackPressed()
                }
            }
            2 -> {
                val cover = removeLinkyCover
                if (cover != null) {
                    val context = cover.requireContext()
                    val processType = cover.installViewModel().processType()
                    val event = when (processType) {
                        ProcessType.UPDATE -> TrackingEvent.REMOVE_LINKY_COVER_UPDATE_TAP_NEXT
                        else -> TrackingEvent.REMOVE_LINKY_COVER_TAP_NEXT
                    }
                    AnalyticsTracker.track(context, event)
                    val str = cover.requireActivity().applicationContext as STR
                    when (cover.installViewModel().processType()) {
                        // An update run navigates to the reboot step on the update graph's
                        // controller. Every other run heads for the connect step on the install
                        // graph.
                        ProcessType.UPDATE -> navigate(
                            NavigationHelper.findNavController(cover.requireActivity(), R.id.nav_erl_update_fragment),
                            R.id.action_UIRemoveLinkyCover_to_UIRebootErl,
                            null
                        )
                        else -> {
                            // The coroutine runs in the view's lifecycle scope, so it is cancelled
                            // if the fragment's view is destroyed before it finishes.
                            if (str.features().isEnabled(24)) {
                                cover.viewLifecycleOwner.lifecycleScope.launch {
                                    RemoveLinkyInfoTicCoroutine(cover).run()
                                }
                            } else {
                                androidx.activity.m_2.f(
                                    NavigationHelper.findNavController(cover.requireActivity(), R.id.nav_erl_install_fragment),
                                    R.id.action_UIRemoveLinkyCover_to_UIConnectErl,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each pass works on a snapshot that is taken and zeroed under the lock. A setter that runs
     * during the pass sets a fresh bit for the next pass, so its change is not lost.
     */
    public override fun executeBindings() {
        var dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val processType = installationStep
        // Mask 5 covers bit 0 (step changed) and bit 2 (full rebind). Bit 1 on its own, set by a
        // new screen object, changes no view.
        val stepDirty = dirty and 5L
        val title: String?
        val titleKey: String?
        if (stepDirty != 0L) {
            // Only FULL_PROCESS gets the plain title. UPDATE, any other value and null all get the
            // update-config title; for example, a null step right after invalidateAll shows
            // remove_linky_cover_update_config_title.
            val isFullProcess = processType == ProcessType.FULL_PROCESS
            if (stepDirty != 0L) {
                dirty = if (isFullProcess) {
                    dirty or 0x10L or 64L
                } else {
                    dirty or 8L or 32L
                }
            }
            title = titleText.resources.getString(
                if (isFullProcess) R.string.remove_linky_cover_title
                else R.string.remove_linky_cover_update_config_title
            )
            titleKey = if (isFullProcess) "remove_linky_cover_title" else "remove_linky_cover_update_config_title"
        } else {
            titleKey = null
            title = null
        }
        // Only invalidateAll sets bit 2. So the click listeners and the fixed button and detail
        // texts are applied once per full rebind, not on every step change.
        if ((dirty and 4L) != 0L) {
            nextButton.setOnClickListener(nextClick)
            androidx.activity.n_2.V(nextButton, "common_btn_next", null, null, null)
            previousButton.setOnClickListener(previousClick)
            androidx.activity.n_2.V(previousButton, "common_btn_previous", null, null, null)
            androidx.activity.n_2.V(detailsText, "remove_linky_cover_details", null, null, null)
        }
        if ((dirty and 5L) != 0L) {
            TextBindingAdapter.setText(titleText, title)
            androidx.activity.n_2.V(titleText, titleKey, null, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * This replaces the flags instead of adding to them, which drops any pending bits. That loses
     * nothing, because the bit-2 pass also redoes the title.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * The value is stored before the bit is marked, so a pass started by requestRebind sees the
     * new step. Property id 6 is the id setVariable routes here.
     */
    override fun setInstallationStep(processType: ProcessType?) {
        this.installationStep = processType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setRemoveLinkyCover(uIRemoveLinkyCover: UIRemoveLinkyCover?) {
        this.removeLinkyCover = uIRemoveLinkyCover
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    public override fun m0(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        return false
    }

    // The base's views and variables under this layout's names.
    private val nextButton: AppCompatButton get() = mainButton
    private val previousButton: AppCompatButton get() = secondaryButton
    private val titleText: TextView get() = textTitle
    private val detailsText: TextView get() = textTxtest
    /**
     * The JvmName is required because a private setter named setRemoveLinkyCover would clash on
     * the JVM with the override of the same signature. installationStepAlias below does the same
     * for setInstallationStep.
     */
    @get:JvmName("removeLinkyCoverAlias") @set:JvmName("removeLinkyCoverAlias")
    private var removeLinkyCover: UIRemoveLinkyCover?
        get() = mRemoveLinkyCover
        set(value) { mRemoveLinkyCover = value }
    @get:JvmName("installationStepAlias") @set:JvmName("installationStepAlias")
    private var installationStep: ProcessType?
        get() = mInstallationStep
        set(value) { mInstallationStep = value }

    private fun navigate(navController: NavController, resId: Int, args: Bundle?) = navController.navigate(resId, args)

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (6 == variableId) {
            setInstallationStep(variable as ProcessType?)
        } else if (36 == variableId) {
            setRemoveLinkyCover(variable as UIRemoveLinkyCover?)
        } else {
            return false
        }
        return true
    }

    /**
     * Views found by id rather than by binding tag: anim goes to slot 5, which the constructor
     * passes to the base as the animation view, and btn_faq goes to slot 6.
     */
    companion object {
        @JvmField
        val SPARSE = SparseIntArray()

        init {
            SPARSE.put(R.id.anim, 5)
            SPARSE.put(R.id.btn_faq, 6)
        }
    }
}
