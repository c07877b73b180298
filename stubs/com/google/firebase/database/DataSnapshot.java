package com.google.firebase.database;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the database client's snapshot of one node: a map of its children for an object, a
 * plain value for a leaf, or null for a node that does not exist.
 */
public final class DataSnapshot {
    public final IndexedNode node;

    DataSnapshot(Object value) {
        this.node = new IndexedNode(new Node(value));
    }

    /** The children, in key order. */
    public Children getChildren() {
        return new Children(this);
    }

    /** The snapshot of a child; a missing child is an empty snapshot. */
    public DataSnapshot child(String key) {
        Object value = node.node.value;
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /** Holds the node. */
    public static final class IndexedNode {
        public final Node node;

        IndexedNode(Node node) {
            this.node = node;
        }
    }

    /** The node's data. */
    public static final class Node {
        final Object value;

        Node(Object value) {
            this.value = value;
        }

        /** The leaf's value, the map of an object's children, or null when the node is missing. */
        public Object getValue() {
            return value;
        }

        public boolean isEmpty() {
            return value == null || value instanceof Map && ((Map<?, ?>) value).isEmpty();
        }
    }

    /** The children of a snapshot. */
    public static final class Children implements Iterable<DataSnapshot> {
        final DataSnapshot parent;

        Children(DataSnapshot parent) {
            this.parent = parent;
        }

        @Override
        public Iterator<DataSnapshot> iterator() {
            return new ChildIterator(this);
        }
    }

    /** The iterator over a snapshot's children, in key order. */
    public static final class ChildIterator implements Iterator<DataSnapshot> {
        private final DataSnapshot parent;
        private final Iterator<String> keys;

        @SuppressWarnings("unchecked")
        public ChildIterator(Children children) {
            this.parent = children.parent;
            Object value = parent.node.node.getValue();
            this.keys = value instanceof Map
                    ? ((Map<String, ?>) value).keySet().iterator() : Collections.<String>emptyIterator();
        }

        @Override
        public boolean hasNext() {
            return keys.hasNext();
        }

        @Override
        public DataSnapshot next() {
            return parent.child(keys.next());
        }
    }
}
