// Stand-in for the analytics SDK's command parameters (not served).
package g6

class Params {
    var config: ParamMap? = null
    var contextUpdate: ContextUpdate? = null
}
