/*
 * Stores a coroutine context as a chain that grows to the left: each node holds one element, and
 * the rest of the context sits in left. The innermost left is a single Element, never another
 * node. get walks from the newest element leftward, while fold visits the oldest first.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    @JvmField public val element: Element,
    @JvmField public val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Element order is ignored. Sizes are compared first, then each element of this chain must be
     * found by its key in other. The size count starts at 2 because the last node holds two
     * elements, its own and the Element in left.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Fast path to get size
        // Left folded list
        fun CombinedContext.size(): Int {
            var cur = this
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

        if (other.size() != size()) return false

        // Slow path to compare elements
        var cur = this
        while (true) {
            val e = cur.element
            if (other[e.key] != e) return false
            when (val next = cur.left) {
                is CombinedContext -> cur = next
                else -> return other[(next as Element).key] == next
            }
        }
    }

    /**
     * The hash is a sum, so the same elements in any order give the same hash, which matches
     * equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()


    @Suppress("UNCHECKED_CAST")
    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)


    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Returning the lone element keeps the rule that no node has an empty left.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
