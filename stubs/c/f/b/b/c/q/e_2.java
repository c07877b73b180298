package c.f.b.b.c.q;

import android.util.Log;

/**
 * Stand-in for the ad SDK's log.
 */
public final class e_2 {
    private e_2() {
    }

    public static void L2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
