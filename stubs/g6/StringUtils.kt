// Stand-in for the analytics SDK's string helper (not served).
package g6

object StringUtils {
    @JvmStatic
    fun isBlank(value: String?): Boolean = value == null || value.isBlank()
}
