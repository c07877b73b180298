package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class SearchTest extends RobolectricSupport {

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
    public void unreadableDatabaseShowsTheErrorAsAToast() {
        System.setProperty("animemusic.database", "/nonexistent/database.json");
        search(null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/nonexistent/database.json"));
    }
}
