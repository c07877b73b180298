/*
 * Checks that songs play through a media player and its notification. Tapping a list or search row
 * shows the player view and starts that song, and a manager lost to collection is replaced. The
 * notification's Next, Previous, Pause and Play actions move through the tapped list's songs. A
 * Next broadcast with nothing loaded posts nothing and creates no player. Media players are
 * observed through the players list that the shared setup fills.
 */
package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.ListView;

import com.example.jean.jcplayer.JcPlayerManager;
import com.example.jean.jcplayer.service.notification.JcPlayerNotificationReceiver;
import com.example.jean.jcplayer.view.JcPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class PlayerTest extends RobolectricSupport {

    /**
     * Finds the notification action by its title and fires its pending intent, then idles so the
     * player acts on it; fails if no action has that title.
     */
    private static void press(String label) throws PendingIntent.CanceledException {
        for (Notification.Action action : notification().actions) {
            if (action.title.toString().equals(label)) {
                action.actionIntent.send();
                idle();
                return;
            }
        }
        throw new AssertionError("no action " + label);
    }

    @Test
    public void tappingASongOfAListWithoutAdsShowsThePlayerAndPlaysIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        JcPlayerView player = activity.findViewById(R.id.jcplayern);
        ListView list = activity.findViewById(R.id.naruto);
        // No ad is queued, so list positions equal song rows and position 1 is the second song.
        assertEquals(Arrays.asList("Naruto One", "Naruto Two", "Naruto Three"), rows(list));
        assertFalse(shown(player));
        click(list, 1);
        assertTrue(shown(player));
        assertPlaying(URL + "naruto-two.mp3", "Naruto Two");
    }

    @Test
    public void aPlayerWhoseManagerWasCollectedGetsANewOne() {
        // A weak reference holding nothing stands for a manager the garbage collector has taken,
        // unlike the null that the setup leaves.
        JcPlayerManager.instance = new WeakReference<>(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        click(activity.findViewById(R.id.naruto), 0);
        assertPlaying(URL + "naruto-one.mp3", "Naruto One");
    }

    @Test
    public void tappingASearchResultPlaysIt() {
        SearchResultsActivity activity = Robolectric.setupActivity(SearchResultsActivity.class);
        idle();
        activity.searchView.setQuery("asterisk", false);
        idle();
        click(activity.listView, 0);
        assertTrue(shown(activity.jcPlayerView));
        assertPlaying(URL + "asterisk.mp3", "Asterisk");
    }

    @Test
    public void notificationActionsChangeWhatPlays() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        click(activity.findViewById(R.id.naruto), 2);
        // Next from the last song wraps round to the first, and Previous from the first goes back
        // to the last.
        press("Next");
        assertPlaying(URL + "naruto-one.mp3", "Naruto One");
        press("Previous");
        assertPlaying(URL + "naruto-three.mp3", "Naruto Three");

        press("Pause");
        ShadowMediaPlayer playing = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.PAUSED, playing.getState());
        // The second action toggles between Pause and Play with the player's state.
        assertEquals("Play", notification().actions[1].title.toString());
        press("Play");
        assertPlaying(URL + "naruto-three.mp3", "Naruto Three");
        assertEquals("Pause", notification().actions[1].title.toString());
    }

    @Test
    public void nextWithNoPlaylistLeavesTheAppRunning() {
        // The broadcast goes straight to the player's receiver with the next action while no song
        // has been played.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), JcPlayerNotificationReceiver.class)
                .putExtra("jcplayer.ACTION", "jcplayer.NEXT");
        RuntimeEnvironment.getApplication().sendBroadcast(next);
        idle();
        assertNull(notification());
        assertTrue(players.isEmpty());
    }
}
