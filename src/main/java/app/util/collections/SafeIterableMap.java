/*
 * Insertion-ordered map kept as a doubly linked list of Node entries, with head, tail and size,
 * whose iterators survive removals made while they run. iterator() registers each iterator in a
 * weak-keyed listener map, and remove() hands the node to every listener before unlinking it, so
 * iterators can step off it through its still-intact links. put and remove both locate entries
 * through findNode, which subclasses may override, and put never replaces an existing value.
 */
package app.util.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V>
        implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    /**
     * Weak keys let an iterator drop out of this map once nothing else references it, so abandoned
     * iterators stop being notified.
     */
    public WeakHashMap<SafeIterableMap.RemovalListener<K, V>, Boolean> listeners = new WeakHashMap();
    public int size = 0;
    public Node<K, V> tail;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map_safe_iterate = (SafeIterableMap) obj;
        if (this.size != map_safe_iterate.size) {
            return false;
        }
        // Compares entries pairwise in insertion order, so maps holding the same pairs in a
        // different order are unequal; both iterators also register as listeners.
        AbstractIterator iterator_map_safe_iterate = (AbstractIterator) this.iterator();
        AbstractIterator iterator_param = (AbstractIterator) map_safe_iterate.iterator();
        while (iterator_map_safe_iterate.hasNext() && iterator_param.hasNext()) {
            Map.Entry map_entry_iterator_map_safe_iterate = (Map.Entry) iterator_map_safe_iterate.next();
            Object next = iterator_param.next();
              if (
                  (map_entry_iterator_map_safe_iterate == null && next != null)
                          || (map_entry_iterator_map_safe_iterate != null && !map_entry_iterator_map_safe_iterate.equals(next))
                          )
                return false;
        }
        if (iterator_map_safe_iterate.hasNext() || iterator_param.hasNext()) {
            return false;
        }
        return true;
    }

    public Node<K, V> findNode(K key) {
        for (Node<K, V> currNode = this.head; currNode != null; currNode = currNode.next) {
            // Linear walk comparing with key.equals; HashIterableMap replaces this with a hash
            // lookup.
            if (currNode.key.equals(key)) {
                return currNode;
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();
        int nextHashCode = 0;
        while ((((AbstractIterator) iterator).hasNext())) {
            // Summing entry hashes makes the result independent of order, so maps that are equal
            // always hash alike.
            nextHashCode = nextHashCode + ((Map.Entry) ((AbstractIterator) iterator).next())
                    .hashCode();
        }
        return nextHashCode;
    }

    public V put(K k, V v) {
        Node<K, V> nodeFound = this.findNode(k);
        // An existing key keeps its value: put("a", 1) then put("a", 2) returns 1, and the map
        // still maps a to 1.
        if (nodeFound != null) {
            return nodeFound.value;
        }
        Node<K, V> newNode = new Node<K, V>(k, v);
        ++this.size;
        Node<K, V> currNode = this.tail;
        if (currNode == null) {
            this.head = newNode;
            this.tail = newNode;
        } else {
            currNode.next = newNode;
            newNode.previous = currNode;
            this.tail = newNode;
        }
        return null;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Walks head to tail inclusive; registration lets remove adjust this iterator if entries
        // go while it is in use.
        Iterator<Map.Entry<K, V>> mapEntryIterator = new AscendingIterator(this.head, this.tail);
        this.listeners.put((RemovalListener) (mapEntryIterator), (Boolean) (Boolean.valueOf(false)));
        return mapEntryIterator;
    }

    public V remove(K key) {
        Node<K, V> node = this.findNode(key);
        if (node == null) {
            return null;
        }
        --this.size;
        // Let live iterators step past the node before it is unlinked.
        if (!this.listeners.isEmpty()) {
            for (Object removalListener : this.listeners.keySet()) {
                ((RemovalListener) removalListener)
                        .onNodeRemoved(node);
            }
        }
        // A removed head or tail hands that role to its neighbour; for a, b, c, removing b sets
        // a.next to c and c.previous to a.
        Node<K, V> nodePrevious = node.previous;
        if (nodePrevious != null) {
            nodePrevious.next = node.next;
        } else {
            this.head = node.next;
        }
        Node<K, V> nodeNext = node.next;
        if (nodeNext != null) {
            nodeNext.previous = node.previous;
        } else {
            this.tail = node.previous;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = this.iterator();
        while ((((AbstractIterator) iterator).hasNext())) {
            builder.append(((Map.Entry<K, V>) ((AbstractIterator) iterator).next()).toString());
            if (((AbstractIterator) iterator).hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Entry and list link in one: key and value are fixed at creation, setValue always throws, and
     * next and previous are maintained by the enclosing map.
     */
    public final static class Node<K, V>
            implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> previous;
        public final V value;

        public Node(K key, V v) {
            this.key = key;
            this.value = v;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SafeIterableMap.Node)) {
                return false;
            }
            SafeIterableMap.Node node = (SafeIterableMap.Node) obj;
            // Equality needs another Node with equal key and value, and hashCode XORs the same two
            // hashes, so equal nodes hash alike.
            return (this.key.equals(node.key)) && (this.value.equals(node.value));
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }


    /**
     * Called from remove before the node is unlinked, so the node's next and previous still point
     * at its neighbours.
     */
    public interface RemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Inner iterator that tracks the last returned node and, while notStarted, begins at the map's
     * head as it is at that moment, so entries added after creation are seen.
     */
    public final class ForwardIterator
            implements Iterator, RemovalListener<K, V> {
        public Node<K, V> current;
        public boolean notStarted = true;

        public final void onNodeRemoved(Node<K, V> node) {
            if (node == this.current) {
                // Stepping back to the removed node's predecessor lets the following next() land
                // on the node after the removed one.
                SafeIterableMap.Node previousNode = (SafeIterableMap.Node) this.current.previous;

                this.current = previousNode;
                // With no node left before the removed one, iteration restarts from the head.
                this.notStarted = this.current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            if (this.notStarted) {
                if (head == null) {
                    return false;
                } else {
                    return true;
                }
            } else {
                Node<K, V> current_node = this.current;
                if (current_node == null || current_node.next == null) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public final Object next() {
            if (this.notStarted) {
                this.notStarted = false;
                this.current = (Node) head;
            } else {
                Node node = this.current;
                this.current = node != null ? (Node) node.next : null;
            }
            return this.current;
        }
    }

    /**
     * Walks in the opposite direction to AscendingIterator: forward follows previous links and
     * backward follows next links.
     */
    public final static class DescendingIterator<K, V>
            extends SafeIterableMap.AbstractIterator<K, V> {
        public DescendingIterator(SafeIterableMap.Node<K, V> next, SafeIterableMap.Node<K, V> end) {
            super(next, end);
        }

        @Override
        public final SafeIterableMap.Node<K, V> backward(SafeIterableMap.Node<K, V> node) {
            return node.next;
        }

        @Override
        public final SafeIterableMap.Node<K, V> forward(SafeIterableMap.Node<K, V> node) {
            return node.previous;
        }
    }

    public final static class AscendingIterator<K, V>
            extends SafeIterableMap.AbstractIterator<K, V> {
        public AscendingIterator(SafeIterableMap.Node<K, V> nextNode, SafeIterableMap.Node<K, V> end) {
            super(nextNode, end);
        }

        @Override
        public final Node<K, V> backward(Node<K, V> node) {
            return node.previous;
        }

        @Override
        public final Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Visits nodes from nextNode up to end inclusive, moving with forward; subclasses fix the
     * direction, and backward is used only to pull end back when end is removed.
     */
    public abstract static class AbstractIterator<K, V>
            implements Iterator, RemovalListener<K, V> {
        public Node<K, V> end;
        public Node<K, V> nextNode;

        public AbstractIterator(Node<K, V> nextNode, Node<K, V> end) {
            this.end = end;
            this.nextNode = nextNode;
        }

        public abstract Node<K, V> backward(Node<K, V> node);

        public abstract Node<K, V> forward(Node<K, V> node);

        @Override
        public final boolean hasNext() {
            return nextNode != null;
        }

        @Override
        public final Object next() {
            Node<K, V> node = nextNode;
            Node<K, V> endNode = end;
            // When the returned node is end, iteration stops. Example over a, b, c: next returns
            // a, then b, then c, and since c is end, nextNode becomes null.
            if (node != endNode && endNode != null) {
                nextNode = forward(nextNode);
            } else {
                nextNode = null;
            }
            return node;
        }

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            if (end == node && node == nextNode) {
                nextNode = null;
                end = null;
            }
            Node<K, V> endNode = end;
            // Removed end: end moves one step back, so for a, b, c with end c, removing c makes b
            // the last node visited.
            if (endNode == node) {
                end = backward(endNode);
            }
            if (nextNode == node) {
                // Removed next node: skip to the node after it, unless it was end. Example: with
                // nextNode b and end c, removing b makes c the next node returned.
                nextNode = nextNode != end && end != null ? forward(nextNode) : null;
            }
        }
    }
}
