/*
 * Sets up each test's host and gives the tests shared helpers. Before a test it points the app at
 * the test database through a system property, drops any player manager left from an earlier test,
 * describes every media source to the player shadow and records each media player created. After
 * it, the property and any queued ads are cleared. The helpers idle the main loop, read list rows,
 * tap rows and check what plays.
 */
package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.jean.jcplayer.JcPlayerManager;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Runs each test on the test database, with the media described to the host and no ads. */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricSupport {
    static final String URL = "https://songs.test/";
    /**
     * Filled in creation order by the create listener, so the last entry is the newest player;
     * each test instance starts with an empty list.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpHost() {
        System.setProperty("animemusic.database", getClass().getResource("/test-database.json").getPath());
        JcPlayerManager.instance = null;
        // The player shadow needs info for each data source it is given; here every song lasts a
        // minute and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDownHost() {
        System.clearProperty("animemusic.database");
        MobileAds.instance.ads.clear();
    }

    /** Runs the main loop for a second, long enough for any animation to end. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of each row that the list shows. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // String.valueOf turns an ad row's object into text too, so the rows include ads as
            // well as songs.
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    /** Asserts that the one player plays the URL, and the notification shows the title. */
    void assertPlaying(String url, String title) {
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(title, notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    static Notification notification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Null when the player has posted no notification, which is how a test sees that nothing
        // played.
        return shadowOf(manager).getNotification(JcPlayerManager.NOTIFICATION_ID);
    }

    static void click(ListView list, int position) {
        list.performItemClick(null, position, position);
        idle();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
