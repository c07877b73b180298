package c.f.c.i;

/**
 * Stand-in for the database client's listener to a node's value.
 */
public interface r {
    /** The node's data arrived. */
    void b(a_2 snapshot);

    /** The read failed. */
    void a(b_2 error);
}
