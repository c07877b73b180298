package c.f.c.i;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the database client's iterator over a snapshot's children, in key order.
 */
public final class a_2$a$a implements Iterator<a_2> {
    private final a_2 parent;
    private final Iterator<String> keys;

    @SuppressWarnings("unchecked")
    public a_2$a$a(a_2$a children) {
        this.parent = children.parent;
        Object value = parent.a.c_4.getValue();
        this.keys = value instanceof Map
                ? ((Map<String, ?>) value).keySet().iterator() : Collections.<String>emptyIterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public a_2 next() {
        return parent.a(keys.next());
    }
}
