// Stand-in for the analytics SDK's visitor identifier (not served).
package n4

class VisitorId(val id: String) {
    var metadata: Any? = null
}
