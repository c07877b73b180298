package c.d.a.a.k;

import android.widget.TextView;

/**
 * Posts a fixed text to a text view; run it on the UI thread, since TextView must only be touched
 * there.
 */
public final class b_2 implements Runnable {
    public final TextView c;
    public final String d;

    public b_2(TextView textView, String text) {
        this.c = textView;
        this.d = text;
    }

    @Override
    public final void run() {
        this.c.setText(this.d);
    }
}
