/*
 * Static helpers for byte-array and ByteBuffer XOR, overflow-checked concatenation, constant-time
 * comparison, HTTP header checks, a timeout wrapper for a suspending block, reflective view
 * setters, hint lookup and parsing of stored authorization requests. They live in the companion
 * and reach Java as statics through @JvmStatic and @JvmField. The only shared state is the mutable
 * companion fields, which nothing here assigns. withTimeoutOrNull builds an r1_2 and hands control
 * to runSuspendBlock, which arms the timeout before running the block. The class body forwards a
 * and leaves the other callbacks empty.
 */
package support

import a7.a0_2
import a7.f0_2
import a7.g0_2
import a7.n0_2
import a7.q1
import a7.q_2
import a7.r1_2
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.lifecycle.j0_2
import androidx.lifecycle.o0_2
import c2.d0_2
import java.io.Closeable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.experimental.xor
import kotlin.math.pow
import kotlin.reflect.KClass
import l0.x0_2
import org.json.JSONException
import org.json.JSONObject
import r.g_2

open class FragmentViewModelLazies() : d0_2, x0_2 {

    /**
     * The Int argument is ignored.
     */
    constructor(unused: Int) : this()

    @Throws(d2.b_2::class)
    override fun a(input: d2.c_2, factor: Float): Any? {
        return c2.o_2.b(input, factor)
    }

    /**
     * Both callbacks are empty, so calling them has no effect.
     */
    override fun c(view: View) {}
    override fun d() {}

    fun interpolateValues(from: Float, to: Float, target: z3.l_2) {
        throw NullPointerException()
    }

    companion object {
        /**
         * These process-wide fields start null and nothing in this class assigns them, so readers
         * must handle null.
         */
        @JvmField
        var appContext: Context? = null

        @JvmField
        var cachedFlag: Boolean? = null

        @JvmField
        var instance: FragmentViewModelLazies? = null

        /**
         * Created once, when the companion is first loaded.
         */
        @JvmField
        val defaultInstance = FragmentViewModelLazies()

        /**
         * Helper function to XOR byte arrays
         */
        @JvmStatic
        fun xorBytes(offsetX: Int, offsetY: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
            // Preconditions
            if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
                // The checks compare size minus length with each offset rather than adding offset
                // and length, so large values can't overflow. Example: x.size 8, length 4, offsetX
                // 5 gives 4 < 5 and throws.
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }

            // The output size is length, not the size of either input.
            val result = ByteArray(length)
            var i = 0
            while (i < result.size) {
                // Example: 0x0F xor 0xF0 gives 0xFF.
                result[i] = (x[offsetX + i] xor y[offsetY + i])
                i++
            }
            return result
        }

        /**
         * Returns x XOR y; both arrays must have the same length.
         * @param x first input array.
         * @param y second input array.
         * @return x XOR y.
         */
        @JvmStatic
        fun xor(x: ByteArray, y: ByteArray): ByteArray {
            // Preconditions
            require(x.size == y.size) { "The lengths of x and y should match." }
            // Two empty arrays give an empty result.
            return xorBytes(0, 0, x.size, x, y)
        }

        /**
         * Arms the timeout of [this] coroutine and runs [block] in it,
         * returning its result or [COROUTINE_SUSPENDED].
         */
        @JvmStatic
        fun r1_2<*, *>.runSuspendBlock(block: (Any?, Any?) -> Any?): Any? {
            // Schedule the timeout on the context's delay, falling back to the default one
            val interceptor = this.f.context[ContinuationInterceptor]
            // The timeout uses the context's interceptor when it is a g0_2 and f0_2.a otherwise.
            val delay = interceptor as? g0_2 ?: f0_2.a
            // The timeout is armed before the block starts, so it covers the block's whole run.
            val handle = delay.w(this.g, this, this.e)
            this.L(n0_2(handle))
            // A throw from the block becomes a q_2 value, so a failure takes the same N path as a
            // normal result.
            val result: Any? = try {
                block(this, this)
            } catch (ex: Throwable) {
                q_2(ex, false)
            }
            // The block suspended, so its result arrives later through the coroutine.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = this.N(result)
            // When N answers a0_2.b, the caller also sees COROUTINE_SUSPENDED.
            if (state === a0_2.b) return COROUTINE_SUSPENDED
            if (state is q_2) {
                val cause = state.a
                // Only a timeout raised by this coroutine is turned into a normal result
                if (cause !is q1 || cause.d !== this) throw cause
                // The timeout was ours, but the block's own failure takes priority over its
                // result.
                if (result is q_2) throw result.a
                return result
            }
            // Any other state is unwrapped by a0_2.z into the returned value.
            return a0_2.z(state)
        }

