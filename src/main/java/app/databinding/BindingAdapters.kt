package app.databinding

import android.view.View
import android.widget.TextView
import fr.midazo.str.STR
import java.text.NumberFormat

/**
 * The app's binding adapters called from the bindings' executeBindings.
 */
object BindingAdapters {

    /**
     * Sets the tenant text [key] with up to two `{0}`, `{1}` arguments; a key missing from the
     * tenant texts falls back to [fallback], or when that is null to the R.string of the same name.
     */
    @JvmStatic
    fun setTenantText(view: TextView, key: String?, fallback: String?, arg0: String?, arg1: String?) {
        if (key == null) return
        val args = when {
            arg1 != null -> arrayOf(arg0 ?: "", arg1)
            arg0 != null -> arrayOf(arg0)
            else -> emptyArray()
        }
        val stt = (view.context.applicationContext as STR).stt
        val fallbackText = fallback
            ?: view.resources.getIdentifier(key, "string", view.context.packageName)
                .takeIf { it != 0 }?.let { view.resources.getString(it) }
        view.text = if (fallbackText != null) stt.getTextOrFallback(key, fallbackText, *args) else stt.findText(key, *args) ?: return
    }

    /** VISIBLE when [visible] is true, else GONE. */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** VISIBLE when [visible] is true, else INVISIBLE. */
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
    }

    /** INVISIBLE when [hidden] is true, else VISIBLE. */
    @JvmStatic
    fun setInvisible(view: View, hidden: Boolean?) {
        view.visibility = if (hidden == true) View.INVISIBLE else View.VISIBLE
    }

    /** Disables the view when [disabled] is true. */
    @JvmStatic
    fun setDisabled(view: View, disabled: Boolean?) {
        view.isEnabled = disabled != true
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }

    /**
     * Shows [value] in the default locale with at most [fractionDigits] decimals, exactly that
     * many when [fixedDigits] is true; a null value clears the text.
     */
    @JvmStatic
    fun setNumber(view: TextView, value: Number?, fractionDigits: Int, fixedDigits: Boolean) {
        if (value == null) {
            view.text = null
            return
        }
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = fractionDigits
        if (fixedDigits) format.minimumFractionDigits = fractionDigits
        view.text = format.format(value)
    }
}
