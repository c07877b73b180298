/*
 * Drives the intro screen through its buttons and checks the three-slide pager, the dot row that
 * marks the current slide, and the NEXT and START labels. It also checks that finishing the intro
 * by START or SKIP opens MainActivity, and that each later launch of the intro forwards there and
 * finishes at once.
 */
package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * Reads which drawable resource a dot was created from: dots marks the current slide and
     * nodots the others.
     */
    private static int dotColour(intro activity, int index) {
        ImageView dot = (ImageView) activity.dotsContainer.getChildAt(index);
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void slidesMoveOnAndStartOpensMainOnce() {
        intro activity = Robolectric.setupActivity(intro.class);
        assertEquals(3, activity.pager.getAdapter().getCount());
        assertEquals(3, activity.dotsContainer.getChildCount());
        assertEquals(R.drawable.dots, dotColour(activity, 0));
        assertEquals(R.drawable.nodots, dotColour(activity, 1));

        activity.nextButton.performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(R.drawable.dots, dotColour(activity, 1));
        assertEquals("NEXT", activity.nextButton.getText().toString());

        activity.nextButton.performClick();
        assertEquals("START", activity.nextButton.getText().toString());
        assertEquals(View.INVISIBLE, activity.skipButton.getVisibility());

        // On the last slide the button reads START, so this click opens MainActivity instead of
        // paging on.
        activity.nextButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh intro finishes straight away because the first run's completion outlives that
        // activity.
        intro again = Robolectric.setupActivity(intro.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void skipOpensMainAndLaterLaunchesSkipTheIntro() {
        intro activity = Robolectric.setupActivity(intro.class);
        activity.skipButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Robolectric.setupActivity(intro.class).isFinishing());
    }
}
