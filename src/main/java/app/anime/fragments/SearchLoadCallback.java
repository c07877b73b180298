/*
 * Takes one read of song entries, keeps each entry whose song name or anime name contains the
 * query, and rebuilds the search screen's result list from the matches. It writes straight into
 * public fields of SearchResultsActivity: the label and song lists, the list view, the empty-text
 * and loading views, the ad wrapper and the player. Each match adds its label and its JcAudio in
 * the same step, so the content index found through the ad wrapper picks the right song. With no
 * children or no matches, the list is emptied and emptyText is shown.
 */
package app.anime.fragments;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.clockbyte.admobadapter.AdmobAdapterCalculator;
import com.clockbyte.admobadapter.AdmobAdapterWrapper;
import com.example.jean.jcplayer.model.JcAudio;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.zalvavia.animemusic.R;
import com.zalvavia.animemusic.SearchResultsActivity;

/**
 * Filters the loaded songs by the query (song or anime name) and shows the matches.
 */
public class SearchLoadCallback implements ValueEventListener {
    public final SearchResultsActivity activity;
    /**
     * Compared as given against lower-cased names, so only a query with no capital letters can
     * match.
     */
    public final String query;

    public SearchLoadCallback(SearchResultsActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Both lists are cleared first, so each delivered snapshot replaces the previous results.
        activity.matchLabels.clear();
        activity.matchedSongs.clear();
        activity.emptyText.setVisibility(View.GONE);
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
            String songName = CustomClassMapper.convertToCustomClass(postSnapshot.child("songName").node.node.getValue(), String.class);
            String songUrl = CustomClassMapper.convertToCustomClass(postSnapshot.child("songUrl").node.node.getValue(), String.class);
            String animeName = CustomClassMapper.convertToCustomClass(postSnapshot.child("anime").node.node.getValue(), String.class);

            // Example: the query "nar" matches an entry whose anime is "Naruto", because "naruto"
            // contains "nar". A null songName or anime value throws here.
            if (songName.toLowerCase().contains(query) ||
                    animeName.toLowerCase().contains(query)) {
                // The label is the anime name, a blank line, then the song name, as in
                // "Naruto\n\nOpening 1". The row allows up to four lines so that both parts show.
                activity.matchLabels.add(animeName + "\n\n" + songName);
                // Kept in step with matchLabels, so a row index also indexes matchedSongs.
                activity.matchedSongs.add(JcAudio.createFromURL(songName, songUrl));
                activity.emptyText.setVisibility(View.GONE);
            }
            activity.loadingBar.setVisibility(View.VISIBLE);
            if (activity.matchLabels != null) {
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
            // The listener reads matchesAdapter and matchedSongs when a row is tapped, so it works
            // against the wrapper and list built at the end of this method.
            activity.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long ide) {
                    // map the list position back to the song index, skipping ad rows
                    int index = activity.matchesAdapter.adapterCalculator.getOriginalContentPosition(
                            position, activity.matchesAdapter.getFetchedAdsCount(),
                            activity.matchesAdapter.adapter.getCount());
                    activity.jcPlayerView.playAudio(activity.matchedSongs.get(index));
                    activity.jcPlayerView.setVisibility(View.VISIBLE);
                    activity.jcPlayerView.createNotification();

                }


            });
        }
            // Rows use the two-line item layout, but labels go only into text1. Its line limit is
            // raised to four so the blank line and the song name fit.
            ArrayAdapter<String> matchLabelsAdapter = new ArrayAdapter<String>(activity.
                    getApplicationContext(), android.R.layout.simple_list_item_2,
                    android.R.id.text1, activity.matchLabels) {
                @Override
                public View getView (int position, View convertView, ViewGroup parent){
                    View view = super.getView(position, convertView, parent);
                    TextView title = (TextView) view.findViewById(android.R.id.text1);
                    TextView subtitle = (TextView) view.findViewById(android.R.id.text2);

                    title.setSingleLine(false);
                    title.setMaxLines(4);
                    return view;
                }
            };
            if (activity.resultsAdapter != null && activity.resultsAdapter.getCount() > 0) {
                activity.emptyText.setVisibility(View.GONE);
            } else {
                activity.emptyText.setVisibility(View.VISIBLE);
            }

            // This block sets emptyText in every branch, and it ends hidden only when there are
            // matches and the query is not empty. The player gets the match list as its playlist
            // only when there is at least one match.
            if (!activity.matchedSongs.isEmpty()) {
                activity.jcPlayerView.initPlaylist(activity.matchedSongs, null);
                if (!query.equals("")) {
                    activity.emptyText.setVisibility(View.GONE);
                } else {
                    activity.emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                activity.emptyText.setVisibility(View.VISIBLE);
            }

            DisplayMetrics displayMetrics = activity.getApplicationContext().
                    getResources().getDisplayMetrics();
            // matchesAdapter wraps matchLabelsAdapter and is what the list shows. Clicks map positions
            // through it.
            activity.matchesAdapter = new AdmobAdapterWrapper(activity.getApplicationContext(), activity.getString(R.string.search));
            activity.matchesAdapter.setAdapter(matchLabelsAdapter);
            AdmobAdapterCalculator adCalculator = activity.matchesAdapter.adapterCalculator;
            adCalculator.limitOfAds = 10;
            adCalculator.noOfDataBetweenAds = 5;

            adCalculator.firstAdIndex = 2;
            activity.listView.setAdapter(activity.matchesAdapter);
            if (activity.resultsAdapter != null) activity.resultsAdapter.notifyDataSetChanged();
            matchLabelsAdapter.notifyDataSetChanged();

        }


    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A failed read only shows the error message; the previous results and views are left as
        // they were.
        Toast.makeText(activity, databaseError.message, Toast.LENGTH_SHORT).show();
    }
}
