/*
 * Lazily yields a chain of values in which first() gives the start, each later value is next
 * applied to the one before, and a null from either ends the chain. Every iterator() call starts
 * again from first().
 */
package sequences

public class GeneratorSequence<T : Any>(private val first: () -> T?, private val next: (T)-> T?) : Sequence<T>{
    override fun iterator(): Iterator<T> {
        return GeneratorIterator()
    }

    private inner class GeneratorIterator : Iterator<T> {
        var current: T? = null
        // -2: nothing computed yet, -1: next item pending, 0: exhausted, 1: item ready
        var state = -2

        fun computeNext() {
            current = when (state) {
                -2 -> first()
                else -> next(current!!)
            }
            state = if(current == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val value = current as T
            // Marks the item as taken, so the next hasNext or next call computes its successor
            // from current.
            state = -1
            return value
        }
    }
}
