/*
 * Holds a TextView and a string and sets that text when run, so the update can be passed to
 * anything that runs a Runnable.
 */
package com.example.jean.jcplayer.view;

import android.widget.TextView;

public final class SetTextRunnable implements Runnable {
    public final TextView textView;
    public final String text;

    public SetTextRunnable(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    @Override
    public final void run() {
        this.textView.setText(this.text);
    }
}
