// Stand-in for the analytics SDK's dispatcher command (not served): applies a command's params.
package g6

class CommandTask(
    private val dispatcher: Dispatcher,
    private val command: Dispatcher.Command,
    private val params: Params,
) : Runnable {
    override fun run() {
        when (command) {
            Dispatcher.Command.SET_CONFIG -> params.config?.let { dispatcher.config.putAll(it) }
            Dispatcher.Command.UPDATE_CONTEXT -> dispatcher.context = params.contextUpdate
        }
    }
}
