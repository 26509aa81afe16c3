package androidx.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors
import fr.midazo.str.STR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's binding adapters and the helpers that its code calls under these names.
 */
object n_2 {

    /**
     * Sets the tenant text [key] with up to two `{0}`, `{1}` arguments; a key missing from the
     * tenant texts falls back to [fallback], or when that is null to the R.string of the same name.
     */
    @JvmStatic
    fun V(view: TextView, key: String?, fallback: String?, arg0: String?, arg1: String?) {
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
    fun X(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** INVISIBLE when [hidden] is true, else VISIBLE: the bindings pair it with [X] on the same value. */
    @JvmStatic
    fun S(view: View, hidden: Boolean?) {
        view.visibility = if (hidden == true) View.INVISIBLE else View.VISIBLE
    }

    /** The same as [S]. */
    @JvmStatic
    fun Q(view: View, visible: Boolean?) = S(view, visible)

    /** INVISIBLE when [hidden] is true, else VISIBLE. */
    @JvmStatic
    fun T(view: View, hidden: Boolean?) {
        view.visibility = if (hidden == true) View.INVISIBLE else View.VISIBLE
    }

    /** Disables the view when [disabled] is true. */
    @JvmStatic
    fun P(view: View, disabled: Boolean?) {
        view.isEnabled = disabled != true
    }

    @JvmStatic
    fun O(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }

    /**
     * Shows [value] in the default locale with at most [fractionDigits] decimals, exactly that
     * many when [fixedDigits] is true, further digits cut (the live power shows its decimals
     * beside its whole part) from the number as it is written (a Float's 0.529, not its binary
     * 0.52899…); a null value clears the text.
     */
    @JvmStatic
    fun W(view: TextView, value: Number?, fractionDigits: Int, fixedDigits: Boolean) {
        if (value == null) {
            view.text = null
            return
        }
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = fractionDigits
        format.roundingMode = RoundingMode.DOWN
        if (fixedDigits) format.minimumFractionDigits = fractionDigits
        view.text = format.format(java.math.BigDecimal(value.toString()))
    }

    /** Starts [block] in [scope] (launch with the default start). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** Whether [scope] is still active. */
    @JvmStatic
    fun z(scope: CoroutineScope): Boolean = scope.isActive

    /** The theme colour [attr] of [context], else [default]. */
    @JvmStatic
    fun t(context: Context, attr: Int, default: Int): Int = MaterialColors.getColor(context, attr, default)

    /** Hands [result] to the device-down dialog's listener. */
    @JvmStatic
    fun R(result: Bundle, fragment: Fragment) {
        fragment.parentFragmentManager.setFragmentResult("UIDialogDeviceDown", result)
    }
}
