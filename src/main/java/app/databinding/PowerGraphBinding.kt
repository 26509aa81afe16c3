/*
 * Binds a power chart screen to its view models: the chart, a rotate button, a progress bar, a
 * divider and two included layouts. Setters and LiveData callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings later takes those bits and clears them under the lock,
 * then updates only the views whose mask matches. invalidateAll sets bit 0x1000, which every mask
 * in executeBindings contains, so it forces a full pass. Clicks come back through three
 * ClickHandler instances into _internalCallbackOnClick, which either calls listModel or, for the
 * rotate button, logs an analytics event and switches the activity orientation through dataModel.
 */
package app.databinding

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ProgressBar
import analytics.AnalyticsTracker
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import callback.ClickHandler
import com.github.mikephil.charting.charts.LineChart
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import org.threeten.bp.ZonedDateTime
import app.ixnetec.ChartDataModel
import app.ixnetec.TimeRange as GraphRange
import app.ixnetec.IxneTecViewModel
import userspace.ChartSelection
import tracking.TrackingEvent
import androidx.activity.n_2
import androidx.fragment.app.W
import androidx.fragment.app.V
import androidx.lifecycle.d

/**
 * The bindings array comes from mapBindings with seven slots: index 0 is the root ConstraintLayout
 * and 4 is the progress bar, while the other five are passed up to ChartBaseBinding.
 */
class PowerGraphBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ChartBaseBinding(bindingComponent, root,
    bindings[1] as AppCompatImageButton,
    bindings[2] as LineChart,
    bindings[6] as StatusBinding2,
    bindings[5] as InfoPanelBinding,
    bindings[3] as View
), ClickHandler.ClickCallback {

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces this with 0x1000
     * before the first pass. Bits 0x1 to 0x40 are the observed LiveData and include fields, 0x80,
     * 0x100, 0x200 and 0x800 are the four variables, and 0x1000 means invalidate all.
     */
    @JvmField
    var dirtyFlags = -0x1L

    @JvmField
    val progressBar: ProgressBar
    /**
     * Has source id 2, which routes to the orientation branch of _internalCallbackOnClick. It is
     * attached to imageButton.
     */
    @JvmField
    val rotateListener: ClickHandler
    /**
     * Has source id 3, is attached to the header include, and calls listModel when clicked.
     */
    @JvmField
    val tapListener: ClickHandler
    /**
     * Has source id 1, is attached to the footer include, and, like source id 3, calls listModel
     * when clicked.
     */
    @JvmField
    val previousListener: ClickHandler

    /**
     * Asks mapBindings for seven view slots, and sIncludes tells it where the two included layouts
     * sit.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null))

    init {
        // Clears the layout tag that mapBindings used to locate each view.
        imageButton.setTag(null)
        chart.setTag(null)
        // Registers the include as a child binding so that its own pending bindings and lifecycle
        // go together with this one.
        setContainedBinding(headerInclude)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar = bindings[4] as ProgressBar
        progressBar.setTag(null)
        setContainedBinding(footerInclude)
        divider.setTag(null)
        // Stores this binding on the root view under the dataBinding id so that it can be looked
        // up from the view.
        root.setTag(R.id.dataBinding, this)
        rotateListener = ClickHandler(this, 2)
        tapListener = ClickHandler(this, 3)
        previousListener = ClickHandler(this, 1)
        // Must run after the listeners are created, because the pass it schedules attaches them.
        invalidateAll()
    }

    /**
     * The source id is the number given to each ClickHandler in init. Any other id does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId)
        {
            1 -> listModel?.invoke()
            2 -> {
                // Nothing happens when dataModel has not been set.
                dataModel?.let { chartDataModel ->
                    val screen = chartDataModel.V()
                    // Read off the branches, the value is the orientation to switch to, not the
                    // current one. If the activity currently requests portrait or reverse
                    // portrait, the result is false and the screen goes to landscape. Any other
                    // requested orientation gives true and goes to portrait.
                    val isPortrait = when(screen.requestedOrientation){
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                            val graphRange = chartDataModel.chartViewModel.timeRange.value
                            when(graphRange){
                                // Only TODAY picks the today event. Every other range, and a null
                                // value, picks the last-hour event.
                                GraphRange.TODAY -> TrackingEvent.POWER_GRAPH_TODAY_ROTATE_LANDSCAPE
                                else -> TrackingEvent.POWER_GRAPH_LAST_HOUR_ROTATE_LANDSCAPE
                            }.let {  action->
                                AnalyticsTracker.track(chartDataModel.W(),action)
                            }
                            false
                        }
                        else -> {
                            val graphRange = chartDataModel.chartViewModel.timeRange.value
                            when(graphRange){
                                GraphRange.TODAY -> TrackingEvent.POWER_GRAPH_TODAY_ROTATE_PORTRAIT
                                else -> TrackingEvent.POWER_GRAPH_LAST_HOUR_ROTATE_PORTRAIT
                            }.let { action ->
                                AnalyticsTracker.track(chartDataModel.W(),action)
                            }

                            // Only when switching back to portrait does the code store the current
                            // time, as ZonedDateTime's ISO string, under "lastChartVisit" in the
                            // config preferences. apply() writes it asynchronously.
                            val site = (chartDataModel.requireActivity().applicationContext as STR).config
                            val now = ZonedDateTime.now()
                            site.preferences.edit()
                                .putString("lastChartVisit", now.toString())
                                .apply()
                            true
                        }
                    }
                    // For example, a portrait activity produces isPortrait = false here, so
                    // SCREEN_ORIENTATION_LANDSCAPE is applied.
                    chartDataModel.chartFilterViewModel.applyOrientation(chartDataModel.requireActivity(), if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                }
            }
            // The header tap does the same as the footer's source id 1.
            3 -> listModel?.invoke()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while this pass runs sets fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val settingsModel = settingsModel
        val selectionModel = selectionModel
        var isDividerVisible = false
        val isMonthlySelected: Boolean
        val isLiveMode: Boolean
        val isLoading: Boolean
        val statusCount: Int

        // 0x10d6 combines the invalidate bit 0x1000, settingsModel 0x80, and the four settings
        // LiveData bits 0x2, 0x4, 0x10 and 0x40. Each inner mask below keeps 0x1000 and 0x80 plus
        // its own LiveData bit. For example, a change in monthlySelected only sets 0x2, so just
        // the first inner block re-reads its value.
        if ((dirtyFlags and 0x10d6L) != 0L) {
            if ((dirtyFlags and 0x1082L) != 0L) {
                val monthlySelectedData = settingsModel?.monthlySelected
                // Registers an observer under local field id 1, so later changes come back through
                // m0 and set bit 0x2. A null LiveData is passed when settingsModel is null.
                updateLiveDataRegistration(1, monthlySelectedData)
                // safeUnbox turns a null value, or a missing LiveData, into false.
                isMonthlySelected = safeUnbox(monthlySelectedData?.d())
            } else {
                isMonthlySelected = false
            }
            if ((dirtyFlags and 0x1084L) != 0L) {
                val liveModeData = settingsModel?.isLiveMode
                updateLiveDataRegistration(2, liveModeData)
                isLiveMode = safeUnbox(liveModeData?.d())
            } else {
                isLiveMode = false
            }
            if ((dirtyFlags and 0x1090L) != 0L) {
                val loadingData = settingsModel?.isLoading
                updateLiveDataRegistration(4, loadingData)
                isLoading = safeUnbox(loadingData?.d())
            } else {
                isLoading = false
            }
            if ((dirtyFlags and 0x10c0L) != 0L) {
                val dataStatusData = settingsModel?.dataStatus
                updateLiveDataRegistration(6, dataStatusData)
                val dataStatus = dataStatusData?.d()
                // With no status value, or no settingsModel, the count falls back to 0.
                statusCount = dataStatus?.days ?: 0
            } else {
                statusCount = 0
            }
        } else {
            isMonthlySelected = false
            statusCount = 0
            isLiveMode = false
            isLoading = false
        }

        // 0x1101 covers the invalidate bit, the selectionModel variable 0x100 and its isPortrait
        // LiveData 0x1.
        val selectionDirty = dirtyFlags and 0x1101L
        val chartBottomMargin: Float
        val chartTopMargin: Float
        val imageButtonTopMargin: Float
        val imageButtonRotation: Float
        if (selectionDirty != 0L) {
            val isPortraitData = selectionModel?.isPortrait
            updateLiveDataRegistration(0, isPortraitData)
            val isPortrait = safeUnbox(isPortraitData?.d())
            if (selectionDirty != 0L) {
                dirtyFlags = if (isPortrait) {
                    dirtyFlags or 0x4000L or 0x10000L or 0x40000L or 0x100000L
                } else {
                    dirtyFlags or 0x2000L or 0x8000L or 0x20000L or 0x80000L
                }
            }
            // Portrait gives a power_graph_margin_bottom bottom margin and power_graph_margin_top
            // top margins on both the chart and the button, with no rotation. Landscape gives a
            // layout_padding bottom, zero top margins, a 90-degree button rotation and true for
            // the divider.
            chartBottomMargin = chart.resources
                .getDimension(if (isPortrait) R.dimen.power_graph_margin_bottom else R.dimen.layout_padding)
            imageButtonTopMargin = if (isPortrait) imageButton.resources.getDimension(R.dimen.power_graph_margin_top) else 0.0f
            imageButtonRotation = if (isPortrait) 0.0f else 90.0f
            val isLandscape = !isPortrait
            chartTopMargin = if (isPortrait) chart.resources.getDimension(R.dimen.power_graph_margin_top) else 0.0f
            isDividerVisible = safeUnbox(isLandscape)
        } else {
            chartBottomMargin = 0.0f
            chartTopMargin = 0.0f
            imageButtonTopMargin = 0.0f
            imageButtonRotation = 0.0f
        }

        // Each margin is written back through layoutParams so that the layout is requested again.
        // toInt truncates a fractional dimension, for example 24.75 px becomes 24.
        if ((dirtyFlags and 0x1101L) != 0L) {
            val imageButtonParams = imageButton.layoutParams as ConstraintLayout.LayoutParams
            imageButtonParams.topMargin = imageButtonTopMargin.toInt()
            imageButton.layoutParams = imageButtonParams
            val chartBottomParams = chart.layoutParams as ConstraintLayout.LayoutParams
            chartBottomParams.bottomMargin = chartBottomMargin.toInt()
            chart.layoutParams = chartBottomParams
            // The chart parameters are read again after the bottom margin was written, so the top
            // margin is set on the current object.
            val chartTopParams = chart.layoutParams as ConstraintLayout.LayoutParams
            chartTopParams.topMargin = chartTopMargin.toInt()
            chart.layoutParams = chartTopParams
            n_2.X(divider, isDividerVisible)
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                imageButton.rotation = imageButtonRotation
            }
        }
        // The live mode value drives both the rotate button and the header include's j view.
        if ((dirtyFlags and 0x1084L) != 0L) {
            n_2.X(imageButton, isLiveMode)
            n_2.X(headerInclude.j, isLiveMode)
        }
        // Runs only after invalidateAll. This attaches the listeners and resets the header's
        // selection state.
        if ((dirtyFlags and 0x1000L) != 0L) {
            imageButton.setOnClickListener(rotateListener)
            headerInclude.j.setOnClickListener(tapListener)
            headerInclude.setSelected(false)
            footerInclude.j.setOnClickListener(previousListener)
        }
        // The same monthly selection value drives both the chart and the progress bar.
        if ((dirtyFlags and 0x1082L) != 0L) {
            n_2.T(chart, isMonthlySelected)
            n_2.X(progressBar, isMonthlySelected)
        }
        if ((dirtyFlags and 0x10c0L) != 0L) {
            headerInclude.setCount(statusCount)
        }
        if ((dirtyFlags and 0x1090L) != 0L) {
            n_2.X(footerInclude.j, isLoading)
        }
        // 0x1080 is set only by setSettingsModel or invalidateAll, not by any LiveData change, so
        // the footer receives the model only when it is replaced.
        if ((dirtyFlags and 0x1080L) != 0L) {
            footerInclude.setViewState(settingsModel)
        }

        footerInclude.e0()
        headerInclude.e0()
    }

    /**
     * Overwrites any pending bits with 0x1000 rather than adding to them. That is enough because
     * every mask in executeBindings contains 0x1000. The includes are invalidated too, so they
     * refresh in the same pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1000L
        }
        footerInclude.invalidateAll()
        headerInclude.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's own flags first, under the lock, then each include in turn.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true
        }
        if (headerInclude.hasPendingBindings()) {
            return true
        }

        return false
    }

    /**
     * The observer for local field n sets bit 1 shl n, for example id 6 sets 0x40. Only fieldId 0,
     * a change of the whole object, counts. Any other fieldId returns false and leaves the flags
     * unchanged, and an unknown local id also returns false.
     */
    public override fun m0(
        localFieldId: Int,
        fieldId: Int,
        changedObject: Any?
    ): Boolean {
        val result: Boolean
        when (localFieldId) {
            0 -> {
                changedObject as LiveData<*>?
                result = if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                    true
                } else false
            }
            1 -> {
                changedObject as LiveData<*>?
                result = if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                    true
                } else false
            }
            2 -> {
                changedObject as LiveData<*>?
                result = if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                    true
                } else false
            }
            3 -> {
                changedObject as InfoPanelBinding?
                result = if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                    true
                } else false
            }
            4 -> {
                changedObject as LiveData<*>?
                result = if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                    true
                } else false
            }
            5 -> {
                changedObject as StatusBinding2?
                result = if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                    true
                } else false
            }
            6 -> {
                changedObject as LiveData<*>?
                result = if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                    true
                } else false
            }
            else -> return false
        }
        return result
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        footerInclude.setLifecycleOwner(lifecycleOwner)
        headerInclude.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Sets 0x80, which reaches every settings-driven block in executeBindings and re-registers all
     * four LiveData observers on the new model.
     */
    override fun setSettingsModel(settingsModel: IxneTecViewModel?) {
        this.settingsModel = settingsModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }
    /**
     * No mask in executeBindings tests 0x200. listModel is read only when a click arrives, so it
     * is never bound to a view.
     */
    override fun setListModel(listModel: (() -> Unit)?) {
        this.listModel = listModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }
    override fun setSelectionModel(selectionModel: ChartSelection?) {
        this.selectionModel = selectionModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(32)
        requestRebind()
    }
    /**
     * Like listModel, dataModel is only read in the rotate click handler, and bit 0x800 is never
     * tested.
     */
    override fun setDataModel(dataModel: ChartDataModel?) {
        this.dataModel = dataModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    // this layout does not bind that variable
    override fun updateChart() {}

    /**
     * Returns false for any id other than 23, 24, 32 and 36, so the caller can tell that this
     * layout does not declare that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (23 == variableId) {
            setSettingsModel(variable as IxneTecViewModel?)
        } else if (24 == variableId) {
            @Suppress("UNCHECKED_CAST")
            setListModel(variable as (() -> Unit)?)
        } else if (32 == variableId) {
            setSelectionModel(variable as ChartSelection?)
        } else if (36 == variableId) {
            setDataModel(variable as ChartDataModel?)
        } else {
            return false
        }
        return true
    }

    companion object {
        // power_head is included at index 5, power_chips at index 6
        private val sIncludes = ViewDataBinding.IncludedLayouts(7).apply {
            // The includes sit inside view index 0, the root ConstraintLayout.
            setIncludes(0, arrayOf("power_head", "power_chips"),
                intArrayOf(5, 6),
                intArrayOf(R.layout.power_head, R.layout.power_chips),
            )
        }
    }
}
