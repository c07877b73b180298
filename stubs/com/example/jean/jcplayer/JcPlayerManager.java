package com.example.jean.jcplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.example.jean.jcplayer.general.errors.AudioListNullPointerException;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.service.JcServiceConnection;
import com.example.jean.jcplayer.service.notification.JcPlayerNotificationReceiver;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Stand-in for the player library's manager: it keeps the playlist, plays through the service
 * connection and shows the player notification, whose actions go to JcPlayerNotificationReceiver.
 */
public final class JcPlayerManager {
    public static final int NOTIFICATION_ID = 100;
    private static final String CHANNEL = "jcplayer";

    /** The shared manager. */
    public static WeakReference<JcPlayerManager> instance;

    public Context context;
    /** The playlist. */
    public List<JcAudio> playlist;

    private final JcServiceConnection connection;
    private Listener listener;
    private JcAudio current;

    /** Told of each song that starts. */
    public interface Listener {
        void onPlaying(JcAudio audio);
    }

    public JcPlayerManager(JcServiceConnection connection, Listener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    public void setJcPlayerManagerListener(Listener listener) {
        this.listener = listener;
    }

    /** Plays the audio from its start. */
    public void playAudio(JcAudio audio) {
        current = audio;
        connection.play(audio.url);
        if (listener != null) listener.onPlaying(audio);
    }

    /** Goes on playing: resumes a paused song, or starts the current one. */
    public void continueAudio() {
        List<JcAudio> playlist = requirePlaylist();
        if (connection.isPaused()) {
            connection.resume();
        } else if (!connection.isPlaying()) {
            playAudio(current != null ? current : playlist.get(0));
        }
    }

    /** Plays the next song of the playlist, the first after the last. */
    public void nextAudio() {
        move(1);
    }

    /** Plays the previous song of the playlist, the last before the first. */
    public void previousAudio() {
        move(-1);
    }

    public void pauseAudio() {
        connection.pause();
    }

    /** Shows what plays now in the player notification. */
    public void updateNotification() {
        if (current == null) return;
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(
                new NotificationChannel(CHANNEL, "Player", NotificationManager.IMPORTANCE_LOW));
        boolean paused = connection.isPaused();
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(current.title)
                .addAction(android.R.drawable.ic_media_previous, "Previous", action("jcplayer.PREVIOUS", 0))
                .addAction(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause,
                        paused ? "Play" : "Pause", action(paused ? "jcplayer.PLAY" : "jcplayer.PAUSE", 1))
                .addAction(android.R.drawable.ic_media_next, "Next", action("jcplayer.NEXT", 2))
                .build();
        notifications.notify(NOTIFICATION_ID, notification);
    }

    private void move(int step) {
        List<JcAudio> playlist = requirePlaylist();
        int index = Math.max(playlist.indexOf(current), 0);
        playAudio(playlist.get((index + step + playlist.size()) % playlist.size()));
        updateNotification();
    }

    private List<JcAudio> requirePlaylist() {
        if (playlist == null || playlist.isEmpty()) throw new AudioListNullPointerException();
        return playlist;
    }

    private PendingIntent action(String name, int requestCode) {
        Intent intent = new Intent(context, JcPlayerNotificationReceiver.class).putExtra("jcplayer.ACTION", name);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
