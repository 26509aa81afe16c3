/*
 * Binds the requirements screen's layout: two buttons and four text views held by
 * BaseRequirementsBinding, plus a root ConstraintLayout. Setting the view model or the
 * UIRequirements object ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those flags under the lock and updates only the views the bits cover. Clicks on
 * both buttons return through two ClickCallback objects carrying ids 1 and 2 into
 * _internalCallbackOnClick. That method reads the current requirements object, records a tracking
 * event and picks the next step from the view model's process type.
 */
package app.databinding

import adapters.TextBindingAdapter
import analytics.AnalyticsTracker
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import android.os.Bundle
import androidx.navigation.NavController
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.callback.ClickHandler as ClickCallback
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.preinstallation.UIRequirements
import navigation.NavigationHelper
import app.tracking.ProcessType
import tracking.TrackingEvent
import z5.VMAPI
import androidx.activity.n_2
import androidx.activity.m_2
import androidx.lifecycle.d

/**
 * The views in bindings slots 1 to 6 are passed to the base constructor in its own order, so each
 * slot index here must match the index mapBindings gave that view.
 */
class RequirementsBinding private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : BaseRequirementsBinding(
    c, view,
    bindings[6] as AppCompatButton,
    bindings[5] as AppCompatButton,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[1] as TextView,
    bindings[2] as TextView
),
    ClickCallback.ClickCallback {

    /**
     * Asks mapBindings for 9 slots; sViewsWithIds puts the feedback button and the illustration at
     * 7 and 8, outside the six slots passed to the base.
     */
    constructor(c: DataBindingComponent?, view: View) : this(
        c, view,
        ViewDataBinding.mapBindings(c, view, 9, null, sViewsWithIds)
    )

    /**
     * Bits are 1 for requirements set, 2 for view model set and 4 for a full invalidation;
     * executeBindings adds 8, 16, 32 and 64 only to its local copy. The field starts at -1 so
     * every bit counts as pending until init's invalidateAll replaces it with 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val previousClickListener: ClickCallback

    @JvmField
    val nextClickListener: ClickCallback

    /**
     * Clears the view tags and tags the root with this binding. Both listeners are built before
     * invalidateAll, so the first pass (flag 4) has them to attach.
     */
    init {
        nextButton.setTag(null)
        previousButton.setTag(null)
        instructionsText.setTag(null)
        instructionsBisText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        descriptionText.setTag(null)
        titleBisText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The ids 1 and 2 given here come back as sourceId in _internalCallbackOnClick.
        previousClickListener = ClickCallback(this, 1)
        nextClickListener = ClickCallback(this, 2)
        invalidateAll()
    }

    // 1 = previous button, 2 = next button
    override fun _internalCallbackOnClick(sourceId: Int) {
        // sourceId 1 (previous) takes the else branch below and 2 (next) takes this one; any other
        // id does nothing, as does a null requirements object.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val requirementsReference: UIRequirements? = requirements
                if (requirementsReference != null) {
                    val context = requirementsReference.W()
                    val reportType = requirementsReference.viewModel().processType()
                    // The process type's ordinal is looked up in PROCESS_TYPE, and only a mapped
                    // value of 1 picks the update variant of the event; in both click branches
                    // tracking happens before the next step.
                    val event = when (UIRequirements.WhenMappings.PROCESS_TYPE[reportType.ordinal]) {
                        1 -> TrackingEvent.REQUIREMENTS_UPDATE_TAP_NEXT
                        else -> TrackingEvent.REQUIREMENTS_TAP_NEXT
                    }
                    AnalyticsTracker.trackEvent(context, event)
                    // Full process with feature 9 enabled uses
                    // action_UIRequirements_to_UIDeviceLocation. Otherwise a device quantity of
                    // exactly 1, or feature 3 enabled, uses
                    // action_UIRequirements_to_UIUserConsent, and anything else uses
                    // action_UIRequirements_to_UIErlInstallation. Any other process type uses
                    // action_UIRequirements_to_UIErlUpdate.
                    if (requirementsReference.viewModel().processType() == ProcessType.FULL_PROCESS) {
                        val strReference = requirementsReference.V().applicationContext as STR
                        if (strReference.features().isEnabled(9)) {
                            // Each branch passes m_2.f the NavController found for
                            // nav_host_fragment under V()'s result, an action id and null
                            // arguments.
                            m_2.f(
                                NavigationHelper.findNavController(
                                    requirementsReference.V(),
                                    R.id.nav_host_fragment
                                ), R.id.action_UIRequirements_to_UIDeviceLocation, null
                            )
                        } else {
                            val device = requirementsReference.viewModel().currentOffer.d()
                            // A null device counts as quantity 0, so with feature 3 disabled it
                            // falls through to the ErlInstallation action.
                            if ((device?.quantity ?: 0) == 1) {
                                m_2.f(
                                    NavigationHelper.findNavController(
                                        requirementsReference.V(),
                                        R.id.nav_host_fragment
                                    ), R.id.action_UIRequirements_to_UIUserConsent, null
                                )
                            } else if (strReference.features().isEnabled(3)) {
                                m_2.f(
                                    NavigationHelper.findNavController(
                                        requirementsReference.V(),
                                        R.id.nav_host_fragment
                                    ), R.id.action_UIRequirements_to_UIUserConsent, null
                                )
                            } else {
                                m_2.f(
                                    NavigationHelper.findNavController(
                                        requirementsReference.V(),
                                        R.id.nav_host_fragment
                                    ), R.id.action_UIRequirements_to_UIErlInstallation, null
                                )
                            }
                        }
                    } else {
                        m_2.f(
                            NavigationHelper.findNavController(
                                requirementsReference.V(),
                                R.id.nav_host_fragment
                            ), R.id.action_UIRequirements_to_UIErlUpdate, null
                        )
                    }
                }
            }
        } else {
            // Previous records its tap event and then calls onBackPressed on V()'s result, so no
            // action id is involved.
            val requirementsReference: UIRequirements? = requirements
            if (requirementsReference != null) {
                val context = requirementsReference.W()
                val reportType = requirementsReference.viewModel().processType()
                val event = when (UIRequirements.WhenMappings.PROCESS_TYPE[reportType.ordinal]) {
                    1 -> TrackingEvent.REQUIREMENTS_UPDATE_TAP_PREVIOUS
                    else -> TrackingEvent.REQUIREMENTS_TAP_PREVIOUS
                }
                AnalyticsTracker.trackEvent(context, event)
                requirementsReference.V().onBackPressed()
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and zeroing the flags in one synchronized block means a setter called meanwhile
        // adds its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val currentViewModel = viewModel
        // Mask 6 covers a view model change (2) and a full invalidation (4); a change of
        // requirements alone (1) updates no views here.
        val viewModelDirtyFlags = dirtyFlags and 6L
        val previousText: String?
        val previousDescription: String?
        if (viewModelDirtyFlags != 0L) {
            // A null view model counts as not full process.
            val isFullProcess = currentViewModel?.processType() == ProcessType.FULL_PROCESS
            if (viewModelDirtyFlags != 0L) {
                // Example: setViewModel with a full-process model gives 2|16|64 = 82. Since 82 and
                // 4 is 0, the listeners are left alone; 82 and 6 is 2, so the n_2.X calls below
                // get true for descriptionText and instructionsText and false for the other two.
                dirtyFlags = if (isFullProcess) {
                    dirtyFlags or 0x10L or 64L
                } else {
                    dirtyFlags or 8L or 32L
                }
            }
            // The label's resource and the key string passed to n_2.V for this button are chosen
            // by the same full-process test.
            previousText = previousButton.resources.getString(
                if (isFullProcess) R.string.common_btn_previous else R.string.requirements_update_config_btn_cancel
            )
            previousDescription = if (isFullProcess) "common_btn_previous" else "requirements_update_config_btn_cancel"
        } else {
            previousDescription = null
            previousText = null
        }
        // In this class bit 4 is set only by invalidateAll, so listeners and fixed key strings are
        // set once per full invalidation, not on each view model change.
        if ((dirtyFlags and 4L) != 0L) {
            nextButton.setOnClickListener(nextClickListener)
            n_2.V(nextButton, "requirements_btn_next", null, null, null)
            previousButton.setOnClickListener(previousClickListener)
            n_2.V(instructionsText, "requirements_instructions", null, null, null)
            n_2.V(instructionsBisText, "requirements_instructions_bis", null, null, null)
            androidx.activity.n_2.V(descriptionText, "requirements_title", null, null, null)
            n_2.V(titleBisText, "requirements_title_bis", null, null, null)
        }
        if ((dirtyFlags and 6L) != 0L) {
            TextBindingAdapter.setText(previousButton, previousText)
            n_2.V(previousButton, previousDescription, null, null, null)
            // 0x10 and 64 show the full process's title and instructions, 8 and 32 the update's.
            n_2.X(descriptionText, (dirtyFlags and 0x10L) != 0L)
            n_2.X(instructionsText, (dirtyFlags and 64L) != 0L)
            n_2.X(titleBisText, (dirtyFlags and 8L) != 0L)
            n_2.X(instructionsBisText, (dirtyFlags and 32L) != 0L)
        }
    }

    /**
     * Reports true while any bit is still waiting for executeBindings, including a
     * requirements-only bit 1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces rather than ORs the flags, dropping any pending bits 1 and 2; bit 4 alone still
     * makes executeBindings run both of its blocks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Stores the model, marks bit 2 and reports property id 3 before asking for a rebind;
     * setVariable routes id 3 here.
     */
    override fun setViewModel(viewModel: VMAPI?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Marks bit 1 and reports property id 36; the click handler reads requirements at click time,
     * so clicks see the new object.
     */
    override fun setRequirements(requirements: UIRequirements?) {
        this.requirements = requirements
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    override fun m0(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    // The base's views under this layout's names.
    private val nextButton: AppCompatButton get() = primaryButton
    private val previousButton: AppCompatButton get() = secondaryButton
    private val instructionsText: TextView get() = super.titleText
    private val instructionsBisText: TextView get() = subtitleText
    private val titleBisText: TextView get() = footerText

    private fun navigate(navController: NavController, resId: Int, args: Bundle?) = navController.navigate(resId, args)

    /**
     * Returns true only for ids 3 and 36, after casting the variable to VMAPI or UIRequirements; a
     * value of another type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (3 == variableId) {
            setViewModel(variable as VMAPI?)
        } else if (36 == variableId) {
            setRequirements(variable as UIRequirements?)
        } else {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Gives the two views that have no base-class field their slots 7 and 8 for mapBindings.
         */
        init {
            sViewsWithIds.put(R.id.btn_feedback, 7)
            sViewsWithIds.put(R.id.illu, 8)
        }
    }
}
