/*
 * Runs the same checks over each of the five song lists in MainActivity's drawer, driven by the
 * SCREENS table. Each list shows its own three songs. Offline, a list shows its panel and hides
 * its spinner until a retry made online loads songs that play. A list reloaded from changed data
 * plays only the new songs. Switching through all the lists before any load ends leaves the last
 * one showing its songs.
 */
package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class SongListsTest extends RobolectricSupport {
    /** Per screen: drawer item, list, offline panel, its retry button, spinner. */
    private static final int[][] SCREENS = {
            {R.id.nav_naruto, R.id.naruto, R.id.net3, R.id.nets3, R.id.progressBar2},
            {R.id.nav_shippuden, R.id.narutos, R.id.net4, R.id.nets4, R.id.progressBar6},
            {R.id.nav_bleach, R.id.bleach, R.id.net, R.id.nets, R.id.progressBar3},
            {R.id.nav_hxh, R.id.hxh, R.id.net2, R.id.nets2, R.id.progressBar5},
            {R.id.nav_alchemist, R.id.full_alch, R.id.net1, R.id.nets1, R.id.progressBar4}};
    /**
     * Song title prefixes per screen, in SCREENS order; test songs are named prefix plus One, Two
     * or Three.
     */
    private static final String[] TITLES = {"Naruto", "Shippuden", "Bleach", "Hxh", "Alchemist"};
    /**
     * The name that each screen's song URLs start with, in SCREENS order, as in naruto-two.mp3.
     */
    private static final String[] NODES = {"naruto", "shippuden", "bleach", "hxh", "alchamist"};

    /**
     * Starts MainActivity, picks the drawer item and idles so that list's load finishes.
     */
    private static MainActivity showList(int navItem) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(navItem, 0);
        idle();
        return activity;
    }

    private static List<String> songs(int screen) {
        String t = TITLES[screen];
        return Arrays.asList(t + " One", t + " Two", t + " Three");
    }

    @Test
    public void eachScreenListsItsOwnNode() {
        for (int i = 0; i < SCREENS.length; i++) {
            ListView list = showList(SCREENS[i][0]).findViewById(SCREENS[i][1]);
            assertEquals(songs(i), rows(list));
        }
    }

    @Test
    public void offlineShowsThePanelAndRetryOnceOnlineListsSongsThatPlay() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        for (int i = 0; i < SCREENS.length; i++) {
            int[] screen = SCREENS[i];
            shadowOf(connectivity).setActiveNetworkInfo(null);
            MainActivity activity = showList(screen[0]);
            assertTrue(shown(activity.findViewById(screen[2])));
            assertFalse(shown(activity.findViewById(screen[4])));

            // A retry while still offline must keep the panel.
            activity.findViewById(screen[3]).performClick();
            idle();
            assertTrue(shown(activity.findViewById(screen[2])));

            shadowOf(connectivity).setActiveNetworkInfo(online);
            activity.findViewById(screen[3]).performClick();
            idle();
            assertFalse(shown(activity.findViewById(screen[2])));
            ListView list = activity.findViewById(screen[1]);
            assertEquals(songs(i), rows(list));
            click(list, 1);
            // Row 1 of screen i plays URL plus its node and -two.mp3; for example the Bleach
            // screen plays bleach-two.mp3 titled Bleach Two.
            assertPlaying(URL + NODES[i] + "-two.mp3", TITLES[i] + " Two");
        }
    }

    @Test
    public void aListShownAgainListsAndPlaysOnlyTheSongsOfItsNewLoad() {
        String testDatabase = System.getProperty("animemusic.database");
        String[] sampleFirsts = {"Haruka Kanata", "Hero's Come Back!!", "Asterisk", "Departure!", "Melissa"};
        String[] sampleUrls = {"haruka-kanata", "heros-come-back", "asterisk", "departure", "melissa"};
        for (int i = 0; i < SCREENS.length; i++) {
            // Each round restores the test database, since the previous round cleared it.
            System.setProperty("animemusic.database", testDatabase);
            MainActivity activity = showList(SCREENS[i][0]);
            FragmentManager fragments = activity.getSupportFragmentManager();
            Fragment list = fragments.findFragmentById(R.id.fragment_container);
            // Detaching then attaching the fragment destroys and remakes its view, so the list
            // loads again, this time with the property cleared.
            fragments.beginTransaction().detach(list).commitNow();
            System.clearProperty("animemusic.database");
            fragments.beginTransaction().attach(list).commitNow();
            idle();
            ListView songs = activity.findViewById(SCREENS[i][1]);
            // sampleFirsts and sampleUrls give, per screen, the first song and its URL name in the
            // data read with no property set.
            assertEquals(sampleFirsts[i], rows(songs).get(0));
            click(songs, 0);
            assertPlaying("https://example.com/songs/" + sampleUrls[i] + ".mp3", sampleFirsts[i]);
        }
    }

    @Test
    public void leavingListsBeforeTheirSongsArriveShowsTheLastOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int[] screen : SCREENS) {
            nav.getMenu().performIdentifierAction(screen[0], 0);
            // Each switch is committed without running the main loop, so the loads are still
            // pending when the next list replaces this one.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        idle();
        // Index 4 is the Alchemist screen, the last one switched to.
        assertEquals(songs(4), rows(activity.findViewById(R.id.full_alch)));
    }
}
