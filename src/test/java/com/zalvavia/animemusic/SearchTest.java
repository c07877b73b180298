/*
 * Checks SearchResultsActivity against the database the app is pointed to. With no query it lists
 * every song as anime and title split by a blank line, and a query narrows by song or anime title
 * without regard to case. No match, or an empty database, shows the empty text. Offline shows a
 * panel that a retry clears once online. A reload plays the songs it lists, and an unreadable
 * database path appears in a toast.
 */
package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

public class SearchTest extends RobolectricSupport {

    /**
     * Opens the screen and lets its load finish before typing, so the query filters loaded songs;
     * a null query leaves the full list.
     */
    private static SearchResultsActivity search(String query) {
        SearchResultsActivity activity = Robolectric.setupActivity(SearchResultsActivity.class);
        idle();
        if (query != null) {
            activity.searchView.setQuery(query, false);
            idle();
        }
        return activity;
    }

    @Test
    public void listsAllSongsAndNarrowsBySongOrAnimeInAnyCase() {
        SearchResultsActivity activity = search(null);
        assertEquals(Arrays.asList("Naruto\n\nBlue Bird", "Bleach\n\nAsterisk", "Hunter x Hunter\n\nDeparture"),
                rows(activity.listView));
        assertFalse(shown(activity.emptyText));

        // Upper case still matches the song Blue Bird, and hunter matches the anime title rather
        // than a song.
        activity.searchView.setQuery("BLUE", false);
        idle();
        assertEquals(Collections.singletonList("Naruto\n\nBlue Bird"), rows(activity.listView));
        activity.searchView.setQuery("hunter", false);
        idle();
        assertEquals(Collections.singletonList("Hunter x Hunter\n\nDeparture"), rows(activity.listView));
        assertFalse(shown(activity.emptyText));
    }

    @Test
    public void noMatchShowsTheEmptyText() {
        SearchResultsActivity activity = search("zzz");
        assertEquals(Collections.emptyList(), rows(activity.listView));
        assertTrue(shown(activity.emptyText));
    }

    @Test
    public void typingOverADatabaseWithNoSongsShowsTheEmptyText() throws IOException {
        File empty = File.createTempFile("database", ".json");
        empty.deleteOnExit();
        // An empty JSON object holds no songs, so even a query that matches the test database
        // finds nothing.
        Files.write(empty.toPath(), "{}".getBytes());
        System.setProperty("animemusic.database", empty.getPath());
        SearchResultsActivity activity = search("blue");
        assertEquals(Collections.emptyList(), rows(activity.listView));
        assertTrue(shown(activity.emptyText));
    }

    @Test
    public void offlineShowsThePanelAndRetryOnceOnlineListsSongsThatPlay() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Null active network info is how the app sees no connection; the real info is kept so it
        // can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchResultsActivity activity = search(null);
        assertTrue(shown(activity.offlineLayout));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.retryButton.performClick();
        idle();
        assertFalse(shown(activity.offlineLayout));
        // Position 1 is the second song, Asterisk, once the list has loaded.
        click(activity.listView, 1);
        assertPlaying(URL + "asterisk.mp3", "Asterisk");
    }

    @Test
    public void aLoadOfChangedSongsPlaysTheSongsItLists() {
        SearchResultsActivity activity = search(null);
        // With the property cleared, the reload reads other songs; tapping row 0 must play the new
        // first song, not the old one.
        System.clearProperty("animemusic.database");
        activity.loadSongs();
        idle();
        assertEquals("Naruto\n\nHaruka Kanata", rows(activity.listView).get(0));
        click(activity.listView, 0);
        assertPlaying("https://example.com/songs/haruka-kanata.mp3", "Haruka Kanata");
    }

    @Test
    public void unreadableDatabaseShowsTheErrorAsAToast() {
        System.setProperty("animemusic.database", "/nonexistent/database.json");
        search(null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/nonexistent/database.json"));
    }
}
