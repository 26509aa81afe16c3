// Stand-in for the analytics SDK's context update (not served).
package g6

import n4.VisitorId

class ContextUpdate {
    var visitor: VisitorId? = null
}
