package c.f.b.b.a.t;

/**
 * Stand-in for the ad SDK's app-install ad.
 */
public abstract class g extends c_2 {
    /** The headline. */
    public abstract CharSequence c();

    /** The body text. */
    public abstract CharSequence b();

    /** The store. */
    public abstract CharSequence f();

    /** The price. */
    public abstract CharSequence d();
}
