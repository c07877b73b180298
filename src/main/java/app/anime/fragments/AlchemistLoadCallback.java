/*
 * Turns a one-time snapshot of a song node into AlchemistFragment's list and playlist.
 * onDataChange returns early when the fragment is no longer added. Otherwise it clears both song
 * lists and walks each child, reading songName and songUrl. It builds a single-line ArrayAdapter
 * over the names and wraps it in an AdmobAdapterWrapper with fixed ad spacing. It then attaches
 * the wrapper to the ListView and hands songItems to the player. onCancelled hides the spinner and
 * shows the database error as a toast. It writes the fragment's public fields directly, so it must
 * run on the fragment that started the read.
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

public class AlchemistLoadCallback implements ValueEventListener {
    /**
     * The screen whose public fields this callback fills; set once in the constructor.
     */
    public final AlchemistFragment fragment;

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
        // Children are visited in the order the snapshot gives them, which becomes the row order
        // in the list.
        DataSnapshot.ChildIterator iterator = new DataSnapshot.ChildIterator(children);

        while (iterator.hasNext()) {
            DataSnapshot songSnapshot = iterator.next();
            // Each child's songName and songUrl values are converted to String before use.
            String songName = CustomClassMapper.convertToCustomClass(songSnapshot.child("songName").node.node.getValue(), String.class);
            String songUrl = CustomClassMapper.convertToCustomClass(songSnapshot.child("songUrl").node.node.getValue(), String.class);

            this.fragment.songNames.add(songName);
            // Both lists grow together, so the third child becomes index 2 in songNames and in
            // songItems, the index the fragment's click handler looks up.
            this.fragment.songItems.add(JcAudio.createFromURL(songName, songUrl));
        }

        this.fragment.progressBar.setVisibility(View.VISIBLE);

        if (this.fragment.songNames != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }

        // Ads are initialised before the wrapper that requests them is built.
        MobileAds.instance.initialize(this.fragment.getContext(), this.fragment.getString(R.string.test_admob_app_id));
        // The adapter uses the application context and reads songNames directly, so later changes
        // to that list show after a notify.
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
        // The wrapper takes its ad unit from a string resource and shows songAdapter's rows with
        // ad rows placed among them.
        this.fragment.playlistAdapter = new AdmobAdapterWrapper(fragment.getContext(), this.fragment.getString(R.string.alchemist));
        this.fragment.playlistAdapter.setAdapter(this.fragment.songAdapter);
        AdmobAdapterCalculator adCalculator = this.fragment.playlistAdapter.adapterCalculator;
        // These calculator settings decide how many ads appear and where; the fragment's click
        // handler uses the same calculator to undo that placement.
        adCalculator.limitOfAds = 5;
        adCalculator.noOfDataBetweenAds = 5;
        adCalculator.firstAdIndex = 2;

        // The list is given the wrapper, not songAdapter, so its row positions include ads.
        this.fragment.songListView.setAdapter(this.fragment.playlistAdapter);
        this.fragment.songAdapter.notifyDataSetChanged();
        // The player's playlist is the same songItems list the click handler indexes.
        this.fragment.playerView.initPlaylist(this.fragment.songItems, null);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        // The toast takes its context from the progress bar's view.
        Toast.makeText(this.fragment.progressBar.getContext(), databaseError.message, Toast.LENGTH_SHORT).show();
    }

    public AlchemistLoadCallback(AlchemistFragment fragment) {
        this.fragment = fragment;
    }
}
