// Stand-in for the analytics SDK's configuration value wrapper (not served): the value itself.
package g6

object ConfigValue {
    @JvmStatic
    fun of(value: Any): Any = value
}