        @JvmStatic
        fun callUndeliveredElement(handler: (Any?) -> Unit, element: Any?, exception: d2.a_2?): d2.a_2? {
            // On success the incoming exception is returned unchanged, so callers can pass the
            // result into the next call and gather failures across several elements.
            return try {
                handler(element)
                exception
            } catch (ex: Throwable) {
                // A new d2.a_2 is made when none exists, or when the existing one already has ex
                // as its cause, since ex can't be added as suppressed to its own wrapper.
                if (exception == null || exception.cause === ex) {
                    d2.a_2("Exception in undelivered element handler for $element", ex)
                } else {
                    exception.addSuppressed(ex)
                    exception
                }
            }
        }

        @JvmStatic
        fun Char.charToHex(): String {
            // Radix 16 always passes this check.
            checkRadix(16)
            // Example: a tab (code 9) gives "9", padded to "09"; code 233 gives "e9"; code 256
            // gives "100" and is never cut to two digits.
            val s = code.toString(16)
            return when {
                s.length < 2 -> {
                    s.padStart(2, '0')
                }
                else -> {
                    s
                }
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // The range is inclusive, so 2 and 36 pass and 37 throws.
            if (radix !in (2..36)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${(2..36)}")
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable == null) return
            // With no earlier failure, an exception from close propagates normally.
            if (cause == null)
                closeable.close()
            else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // The close failure is attached to cause, so the original exception stays the
                    // one that propagates.
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic
        fun m7.o_2.a_2.addHeader(name: String?, value: String) {
            // The name goes in as given, with no trimming or check; only the value is trimmed, so
            // " x " is stored as "x".
            a.add(name)
            a.add(value.trim())
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concat(vararg arrays: ByteArray): ByteArray {
            var length = 0
            for (b1 in arrays) {
                // The check runs before adding, so the sum can't wrap past Int.MAX_VALUE.
                if (length > Int.MAX_VALUE - b1.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                length += b1.size
            }
            // Example: arrays of sizes 3 and 5 give 8 bytes, copied at positions 0 and 3; no
            // arguments give an empty array.
            val res = ByteArray(length)
            var pos = 0
            for (b in arrays) {
                System.arraycopy(b, 0, res, pos, b.size)
                pos += b.size
            }
            return res
        }

        @JvmStatic
        fun constantTimeEquals(a: ByteArray?, b: ByteArray?): Boolean {
            var isEqual = false
            if (a != null && b != null) {
                // A length mismatch returns at once, so only equal-length inputs take the
                // constant-time path.
                if (a.size != b.size) {
                    return false
                }
                var result = 0
                for (i in a.indices) {
                    // Differences are ORed together over every byte, so the loop never stops at
                    // the first mismatch and its time does not depend on where the arrays differ.
                    result = result or (a[i] xor b[i]).toInt()
                }
                isEqual = result == 0
            }
            return isEqual
        }

        @JvmStatic
        fun charsEqual(thisChar: Char, otherChar: Char, ignoreCase: Boolean): Boolean {
            if (thisChar == otherChar) return true
            if (!ignoreCase) return false

            val uc1 = thisChar.uppercaseChar()
            val uc2 = otherChar.uppercaseChar()
            if (uc1 == uc2) return true
            // The lowercase comparison covers characters whose uppercase forms differ but which
            // share a lowercase form.
            return uc1.lowercaseChar() == uc2.lowercaseChar()
        }

        @JvmStatic
        fun randomBase64Token(): String {
            val random = SecureRandom()
            // Sixteen bytes give 128 random bits.
            val bytes = ByteArray(16)
            random.nextBytes(bytes)
            return Base64.encodeToString(bytes, 11)
        }

        @JvmStatic
        fun validateHeaderName(name: String) {
            // An empty name is rejected before the loop.
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                // Only visible ASCII, 0x21 to 0x7E, is allowed, so a space is reported as "0x20".
                require(c in '!'..'~') { "Unexpected char 0x${c.charToHex()} at $i in header name: $name" }
            }
        }

        @JvmStatic
        fun validateHeaderValue(value: String, name: String) {
            // An empty value passes; apart from tab, every char must lie in 0x20 to 0x7E, so
            // control and non-ASCII chars are rejected.
            for (i in value.indices) {
                val c = value[i]
                require(c == 0x9.toChar() || c in ' '..'~') {
                    "Unexpected char 0x${c.charToHex()} at $i in $name value${
                        if (n7.f_2.j(name)) "" else ": $value"
                    }"
                }
            }
        }

        @JvmStatic
        fun androidx.fragment.app.q_2.createViewModelProvider(
            viewModelClass: KClass<out o0_2>,
            storeProducer: () -> Any?,
            extrasProducer: () -> Any?,
            factoryProducer: () -> Any?
        ): j0_2<*> {
            // factoryProducer is passed to j0_2 before extrasProducer, the reverse of this
            // method's parameter order.
            return j0_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        @JvmStatic
        fun getValueOf(b: Lazy<o0_2>): o0_2 = b.value

        @JvmStatic
        fun updateHintText(viewToUpdate: View, editorInfo: EditorInfo, inputConnection: InputConnection?) {
            // A hint already set is never replaced, and without an input connection nothing is
            // done.
            if (inputConnection == null || editorInfo.hintText != null) {
                return
            }

            // Take the hint from the nearest ancestor that provides one.
            var ancestor: ViewParent? = viewToUpdate.parent
            // The walk stops at the first parent that isn't a View, and the nearest WithHint
            // ancestor wins even when its hint is null.
            while (ancestor is View) {
                if (ancestor is WithHint) {
                    editorInfo.hintText = ancestor.hint
                    break
                }
                ancestor = ancestor.parent
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseManagementRequest(json: String, type: String): i7.c_2 {
            // Malformed JSON throws JSONException here, before type is checked.
            val jsonObject = JSONObject(json)
            return if ("authorization" == type) {
                i7.d_2.b(jsonObject)
            } else if ("end_session" == type) {
                i7.i_2(
                    net.openid.appauth.f_2.a(
                        jsonObject.getJSONObject("configuration")
                    ),
                    net.openid.appauth.i_2.d(
                        jsonObject,
                        "id_token_hint"
                    ),
                    net.openid.appauth.i_2.i(
                        jsonObject,
                        "post_logout_redirect_uri"
                    ),
                    net.openid.appauth.i_2.d(
                        jsonObject,
                        "state"
                    ),
                    net.openid.appauth.i_2.d(
                        jsonObject,
                        "ui_locales"
                    ),
                    net.openid.appauth.i_2.g(
                        jsonObject,
                        "additionalParameters"
                    )
                )
            } else {
                throw IllegalArgumentException("No AuthorizationManagementRequest found matching to this json schema")
            }
        }

        @JvmStatic
        fun setAnimatedProperty(c: x.a_2, child: View, value: FloatArray?) {
            val clss: Class<*> = child.javaClass
            // Example: a c.b of "Alpha" calls setAlpha on the view.
            val method = "set${c.b}"
            try {
                var colorMethod: Method
                // Any code outside 0 to 6 matches no branch and sets nothing.
                when (g_2.a(c.c)) {
                    0 -> {  // int
                        clss.getMethod(method, Int::class.javaPrimitiveType)
                            .invoke(child, value!![0].toInt())
                    }
                    1 -> {  // float
                        clss.getMethod(method, Float::class.javaPrimitiveType)
                            .invoke(child, value!![0])
                    }
                    2 -> {  // ARGB color
                        colorMethod = clss.getMethod(method, Int::class.javaPrimitiveType)
                        // Colour channels are raised to the power 1/2.2 before scaling, and alpha
                        // is not. Example: [0.5, 0, 0, 1] gives r 186, g 0, b 0, a 255, so the
                        // setter receives 0xFFBA0000.
                        val r = clampByte((value!![0].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val g = clampByte((value!![1].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val b = clampByte((value!![2].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val a = clampByte((value!![3] * 255f).toInt())
                        // The channels are packed as ARGB: alpha in the top byte, then red, green,
                        // blue.
                        colorMethod.invoke(child, a shl 24 or (r shl 16) or (g shl 8) or b)
                    }
                    3 -> {  // color drawable
                        colorMethod = clss.getMethod(method, Drawable::class.java)
                        val r = clampByte((value!![0].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val g = clampByte((value!![1].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val b = clampByte((value!![2].toDouble().pow(1.0 / 2.2).toFloat() * 255f).toInt())
                        val a = clampByte((value!![3] * 255f).toInt())
                        val color: Int = a shl 24 or (r shl 16) or (g shl 8) or b
                        // A new ColorDrawable is made on every call.
                        val drawable = ColorDrawable()
                        drawable.color = color
                        colorMethod.invoke(child, drawable)
                    }
                    4 ->                     // string
                        throw RuntimeException("unable to interpolate strings ${c.b}")
                    5 -> {  // bool
                        clss.getMethod(method, Boolean::class.javaPrimitiveType)
                            .invoke(child, value!![0] > .5f)
                    }
                    6 -> {
                        // This code is handled the same way as the float case.
                        clss.getMethod(method, Float::class.javaPrimitiveType)
                            .invoke(child, value!![0])
                    }
                }
            } catch (e: NoSuchMethodException) {
                // Reflection failures are logged and swallowed, so the caller can't tell the
                // property was left unset.
                Log.e("CustomSupport", "no method $method on View \"" + w.a_2.d(child) + "\"")
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                Log.e("CustomSupport", "cannot access method $method on View \"" + w.a_2.d(child) + "\"")
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun clampByte(i: Int): Int {
            var i = i
            // The two masks clamp to 0..255 without branches. -5: the sign mask zeroes it to 0,
            // minus 255 is -255, kept, plus 255 gives 0. 300: stays 300, minus 255 is 45, masked
            // to 0, plus 255 gives 255. 100: minus 255 is -155, kept, plus 255 gives 100.
            i = i and (i shr 31).inv()
            i -= 255
            i = i and (i shr 31)
            return i + 255
        }

        @JvmStatic
        suspend fun withTimeoutOrNull(timeMillis: Long, block: (Any?, Any?) -> Any?): Any? {
            // A zero or negative timeout returns null without running the block.
            if (timeMillis <= 0L) return null

            var coroutine: r1_2<*, *>? = null
            try {
                return suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val timeoutCoroutine = r1_2<Any?, Any?>(timeMillis, uCont)
                    // Keeping the coroutine lets the catch below tell this call's own q1 apart
                    // from one raised by a nested timeout.
                    coroutine = timeoutCoroutine
                    timeoutCoroutine.runSuspendBlock(block)
                }
            } catch (e: q1) {
                // Return null if it's our exception, otherwise propagate it upstream
                if (e.d === coroutine) {
                    return null
                }
                throw e
            }
        }

        @JvmStatic
        fun xorBuffers(buffer: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
            // Preconditions
            if (length < 0 || x.remaining() < length || y.remaining() < length || buffer.remaining() < length) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }

            // Relative get and put move all three buffers forward by length. Example: x holding
            // 0x0F and y holding 0xF0 write 0xFF into buffer.
            for (i in 0 until length) {
                buffer.put(x.get() xor y.get())
            }
        }

        @JvmStatic
        fun Char.isWhitespaceOrSpace() = Character.isWhitespace(this) || Character.isSpaceChar(this)
    }
}
