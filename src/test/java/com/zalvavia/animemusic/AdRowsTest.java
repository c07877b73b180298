/*
 * Checks native ads among the song rows: an ad queued before MainActivity starts shows as its own
 * row, the song rows after it still play the right songs, and the binder that draws an ad row
 * copes with a missing image, a failing call to action and an ad of another kind. The shared
 * teardown empties the queued ads after each test.
 */
package com.zalvavia.animemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ads.nativead.NativeAppInstallAdBinder;
import ads.nativead.ViewIds;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.NativeAppInstallAdImpl;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class AdRowsTest extends RobolectricSupport {

    /**
     * Builds an install ad with fixed headline, body, store and price texts, the given images and
     * a blue icon. The remote supplies the call-to-action text, so it decides what the action
     * button shows or whether fetching that text fails.
     */
    private static NativeAppInstallAdImpl ad(NativeAppInstallAdImpl.Remote remote,
                                             NativeAd.Image... images) {
        return new NativeAppInstallAdImpl("Headline", "Body", "Store", "Free", remote,
                Arrays.asList(images),
                new NativeAdImageImpl(new ColorDrawable(0xff0000ff)));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anAdShowsAtItsRowAndTheRowsAfterItPlayTheirSongs() {
        // Queued before the activity starts so that the first list's wrapper is served it.
        MobileAds.instance.ads.add(ad(() -> "Install", new NativeAdImageImpl(new ColorDrawable(0xffff0000))));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        ListView naruto = activity.findViewById(R.id.naruto);
        // The ad takes position 2, so the third song moves down to position 3.
        assertEquals("Naruto Three", naruto.getAdapter().getItem(3));
        View row = naruto.getAdapter().getView(2, null, naruto);
        assertEquals(Arrays.asList("Headline", "Body", "Store", "Free", "Install"),
                Arrays.asList(text(row, ViewIds.tvHeader), text(row, ViewIds.tvDescription),
                        text(row, ViewIds.tvStore), text(row, ViewIds.tvPrice), text(row, ViewIds.btnAction)));
        // Position 3 must map back past the ad to the third song's row, not to the row after it.
        click(naruto, 3);
        assertPlaying(URL + "naruto-three.mp3", "Naruto Three");

        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_hxh, 0);
        idle();
        ListView hxh = activity.findViewById(R.id.hxh);
        // On this list the ad sits at position 1, and the count is three songs plus one ad, so
        // position 2 is the second song.
        assertTrue(hxh.getAdapter().getItem(1) instanceof NativeAppInstallAdImpl);
        assertEquals(4, hxh.getAdapter().getCount());
        click(hxh, 2);
        assertPlaying(URL + "hxh-two.mp3", "Hxh Two");
    }

    @Test
    public void binderHidesAMissingImageBlanksAFailedCallToActionAndRefusesOtherAds() {
        Context context = RuntimeEnvironment.getApplication();
        NativeAppInstallAdBinder binder = new NativeAppInstallAdBinder(ads.nativead.R.layout.native_app_install_ad);
        NativeAdView view = binder.inflateView(new FrameLayout(context));
        // No images are passed and fetching the call to action throws. The image view should be
        // hidden and the button blank, while the other texts still bind.
        binder.bind(view, ad(() -> {
            throw new RemoteException("gone");
        }));
        assertEquals(View.GONE, view.findViewById(ViewIds.ivImage).getVisibility());
        assertEquals("", text(view, ViewIds.btnAction));
        assertEquals("Headline", text(view, ViewIds.tvHeader));

        try {
            binder.bind(view, new NativeAd() {
            });
            throw new AssertionError("an ad of another kind was bound");
        } catch (ClassCastException expected) {
            // refused before any view is touched
        }
    }
}
