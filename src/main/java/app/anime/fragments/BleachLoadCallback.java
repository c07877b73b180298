/*
 * Fills BleachFragment's song list and player from a one-time read of its database node.
 * onDataChange ignores results for a fragment no longer added. Otherwise it clears both lists and,
 * for each child, reads songName and songUrl and appends a name and a JcAudio. Then it builds a
 * single-line adapter, wraps it with ad placement settings, sets the wrapper on the ListView and
 * gives the same songItems to the player as its playlist. onCancelled hides the spinner and shows
 * the error's message as a toast.
 */
package app.anime.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.clockbyte.admobadapter.AdmobAdapterCalculator;
import com.clockbyte.admobadapter.AdmobAdapterWrapper;
import com.example.jean.jcplayer.model.JcAudio;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.zalvavia.animemusic.R;

public class BleachLoadCallback implements ValueEventListener {
    /**
     * The screen whose public fields this callback writes; fixed in the constructor.
     */
    public final BleachFragment fragment;

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Songs that arrive after the user left the screen are dropped.
        if (!this.fragment.isAdded()) {
            return;
        }
        // Each load lists the node afresh.
        this.fragment.songNames.clear();
        this.fragment.songItems.clear();
        DataSnapshot.Children children = dataSnapshot.getChildren();
        // The iterator yields the snapshot's children in order, and that order becomes the list's
        // row order.
        DataSnapshot.ChildIterator iterator = new DataSnapshot.ChildIterator(children);

        while (iterator.hasNext()) {
            DataSnapshot songSnapshot = iterator.next();
            String songName;
            String songUrl;

            // songName and songUrl are each converted to String from the child's raw value.
            songName = CustomClassMapper.convertToCustomClass(songSnapshot.child("songName").node.node.getValue(), String.class);
            songUrl = CustomClassMapper.convertToCustomClass(songSnapshot.child("songUrl").node.node.getValue(), String.class);
            this.fragment.songNames.add(songName);

            // Appending to both lists in the same step keeps their indexes in line, so the fifth
            // child is index 4 in each, the index the click handler looks up.
            this.fragment.songItems.add(JcAudio.createFromURL(songName, songUrl));
        }

        this.fragment.progressBar.setVisibility(View.VISIBLE);

        if (this.fragment.songNames != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }

        // Ads are initialised before the wrapper that loads them is created.
        MobileAds.instance.initialize(this.fragment.getContext(), this.fragment.getString(R.string.test_admob_app_id));
        // The adapter holds songNames itself, so later changes to that list reach the rows on the
        // next notify.
        this.fragment.songAdapter = new ArrayAdapter<String>(this.fragment.getActivity().getApplicationContext(),
                android.R.layout.simple_list_item_1, this.fragment.songNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Get the Item from ListView
                View view = super.getView(position, convertView, parent);

                // Initialize a TextView for ListView each Item
                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                // Keep the item text on a single line
                tv.setSingleLine(true);
                tv.setMaxLines(1);

                // Generate ListView Item using TextView
                return view;
            }
        };
        // The wrapper's ad unit comes from a string resource, and its rows mix songAdapter's items
        // with ads.
        this.fragment.playlistAdapter = new AdmobAdapterWrapper(this.fragment.getContext(), this.fragment.getString(R.string.bleach));
        this.fragment.playlistAdapter.setAdapter(this.fragment.songAdapter);
        AdmobAdapterCalculator adCalculator = this.fragment.playlistAdapter.adapterCalculator;
        // These settings fix how many ads appear and where; the fragment's click handler relies on
        // the same calculator to map rows back to songs.
        adCalculator.limitOfAds = 5;
        adCalculator.noOfDataBetweenAds = 5;
        adCalculator.firstAdIndex = 2;

        // The ListView gets the wrapper, which is why clicked positions need converting.
        this.fragment.songListView.setAdapter(this.fragment.playlistAdapter);
        this.fragment.songAdapter.notifyDataSetChanged();
        // The player receives the same list object the click handler indexes.
        this.fragment.playerView.initPlaylist(this.fragment.songItems, null);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        // The toast borrows the progress bar's context.
        Toast.makeText(this.fragment.progressBar.getContext(), databaseError.message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Built fresh for each read, by onCreateView or by the retry button.
     */
    public BleachLoadCallback(BleachFragment fragment) {
        this.fragment = fragment;
    }
}
