/*
 * SafeIterableMap that also indexes each node in a HashMap by key, so findNode is a hash lookup
 * instead of a list walk; put and remove keep the index and the linked list in step.
 */
package app.util.collections;

import java.util.HashMap;

public final class HashIterableMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, SafeIterableMap.Node<K, V>> nodeMap = new HashMap();

    @Override
    public final V put(K k, V v) {
        SafeIterableMap.Node<K, V> existing = this.findNode(k);
        if (existing != null) {
            return existing.value;
        }
        HashMap<K, SafeIterableMap.Node<K, V>> nodes_map = this.nodeMap;
        SafeIterableMap.Node<K, V> newNode;
        newNode = new SafeIterableMap.Node<K, V>(k, v);
        ++this.size;
        SafeIterableMap.Node<K, V> last = this.tail;
        if (last == null) {
            this.head = newNode;
            this.tail = newNode;
        } else {
            last.next = newNode;
            newNode.previous = last;
            this.tail = newNode;
        }
        nodes_map.put(k, newNode);
        return null;
    }

    @Override
    public final V remove(K item) {
        Object result = super.remove(item);
        // Must follow super.remove, which finds the node through the overridden findNode and so
        // needs the index entry still present.
        this.nodeMap.remove(item);
        return (V) result;
    }

    @Override
    public final SafeIterableMap.Node<K, V> findNode(K key) {
        return this.nodeMap.get(key);
    }
}
