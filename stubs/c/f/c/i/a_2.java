package c.f.c.i;

import java.util.Map;

/**
 * Stand-in for the database client's snapshot of one node: a map of its children for an object, a
 * plain value for a leaf, or null for a node that does not exist.
 */
public final class a_2 {
    public final Indexed a;

    a_2(Object value) {
        this.a = new Indexed(new Node(value));
    }

    /** The children, in key order. */
    public Iterable<a_2> b() {
        return new a_2$a(this);
    }

    /** The snapshot of a child; a missing child is an empty snapshot. */
    public a_2 a(String key) {
        Object value = a.c_4.value;
        return new a_2(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /** Holds the node. */
    public static final class Indexed {
        public final Node c_4;

        Indexed(Node node) {
            this.c_4 = node;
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
}
