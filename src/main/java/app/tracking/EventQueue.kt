package app.tracking

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout

/**
 * Queue of the events sent by callbacks, awaited by coroutines.
 */
class EventQueue<T> {

    private val channel = Channel<T>(Channel.UNLIMITED)

    /**
     * Queues an event; never blocks.
     */
    fun send(event: T) {
        channel.trySend(event)
    }

    /**
     * Waits at most [timeout] ms for the next event that [filter] accepts; the events it
     * rejects on the way are dropped.
     */
    suspend fun await(timeout: Long, filter: (T) -> Boolean): T = withTimeout(timeout) {
        var event = channel.receive()
        while (!filter(event)) {
            event = channel.receive()
        }
        event
    }
}
