/*
 * Search screen that reads every entry under the Realtime Database "songs" node once and shows
 * each as an anime-and-song label in an ad-wrapped list. A tapped entry plays through
 * JcPlayerView. displayLabels and songItems are filled in the same loop, so a song's index in one
 * matches its index in the other. The player's playlist is that same songItems list. The first
 * load runs only when a network connection is active; otherwise the offline layout shows and the
 * retry button repeats the check. Each change of the search text starts a separate single read
 * handled by SearchLoadCallback.
 */
package com.zalvavia.animemusic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.anime.fragments.SearchLoadCallback;

import com.clockbyte.admobadapter.AdmobAdapterWrapper;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.Objects;

public class SearchResultsActivity extends AppCompatActivity{
    public ListView listView;
    public SearchView searchView;
    public DatabaseReference songsReference;
    public TextView emptyText;
    public ArrayList<String> displayLabels;
    public Context context;
    public ArrayList<JcAudio> songItems = new ArrayList<>();
    public ArrayList<JcAudio> matchedSongs = new ArrayList<>();
    public AdmobAdapterWrapper matchesAdapter;
    public ArrayAdapter<String> resultsAdapter;
    public AdmobAdapterWrapper listAdapter;
    public JcPlayerView jcPlayerView;
    public ProgressBar loadingBar;
    public LinearLayout offlineLayout;
    public Button retryButton;

    public ArrayList<String> matchLabels = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        jcPlayerView = findViewById(R.id.jcplayers);
        emptyText = findViewById(R.id.textView);
        emptyText.setVisibility(View.GONE);
        loadingBar = findViewById(R.id.progressBar7);
        offlineLayout = findViewById(R.id.net5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        context = SearchResultsActivity.this;
        songsReference = FirebaseDatabase.getInstance().getReference().child("songs");
        listView = findViewById(R.id.list);
        searchView = findViewById(R.id.s);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // map the list position (which includes ad rows) back to the song index
                i = listAdapter.adapterCalculator.getOriginalContentPosition(i,
                        listAdapter.getFetchedAdsCount(), listAdapter.adapter.getCount());
                // The converted index is valid because songItems is in the same order as the
                // labels in resultsAdapter; the player then becomes visible and posts its
                // notification.
                jcPlayerView.playAudio(songItems.get(i));
                jcPlayerView.setVisibility(View.VISIBLE);
                jcPlayerView.createNotification();
            }
        });
        // A missing or disconnected network shows the offline layout, and the first load is
        // skipped; the retry button stays available in both cases.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() )
        {
            loadingBar.setVisibility(View.INVISIBLE);
            offlineLayout.setVisibility(View.VISIBLE);
        }else {
            // The search field is expanded and focused only when online, ready for typing once
            // songs load.
            searchView.setIconifiedByDefault(false);
            searchView.requestFocus();
            // loadSongs() also installs the query listener, so while offline, typing in the search
            // field starts no lookup until a retry succeeds.
            loadSongs();
        }
        retryButton = findViewById(R.id.nets5);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked again on every tap, since the state seen in onCreate may
                // have changed.
                ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() )
                {
                    loadingBar.setVisibility(View.VISIBLE);
                    offlineLayout.setVisibility(View.GONE);
                    // Retry loads from the start again.
                    loadSongs();
                }else {
                    loadingBar.setVisibility(View.INVISIBLE);
                    offlineLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Starts one asynchronous read of the songs node, whose listener rebuilds the list, and
     * installs the search listener. It is called from onCreate when online and from each
     * successful retry. Calling it again replaces the previous adapter and query listener rather
     * than adding more.
     */
    public final void loadSongs() {
        if (songsReference != null) {
            emptyText.setVisibility(View.GONE);

            songsReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // An empty snapshot leaves whatever list is already shown untouched and goes
                    // straight to the empty-text check below.
                    if (!dataSnapshot.node.node.isEmpty()) {
                        String songName, songLink, animeName;

                        // Each load lists the songs afresh, so labels and songs stay in step.
                        displayLabels = new ArrayList<>();
                        songItems.clear();
                        // Children come in the snapshot's order, which becomes both the display
                        // order and the playlist order.
                        DataSnapshot.Children children = dataSnapshot.getChildren();
                        DataSnapshot.ChildIterator childIterator = new DataSnapshot.ChildIterator(children);
                        while (childIterator.hasNext()) {
                            DataSnapshot child = childIterator.next();
                            songName = CustomClassMapper.convertToCustomClass(child.child("songName").node.node.getValue(), String.class);
                            songLink = CustomClassMapper.convertToCustomClass(child.child("songUrl").node.node.getValue(), String.class);
                            animeName = CustomClassMapper.convertToCustomClass(child.child("anime").node.node.getValue(), String.class);
                            // For example, anime "X" and song "Y" give a three-line label: X, an
                            // empty line, then Y.
                            displayLabels.add(animeName + "\n\n" + songName);
                            songItems.add(JcAudio.createFromURL(songName, songLink));

                        }
                        // displayLabels was assigned just above, so the bar always ends this
                        // branch invisible.
                        loadingBar.setVisibility(View.VISIBLE);
                        if (displayLabels != null) {
                            loadingBar.setVisibility(View.INVISIBLE);
                        }
                        // getView turns off single-line mode on text1 and allows up to four lines,
                        // enough for the three-line label built above.
                        resultsAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_2, android.R.id.text1, displayLabels) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View output = super.getView(position, convertView, parent);
                                TextView tv = output.findViewById(android.R.id.text1);
                                tv.setSingleLine(false);
                                tv.setMaxLines(4);
                                return output;
                            }
                        };
                        getApplicationContext().getResources().getDisplayMetrics();

                        // The wrapper inserts ad rows among resultsAdapter's rows. The list shows
                        // the wrapper, and the click handler uses the wrapper's calculator to get
                        // back to song indexes.
                        listAdapter = new AdmobAdapterWrapper(getApplicationContext(), getString(R.string.search));
                        listAdapter.setAdapter(resultsAdapter);
                        listAdapter.adapterCalculator.limitOfAds = 10;
                        listAdapter.adapterCalculator.noOfDataBetweenAds = 5;
                        listAdapter.adapterCalculator.firstAdIndex = 2;
                        listView.setAdapter(listAdapter);
                        resultsAdapter.notifyDataSetChanged();
                        // The player gets the same songItems list, so the JcAudio passed to
                        // playAudio() on a tap is an entry of its playlist.
                        jcPlayerView.initPlaylist(songItems, null);
                    }
                    // This check also runs for an empty snapshot: with no adapter yet, or one with
                    // no rows, the empty text appears.
                    if (resultsAdapter != null && resultsAdapter.getCount() > 0) emptyText.setVisibility(View.GONE);
                    else emptyText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A failed or refused read only shows the database's message; the loading bar
                    // and the list keep their current state.
                    Toast.makeText(SearchResultsActivity.this, databaseError.message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // setOnQueryTextListener replaces any earlier listener, so repeated loads still leave a
        // single listener.
        if (searchView!=null)
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; matching is
                // driven by text changes instead.
                return false;
            }

            // Every keystroke, deletions included, starts its own single read of the whole songs
            // node, and returning true marks the change as handled.
            @Override
            public boolean onQueryTextChange(String newText) {
                // SearchLoadCallback matches only a lowercase query.
                songsReference.addListenerForSingleValueEvent(new SearchLoadCallback(SearchResultsActivity.this, newText.toLowerCase()));
                return true;
            }
        });
    }
}
