package c.f.c.i;

/**
 * Stand-in for the database client's read error.
 */
public final class b_2 {
    /** The error's message. */
    public final String b;

    public b_2(String message) {
        this.b = message;
    }
}
