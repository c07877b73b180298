package c.f.c.i;

import java.util.Iterator;

/**
 * Stand-in for the database client's children of a snapshot.
 */
public final class a_2$a implements Iterable<a_2> {
    final a_2 parent;

    a_2$a(a_2 parent) {
        this.parent = parent;
    }

    @Override
    public Iterator<a_2> iterator() {
        return new a_2$a$a(this);
    }
}
