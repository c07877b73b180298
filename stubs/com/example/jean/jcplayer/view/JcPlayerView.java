package com.example.jean.jcplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.JcPlayerManager;
import com.example.jean.jcplayer.model.JcAudio;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * Stand-in for the player library's view: it shows the playing song's title and hands the playlist
 * and the chosen song to the shared player manager.
 */
public class JcPlayerView extends LinearLayout {
    private final Lazy<JcPlayerManager> manager = LazyKt.lazy(new JcPlayerManagerInitializer(this));
    private final TextView title;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setPadding(16, 16, 16, 16);
        addView(title);
    }

    /** Gives the manager the playlist. */
    public void initPlaylist(List<JcAudio> playlist, JcPlayerManager.Listener listener) {
        manager.getValue().playlist = playlist;
        manager.getValue().setJcPlayerManagerListener(listener);
    }

    /** Plays the audio. */
    public void playAudio(JcAudio audio) {
        manager.getValue().playAudio(audio);
        post(new SetTextRunnable(title, audio.title));
    }

    /** Shows the player notification. */
    public void createNotification() {
        manager.getValue().updateNotification();
    }
}
