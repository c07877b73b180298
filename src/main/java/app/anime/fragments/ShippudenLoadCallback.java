/*
 * Handles the single read of the "shippuden" node for a ShippudenFragment. It refills the
 * fragment's song lists, builds a one-line-per-row adapter over the names, wraps it with ad rows,
 * sets it on the list and hands the songs to the player as a playlist. Every step writes the
 * fragment's public fields, which its click handler reads at tap time. The isAdded check comes
 * first because the later calls use the fragment's context, activity and resources.
 */
package app.anime.fragments;

import android.util.DisplayMetrics;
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

/**
 * Fills the {@link ShippudenFragment} list once the song data has arrived.
 */
public class ShippudenLoadCallback implements ValueEventListener {
    /**
     * The fragment whose views and lists this callback fills. It is held directly, so a late reply
     * still reaches it and is then dropped by the isAdded check.
     */
    public final ShippudenFragment fragment;

    public ShippudenLoadCallback(ShippudenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Songs that arrive after the user left the screen are dropped.
        if (!fragment.isAdded()) {
            return;
        }
        // Each load lists the node afresh.
        fragment.songNames.clear();
        fragment.songItems.clear();

        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
            // Each child is expected to carry songName and songUrl, and both are read as Strings.
            String songName = CustomClassMapper.convertToCustomClass(postSnapshot.child("songName").node.node.getValue(), String.class);
            String songUrl = CustomClassMapper.convertToCustomClass(postSnapshot.child("songUrl").node.node.getValue(), String.class);

            fragment.songNames.add(songName);

            // Name and player item are added together, keeping songNames and songItems
            // index-aligned.
            fragment.songItems.add(JcAudio.createFromURL(songName, songUrl));
        }

        fragment.progressBar.setVisibility(View.VISIBLE);
        if (fragment.songNames != null) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
        // Ads are initialised on every successful read, before the wrapper is built.
        MobileAds.instance.initialize(fragment.getContext(), (fragment.getString(R.string.test_admob_app_id)));


        // Backed by the fragment's songNames list, so the clear and refill above are what the rows
        // show, each kept to one line.
        fragment.adapter = new ArrayAdapter<String>(fragment.getActivity().getApplicationContext(),
                android.R.layout.simple_list_item_1, fragment.songNames) {
            @Override
            public View getView ( int position, View convertView, ViewGroup parent){
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);

                textView.setSingleLine(true);
                textView.setMaxLines(1);
                return view;
            }
        };
        DisplayMetrics displayMetrics = fragment.getContext().getResources().getDisplayMetrics();
        // A new wrapper on each read replaces customAdapter. The ad settings below go on the
        // calculator that the click handler uses to map positions.
        fragment.customAdapter = new AdmobAdapterWrapper(fragment.getContext(), fragment.getString(R.string.narutos));
        fragment.customAdapter.setAdapter(fragment.adapter);
        AdmobAdapterCalculator adCalculator = fragment.customAdapter.adapterCalculator;
        adCalculator.limitOfAds = 5;
        adCalculator.noOfDataBetweenAds = 5;

        adCalculator.firstAdIndex = 2;
        fragment.listView.setAdapter(fragment.customAdapter);
        fragment.adapter.notifyDataSetChanged();
        // The player's playlist gets songItems in the same order as the rows.
        fragment.jcPlayerView.initPlaylist(fragment.songItems, null);

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On a failed read the spinner is hidden and the error message is shown as a toast.
        fragment.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(fragment.progressBar.getContext(), databaseError.message, Toast.LENGTH_SHORT).show();
    }

}
