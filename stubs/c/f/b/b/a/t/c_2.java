package c.f.b.b.a.t;

/**
 * Stand-in for the ad SDK's native ad.
 */
public abstract class c_2 {
    /** Stand-in for a native ad's image. */
    public abstract static class b_2 {
    }
}
