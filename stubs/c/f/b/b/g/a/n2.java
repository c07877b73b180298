package c.f.b.b.g.a;

import android.graphics.drawable.Drawable;

import c.f.b.b.a.t.c_2;

/**
 * Stand-in for the ad SDK's image of a served ad.
 */
public class n2 extends c_2.b_2 {
    public final Drawable b;

    public n2(Drawable drawable) {
        this.b = drawable;
    }
}
