package com.example.jean.jcplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.d.a.a.k.a_2;
import c.d.a.a.k.b_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * Stand-in for the player library's view: it shows the playing song's title and hands the playlist
 * and the chosen song to the shared player manager.
 */
public class JcPlayerView extends LinearLayout {
    private final Lazy<c.d.a.a.a_2> manager = LazyKt.lazy(new a_2(this));
    private final TextView title;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setPadding(16, 16, 16, 16);
        addView(title);
    }

    /** Gives the manager the playlist. */
    public void m(List<c.d.a.a.i.a_2> playlist, c.d.a.a.a_2.Listener listener) {
        manager.getValue().e = playlist;
        manager.getValue().q(listener);
    }

    /** Plays the audio. */
    public void n(c.d.a.a.i.a_2 audio) {
        manager.getValue().play(audio);
        post(new b_2(title, audio.title));
    }

    /** Shows the player notification. */
    public void k() {
        manager.getValue().r();
    }
}
