// Stand-in for the analytics SDK's command dispatcher (not served): records the configuration
// and context the app applies through commands. Commands run on the caller's thread.
package g6

import java.util.concurrent.Executor

class Dispatcher {
    enum class Command { SET_CONFIG, UPDATE_CONTEXT }

    val executor: Executor = Executor { it.run() }

    /** Configuration applied so far (SET_CONFIG merges into it). */
    val config = ParamMap()

    /** Last context update applied (UPDATE_CONTEXT). */
    var context: ContextUpdate? = null
}
