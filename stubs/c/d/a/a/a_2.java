package c.d.a.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import c.d.a.a.h.d.c_2;

import com.example.jean.jcplayer.service.notification.JcPlayerNotificationReceiver;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Stand-in for the player library's manager: it keeps the playlist, plays through the service
 * connection and shows the player notification, whose actions go to JcPlayerNotificationReceiver.
 */
public final class a_2 {
    public static final int NOTIFICATION_ID = 100;
    private static final String CHANNEL = "jcplayer";

    /** The shared manager. */
    public static WeakReference<a_2> m;

    public Context a;
    /** The playlist. */
    public List<c.d.a.a.i.a_2> e;

    private final c.d.a.a.j.c_2 connection;
    private Listener listener;
    private c.d.a.a.i.a_2 current;

    /** Told of each song that starts. */
    public interface Listener {
        void onPlaying(c.d.a.a.i.a_2 audio);
    }

    public a_2(c.d.a.a.j.c_2 connection, Listener listener) {
        this.connection = connection;
        this.listener = listener;
    }

    public void q(Listener listener) {
        this.listener = listener;
    }

    /** Plays the audio from its start. */
    public void play(c.d.a.a.i.a_2 audio) {
        current = audio;
        connection.play(audio.url);
        if (listener != null) listener.onPlaying(audio);
    }

    /** Goes on playing: resumes a paused song, or starts the current one. */
    public void h() {
        List<c.d.a.a.i.a_2> playlist = playlist();
        if (connection.isPaused()) {
            connection.resume();
        } else if (!connection.isPlaying()) {
            play(current != null ? current : playlist.get(0));
        }
    }

    /** Plays the next song of the playlist, the first after the last. */
    public void l() {
        move(1);
    }

    /** Plays the previous song of the playlist, the last before the first. */
    public void p() {
        move(-1);
    }

    public void n() {
        connection.pause();
    }

    /** Shows what plays now in the player notification. */
    public void r() {
        if (current == null) return;
        NotificationManager notifications = a.getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(
                new NotificationChannel(CHANNEL, "Player", NotificationManager.IMPORTANCE_LOW));
        boolean paused = connection.isPaused();
        Notification notification = new Notification.Builder(a, CHANNEL)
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
        List<c.d.a.a.i.a_2> playlist = playlist();
        int index = Math.max(playlist.indexOf(current), 0);
        play(playlist.get((index + step + playlist.size()) % playlist.size()));
        r();
    }

    private List<c.d.a.a.i.a_2> playlist() {
        if (e == null || e.isEmpty()) throw new c_2();
        return e;
    }

    private PendingIntent action(String name, int requestCode) {
        Intent intent = new Intent(a, JcPlayerNotificationReceiver.class).putExtra("jcplayer.ACTION", name);
        return PendingIntent.getBroadcast(a, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
