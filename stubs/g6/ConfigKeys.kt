// Stand-in for the analytics SDK's configuration key table (not served): key(n) names entry n.
package g6

object ConfigKeys {
    @JvmStatic
    fun key(index: Int): String = "config.$index"
}
