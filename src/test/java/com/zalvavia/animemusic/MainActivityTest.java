/*
 * Checks MainActivity's shell. It opens on the Naruto list titled Home, with that drawer item
 * checked. A drawer item swaps the fragment in the container, checks that item and closes the
 * drawer. Back closes an open drawer before it finishes the activity, and the search menu item
 * starts SearchResultsActivity.
 */
package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.anime.fragments.BleachFragment;
import app.anime.fragments.NarutoFragment;

public class MainActivityTest extends RobolectricSupport {

    /** The host draws no frames, so the drawer's slide is stepped by hand to its end. */
    private static void settle(MainActivity activity) {
        idle();
        // computeScroll is the call a drawn frame would make to move the drawer on; the idles
        // before and after it run what is posted around that step.
        activity.drawerLayout.computeScroll();
        idle();
    }

    private static Fragment shownFragment(MainActivity activity) {
        // Whatever fragment the container holds now, so a type check tells which list is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void opensOnNarutoAndTheDrawerSwitchesLists() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
        assertTrue(shownFragment(activity) instanceof NarutoFragment);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_naruto).isChecked());

        // Opened without animation so the drawer is fully open at once, and its closing is what
        // the test then checks.
        activity.drawerLayout.openDrawer(Gravity.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_bleach, 0);
        settle(activity);
        assertTrue(shownFragment(activity) instanceof BleachFragment);
        assertTrue(nav.getMenu().findItem(R.id.nav_bleach).isChecked());
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.drawerLayout.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        // With the drawer closed, a second back falls through to finishing the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchItemOpensTheSearchScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.search);
        assertEquals(SearchResultsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
