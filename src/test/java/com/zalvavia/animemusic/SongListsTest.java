package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class SongListsTest extends RobolectricSupport {

    private static MainActivity showList(int navItem) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(navItem, 0);
        idle();
        return activity;
    }

    @Test
    public void eachScreenListsItsOwnNode() {
        int[][] screens = {
                {R.id.nav_naruto, R.id.naruto}, {R.id.nav_shippuden, R.id.narutos},
                {R.id.nav_bleach, R.id.bleach}, {R.id.nav_hxh, R.id.hxh}, {R.id.nav_alchemist, R.id.full_alch}};
        String[] titles = {"Naruto", "Shippuden", "Bleach", "Hxh", "Alchemist"};
        for (int i = 0; i < screens.length; i++) {
            ListView list = showList(screens[i][0]).findViewById(screens[i][1]);
            String t = titles[i];
            assertEquals(Arrays.asList(t + " One", t + " Two", t + " Three"), rows(list));
        }
    }

    @Test
    public void offlineShowsThePanelAndRetryOnceOnlineLists() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = showList(R.id.nav_bleach);
        assertTrue(shown(activity.findViewById(R.id.net)));
        assertFalse(shown(activity.findViewById(R.id.progressBar3)));

        activity.findViewById(R.id.nets).performClick();
        idle();
        assertTrue(shown(activity.findViewById(R.id.net)));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.findViewById(R.id.nets).performClick();
        idle();
        assertFalse(shown(activity.findViewById(R.id.net)));
        ListView list = activity.findViewById(R.id.bleach);
        assertEquals(Arrays.asList("Bleach One", "Bleach Two", "Bleach Three"), rows(list));
    }
}
