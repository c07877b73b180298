/*
 * Loads HxhFragment's song list and player from a single read of its database node. onDataChange
 * drops the result if the fragment is no longer added. Otherwise it clears both lists and, for
 * each child, reads its fields and appends a name and a JcAudio built from name and URL. It then
 * builds a single-line ArrayAdapter, wraps it in an AdmobAdapterWrapper, sets that on the ListView
 * and passes songItems to the player. onCancelled hides the spinner and shows the error message as
 * a toast. All output goes into the fragment's public fields.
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

public class HxhLoadCallback implements ValueEventListener {
    /**
     * The screen this callback fills; set once by the constructor.
     */
    public final HxhFragment fragment;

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
        // Children are read in the snapshot's order, which becomes the row order of the list.
        DataSnapshot.ChildIterator iterator = new DataSnapshot.ChildIterator(children);

        while (iterator.hasNext()) {
            DataSnapshot songSnapshot = iterator.next();
            // Raw child values are converted to String before use.
            String songName = CustomClassMapper.convertToCustomClass(songSnapshot.child("songName").node.node.getValue(), String.class);
            String songUrl = CustomClassMapper.convertToCustomClass(songSnapshot.child("songUrl").node.node.getValue(), String.class);
            String imageUrl = CustomClassMapper.convertToCustomClass(songSnapshot.child("imageUrl").node.node.getValue(), String.class);

            this.fragment.songNames.add(songName);
            // Name and audio are appended in the same step, so the second child is index 1 in both
            // lists, the index the click handler resolves to.
            this.fragment.songItems.add(JcAudio.createFromURL(songName, songUrl));
        }

        this.fragment.progressBar.setVisibility(View.VISIBLE);

        if (this.fragment.songNames != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }

        // Ads are initialised before the wrapper that loads them exists.
        MobileAds.instance.initialize(this.fragment.getContext(), this.fragment.getString(R.string.test_admob_app_id));
        // The adapter keeps songNames itself, so a notify picks up the rows filled above.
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
        this.fragment.getContext().getResources().getDisplayMetrics();
        // The wrapper's ad unit is a string resource; its rows mix songAdapter's items with ads.
        this.fragment.playlistAdapter = new AdmobAdapterWrapper(fragment.getContext(), this.fragment.getString(R.string.hxh));
        this.fragment.playlistAdapter.setAdapter(this.fragment.songAdapter);
        AdmobAdapterCalculator adCalculator = this.fragment.playlistAdapter.adapterCalculator;
        // These settings fix how many ads appear and where; the fragment's click handler uses the
        // same calculator to map positions back.
        adCalculator.limitOfAds = 5;
        adCalculator.noOfDataBetweenAds = 5;
        // AlchemistLoadCallback and BleachLoadCallback set this to 2; here it is 1.
        adCalculator.firstAdIndex = 1;

        // The ListView shows the wrapper, so its positions include ad rows.
        this.fragment.songListView.setAdapter(this.fragment.playlistAdapter);
        this.fragment.songAdapter.notifyDataSetChanged();
        // The player gets the same songItems list the click handler indexes.
        this.fragment.playerView.initPlaylist(this.fragment.songItems, null);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        // The toast uses the progress bar's context.
        Toast.makeText(this.fragment.progressBar.getContext(), databaseError.message, Toast.LENGTH_SHORT).show();
    }

    public HxhLoadCallback(HxhFragment fragment) {
        this.fragment = fragment;
    }
}
