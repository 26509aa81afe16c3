/*
 * Binds a consumption screen's views to a UserSpaceConsumptionViewModel. Five LiveData values
 * (month and year amounts, month and year consumption, and a loading flag) drive text and
 * visibility, and the current month and year fill the two header labels. Setters and LiveData
 * changes only OR bits into dirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits and updates only the views whose mask matches. The array filled by mapBindings
 * supplies views both to the superclass and to the fields here, so its slot indices must match the
 * layout.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.adapters.TextBindingAdapter
import app.consumption.viewmodel.UserSpaceConsumptionViewModel
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField
import fr.midazo.str.edf.R
import java.util.Locale
import androidx.activity.n_2
import androidx.lifecycle.d

class ConsumptionBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : LinearPanelBinding(component, root, os[3] as LinearLayout, os[10] as LinearLayout, os[7] as LinearLayout, os[14] as LinearLayout, os[1] as TextView, os[2] as TextView) {
    /**
     * Starts with every bit set, and init replaces that with 0x40 through invalidateAll. Bits 0x1
     * to 0x10 mark the five LiveData slots, 0x20 a new model and 0x40 a full refresh.
     */
    var dirtyFlags: Long = -1L
    val yearConsumptionText: TextView
    val yearEuroLabel: TextView
    val yearTtcLabel: TextView
    val yearAmountText: TextView
    val yearKwhLabel: TextView
    val loadingIndicator: ProgressBar
    val monthConsumptionText: TextView
    val monthEuroLabel: TextView
    val monthTtcLabel: TextView
    val monthAmountText: TextView
    val monthKwhLabel: TextView

    /**
     * mapBindings fills a 19-slot array that the private constructor reads by index. Slot 18 is
     * btn_info, looked up through BINDING_IDS.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 19, null, BINDING_IDS))

    init {
        // The info button has no binding; it is only cast for its type
        val infoButton = os[18] as AppCompatImageView
        // Each mapped view's tag is cleared once it is in the array. Root then carries this
        // binding under R.id.dataBinding.
        leftPanel.setTag(null)
        rightPanel.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        yearConsumptionText = os[11] as TextView
        yearConsumptionText.setTag(null)
        yearEuroLabel = os[12] as TextView
        yearEuroLabel.setTag(null)
        yearTtcLabel = os[13] as TextView
        yearTtcLabel.setTag(null)
        yearAmountText = os[15] as TextView
        yearAmountText.setTag(null)
        yearKwhLabel = os[16] as TextView
        yearKwhLabel.setTag(null)
        loadingIndicator = os[17] as ProgressBar
        loadingIndicator.setTag(null)
        monthConsumptionText = os[4] as TextView
        monthConsumptionText.setTag(null)
        monthEuroLabel = os[5] as TextView
        monthEuroLabel.setTag(null)
        monthTtcLabel = os[6] as TextView
        monthTtcLabel.setTag(null)
        monthAmountText = os[8] as TextView
        monthAmountText.setTag(null)
        monthKwhLabel = os[9] as TextView
        monthKwhLabel.setTag(null)
        topPanel.setTag(null)
        bottomPanel.setTag(null)
        leftLabel.setTag(null)
        rightLabel.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirty: Long
        // Snapshot and clear under the lock, so bits set by m0 or a setter during this pass are
        // kept for the next one.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }

        val model = mDetailModel
        var year: String? = null
        var month: String? = null
        var yearInstant: Float? = null
        var monthInstant: Float? = null
        var monthConsSum: Float? = null
        var consuming = false
        var yearConsSum: Float? = null

        // 0x7f covers every bit. Each inner mask is one slot's bit plus 0x20 and 0x40, so a new
        // model or a full refresh re-registers all five LiveData. Example: setDetailModel alone
        // leaves 0x20, which matches 0x61 to 0x70 but not the 0x40 label block.
        if (0x7fL and dirty != 0L) {
            // The header texts are built only when a model is set; with a null model, both labels
            // get null. The month is the full French name with its first letter upper-cased, so
            // March gives Mars.
            if (0x60L and dirty != 0L && model != null) {
                year = ZonedDateTime.now().toLocalDateTime().toLocalDate().year.toString()
                val monthOfYear = Month.from(ZonedDateTime.now().toLocalDateTime().toLocalDate().month)
                val builder = DateTimeFormatterBuilder()
                builder.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
                month = builder.toFormatter(Locale.FRANCE).format(monthOfYear)
                    .replaceFirstChar { it.uppercase() }
            }
            if (0x61L and dirty != 0L) {
                val live = model?.monthAmount
                // Each registration index n pairs with case n in m0, which sets bit 1 shl n, the
                // bit checked by this block's mask.
                updateLiveDataRegistration(0, live)
                monthInstant = live?.d()
            }
            if (0x62L and dirty != 0L) {
                val live = model?.yearAmount
                updateLiveDataRegistration(1, live)
                yearInstant = live?.d()
            }
            if (0x64L and dirty != 0L) {
                val live = model?.monthConsumption
                updateLiveDataRegistration(2, live)
                monthConsSum = live?.d()
            }
            if (0x68L and dirty != 0L) {
                val live = model?.loading
                updateLiveDataRegistration(3, live)
                // A null loading value unboxes to false.
                consuming = ViewDataBinding.safeUnbox(live?.d())
            }
            if (0x70L and dirty != 0L) {
                val live = model?.yearConsumption
                updateLiveDataRegistration(4, live)
                yearConsSum = live?.d()
            }
        }

        // The loading flag goes to n_2.T for the panels and labels, but to n_2.X for
        // loadingIndicator.
        if (0x68L and dirty != 0L) {
            n_2.T(leftPanel, consuming)
            n_2.T(rightPanel, consuming)
            n_2.X(loadingIndicator, consuming)
            n_2.T(topPanel, consuming)
            n_2.T(bottomPanel, consuming)
            n_2.T(leftLabel, consuming)
            n_2.T(rightLabel, consuming)
        }
        if (0x70L and dirty != 0L) {
            n_2.W(yearConsumptionText, yearConsSum, 0, false)
        }
        // The fixed label keys are written only on bit 0x40, which only invalidateAll sets.
        if (0x40L and dirty != 0L) {
            n_2.V(yearEuroLabel, "common_euro", null, null, null)
            n_2.V(yearTtcLabel, "common_ttc", null, null, null)
            n_2.V(yearKwhLabel, "common_kwh", null, null, null)
            n_2.V(monthEuroLabel, "common_euro", null, null, null)
            n_2.V(monthTtcLabel, "common_ttc", null, null, null)
            n_2.V(monthKwhLabel, "common_kwh", null, null, null)
        }
        if (0x62L and dirty != 0L) {
            n_2.W(yearAmountText, yearInstant, 0, false)
        }
        if (0x64L and dirty != 0L) {
            n_2.W(monthConsumptionText, monthConsSum, 0, false)
        }
        if (0x61L and dirty != 0L) {
            n_2.W(monthAmountText, monthInstant, 0, false)
        }
        if (0x60L and dirty != 0L) {
            TextBindingAdapter.setText(leftLabel, month)
            TextBindingAdapter.setText(rightLabel, year)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * Assigns 0x40 rather than ORing it, which drops pending bits; since 0x40 is in every mask,
     * the next pass still refreshes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * For fieldId 0, slots 0 to 4 set bits 0x1 to 0x10 and return true. Any other fieldId or slot
     * returns false and leaves dirtyFlags unchanged.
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
        2 -> {
            val d = obj as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                true
            } else {
                false
            }
        }
        3 -> {
            val d = obj as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                true
            } else {
                false
            }
        }
        4 -> {
            val d = obj as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                true
            } else {
                false
            }
        }
        else -> false
    }

    /**
     * Only variable id 31 is applied; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            31 -> setDetailModel(variable as UserSpaceConsumptionViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x20 makes the next pass rebuild the header labels and re-register every LiveData
     * against the new model.
     */
    override fun setDetailModel(detailModel: UserSpaceConsumptionViewModel?) {
        this.mDetailModel = detailModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(31)
        requestRebind()
    }

    companion object {
        val BINDING_IDS = SparseIntArray().apply {
            put(R.id.btn_info, 18)
        }
    }
}
