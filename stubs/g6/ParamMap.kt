// Stand-in for the analytics SDK's configuration map (not served).
package g6

class ParamMap(values: Map<String, Any> = emptyMap()) : HashMap<String, Any>(values)
