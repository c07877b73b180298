/*
 * First-run introduction in which a ViewPager shows three slide layouts with a row of dot
 * indicators and NEXT and SKIP buttons. Going past the last slide or pressing SKIP opens
 * MainActivity, closes this activity and stores "INIT_OK" under the preference key. On later
 * launches, onCreate finds a stored value other than its "null" default and goes straight to
 * MainActivity.
 */
package com.zalvavia.animemusic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.anime.fragments.ImagePagerAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class intro extends AppCompatActivity implements View.OnClickListener {
    public ViewPager pager;
    public ImagePagerAdapter pagerAdapter;
    public LinearLayout dotsContainer;
    public Button skipButton;
    public Button nextButton;
    public ImageView[] dotViews;
    /**
     * The slide count comes only from this array; the pager, the dots and the last-slide checks
     * all use its length.
     */
    public int[] slideLayouts = {
            R.layout.slide1,
            R.layout.slide2,
            R.layout.slide3,
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // For example, on the third slide (index 2) nextPager is 3, which is not below the
                // length 3, so the intro ends instead of paging.
                int nextPager = pager.getCurrentItem() + 1;
                if (nextPager < slideLayouts.length) {
                    pager.setCurrentItem(nextPager);
                } else {
                    // startActivity() and finish() only schedule the switch, so the preference is
                    // still written after them.
                    launchMain();
                    SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.My_preference), MODE_PRIVATE).edit();
                    editor.putString(getString(R.string.My_preference_Key), "INIT_OK");
                    // apply() saves to disk in the background without blocking the click.
                    editor.apply();
                }
                break;

            case R.id.skip:
                launchMain();
                SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.My_preference), MODE_PRIVATE).edit();
                editor.putString(getString(R.string.My_preference_Key), "INIT_OK");
                editor.apply();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        SharedPreferences prefs = getSharedPreferences(getString(R.string.My_preference), MODE_PRIVATE);
        // The string "null" is the default for a missing key, so any stored value, not only
        // "INIT_OK", skips the intro.
        String restoredInitVar = prefs.getString(getString(R.string.My_preference_Key), "null");
        if (!restoredInitVar.equals("null")) {
            launchMain();
        }
        pager = findViewById(R.id.viewpager);
        pagerAdapter = new ImagePagerAdapter(slideLayouts, this);
        pager.setAdapter(pagerAdapter);
        dotsContainer = findViewById(R.id.dots);
        skipButton = findViewById(R.id.skip);
        nextButton = findViewById(R.id.next);
        skipButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // onPageSelected does not fire for the initial page, so the first dot is lit here.
        updateDots(0);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                // On the last slide NEXT becomes START and SKIP is hidden with INVISIBLE, which
                // keeps its space so the button row does not shift.
                if (position == slideLayouts.length - 1) {
                    nextButton.setText("START");
                    skipButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setText("NEXT");
                    skipButton.setVisibility(View.VISIBLE);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Rebuilds every dot from scratch on each page change. With currentPos 1 and three slides, the
     * second dot gets the dots drawable and the other two get nodots.
     */
    public final void updateDots(int currentPos) {
        if (dotsContainer != null) {
            dotsContainer.removeAllViews();
        }
        dotViews = new ImageView[slideLayouts.length];
        for (int i = 0; i < slideLayouts.length; i++) {
            dotViews[i] = new ImageView(this);
            dotViews[i].setImageDrawable(ContextCompat.getDrawable(this, (i == currentPos ? R.drawable.dots : R.drawable.nodots)));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so adjacent dots sit 8 pixels apart (4 on each side),
            // whatever the screen density.
            lp.setMargins(4, 0, 4, 0);
            dotsContainer.addView(dotViews[i], lp);
        }
    }

    public final void launchMain() {
        startActivity(new Intent(intro.this, MainActivity.class));
        finish();
    }
}
