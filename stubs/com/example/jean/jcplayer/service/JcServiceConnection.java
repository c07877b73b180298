package com.example.jean.jcplayer.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

/**
 * Stand-in for the player library's connection to its playing service: it plays here directly
 * with android.media.MediaPlayer.
 */
public final class JcServiceConnection {
    private final Context context;
    private MediaPlayer player;
    private boolean paused;

    public JcServiceConnection(Context context) {
        this.context = context;
    }

    /** Plays the URL from its start, once the player has prepared it. */
    public void play(String url) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } else {
            player.reset();
        }
        paused = false;
        try {
            player.setDataSource(context, Uri.parse(url));
        } catch (IOException e) {
            Log.e("JcPlayer", "Cannot play " + url, e);
            return;
        }
        player.prepareAsync();
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            player.start();
            paused = false;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }
}
