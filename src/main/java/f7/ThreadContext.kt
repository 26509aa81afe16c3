package f7

import a7.ThreadContextElement
import coroutines.context.CoroutineContext

/** Sentinel that marks a coroutine context that doesn't have any [ThreadContextElement] instances. */
@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Updates state of [ThreadContextElement] elements of the [context].
 * The [oldState] is either null or a previously computed count or single element of the context.
 * The returned value is the state to pass to [restoreThreadContext].
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a count or element from an earlier call, so the context is not folded
    // again.
    val countOrElement = oldState ?: countAll(context)
    @Suppress("UNCHECKED_CAST")
    return when {
        // An empty context maps to the shared sentinel, which restoreThreadContext returns on
        // without any work.
        countOrElement == 0 -> NO_THREAD_ELEMENTS // very quick check if empty (should be cached instance)
        countOrElement is Int -> insertThreadContextElements(context, countOrElement) // slow check
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Restores state of [ThreadContextElement] elements.
 * The [oldState] must be the result of the invocation of [updateThreadContext].
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    @Suppress("UNCHECKED_CAST")
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very quick check for empty
        oldState is ThreadState -> {
            // restore in reverse order of insertion
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.q(oldState.values[i])
            }
            return
        }
    }
    // With one element, oldState is that element's own value, so the first matching element in the
    // context is used to restore it.
    @Suppress("UNCHECKED_CAST")
    (context.fold<ThreadContextElement<Any?>?>(null) { found: ThreadContextElement<Any?>?, element ->
        if (found != null) found
        else element as? ThreadContextElement<Any?>
    } as ThreadContextElement<Any?>).q(oldState)
}

/**
 * The result is 0 for no elements, the element itself for one, and the count for more. For
 * example, three elements give 3.
 */
private fun countAll(context: CoroutineContext): Any = context.fold<Any?>(0) { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // a single element is kept as is, more elements are counted
        val inCount = countOrElement as? Int ?: 1
        // The second element turns the stored element into 2, because the cast to Int fails and
        // counting starts from 1.
        if (inCount == 0) element else inCount + 1
    } else {
        countOrElement
    }
}!!

private fun insertThreadContextElements(context: CoroutineContext, countOrElement: Any): Any =
    // slow check
    context.fold(ThreadState(context, countOrElement as Int)) { state, element ->
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>
            // update state in definitely initialized state.values array
            state.values[state.index] = element.updateThreadContext(state.context)
            // The index advances only after both arrays are written, so values[i] always belongs
            // to elements[i].
            state.elements[state.index++] = element
        }
        state
    }
