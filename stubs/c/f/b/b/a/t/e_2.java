package c.f.b.b.a.t;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's native ad view.
 */
public class e_2 extends FrameLayout {
    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
