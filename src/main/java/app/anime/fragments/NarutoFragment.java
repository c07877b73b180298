/*
 * Shows the songs stored under the "naruto" node of the Firebase Realtime Database in a list with
 * AdMob rows mixed in, and plays a tapped song in the JcPlayer view. onCreateView binds the views,
 * checks for a network and calls loadSongs, or else shows the no-connection panel, whose retry
 * button checks again. loadSongs reads the node once, and its callback rebuilds songNames,
 * songItems, both adapters and the player's playlist. The click handler relies on customAdapter,
 * which is set only once a load has finished, and on songItems staying in step with songNames.
 */
package app.anime.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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

import androidx.fragment.app.Fragment;

import com.clockbyte.admobadapter.AdmobAdapterCalculator;
import com.clockbyte.admobadapter.AdmobAdapterWrapper;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.zalvavia.animemusic.R;

import java.util.ArrayList;

/**
 * A {@link Fragment} that lists the "naruto" songs and plays the one tapped.
 */
public class NarutoFragment extends Fragment {
    /**
     * songNames and songItems are filled in the same loop, so entry i in one always belongs with
     * entry i in the other. The click handler depends on this pairing.
     */
    public ArrayList<String> songNames = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public JcPlayerView jcPlayerView;
    public ArrayList<JcAudio> songItems;
    /**
     * Set by each finished load and null until then. The list has no adapter before that, so no
     * row can be tapped while this is null.
     */
    public AdmobAdapterWrapper customAdapter;
    public ListView listView;
    public Uri imageUri;
    public ConnectivityManager connectivityManager;
    /**
     * A snapshot taken when the view is created. The retry button queries connectivity again
     * rather than reusing it.
     */
    public NetworkInfo networkInfo;
    public ProgressBar progressBar;
    public LinearLayout noConnectionLayout;
    public Button retryButton;


    /**
     * The song list is created once for each fragment instance, and each load fills it afresh.
     */
    public NarutoFragment() {
        // Required empty public constructor
        songItems = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // -1 is Activity.RESULT_OK. The steps below assume data is non-null and the query returns
        // a cursor whose first row holds a display name; otherwise they throw.
        if (req == 1 && res == -1) {
            imageUri = data.getData();
            Cursor c = getActivity().getApplicationContext().
                    getContentResolver().query(imageUri, null, null, null, null);
            int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            c.moveToFirst();
            String name = c.getString(nameIndex);
            c.close();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_naruto, container, false);
        noConnectionLayout = view.findViewById(R.id.net3);
        progressBar = view.findViewById(R.id.progressBar2);
        listView = view.findViewById(R.id.naruto);
        jcPlayerView = view.findViewById(R.id.jcplayern);
        // Connectivity is checked once when the view is created. The first load only starts when
        // a network is connected.
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.
                CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the check below tests
        // for null before calling isConnected.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long ide) {

                // map the list position back to the song index, skipping ad rows
                int songIndex = customAdapter.adapterCalculator.getOriginalContentPosition(position,
                        customAdapter.getFetchedAdsCount(), customAdapter.adapter.getCount());
                // The content index found above is used directly on songItems, which holds songs
                // in the same order as the names the wrapped adapter shows.
                jcPlayerView.playAudio(songItems.get(songIndex));
                jcPlayerView.setVisibility(View.VISIBLE);
                jcPlayerView.createNotification();

            }


        });

        if (networkInfo != null && networkInfo.isConnected()) {
            noConnectionLayout.setVisibility(View.GONE);
            loadSongs();
        }else {
            // With no network the spinner is hidden, only the no-connection panel shows, and no
            // read is started.
            progressBar.setVisibility(View.INVISIBLE);
            noConnectionLayout.setVisibility(View.VISIBLE);
        }
        retryButton = view.findViewById(R.id.nets3);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service is fetched again on each tap, so a network that came up after the
                // view was created is seen.
                ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    // The spinner is shown again because the no-network path may have hidden it.
                    // The load callback hides it once songs arrive.
                    progressBar.setVisibility(View.VISIBLE);
                    noConnectionLayout.setVisibility(View.GONE);
                    // Each tap with a network starts another single read. Because onDataChange
                    // clears both lists first, overlapping reads replace the list rather than
                    // append to it.
                    loadSongs();

                }
                else {
                    progressBar.setVisibility(View.INVISIBLE);
                    noConnectionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    public final void loadSongs() {

        // addListenerForSingleValueEvent delivers the whole "naruto" node once and then detaches.
        // Later changes in the database do not refresh the list until loadSongs runs again.
        FirebaseDatabase.getInstance().getReference().child("naruto").addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Songs that arrive after the user left the screen are dropped.
                if (!isAdded()) {
                    return;
                }
                // Each load lists the node afresh.
                songNames.clear();
                songItems.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Each child is expected to hold songName and songUrl values, and both are
                    // converted to String.
                    String songName = CustomClassMapper.convertToCustomClass(postSnapshot.child("songName").node.node.getValue(), String.class);
                    String songUrl = CustomClassMapper.convertToCustomClass(postSnapshot.child("songUrl").node.node.getValue(), String.class);
                    songNames.add(songName);

                    // The player item is built from the same name and URL, keeping songItems
                    // aligned with songNames.
                    songItems.add(JcAudio.createFromURL(songName, songUrl));
                }

                progressBar.setVisibility(View.VISIBLE);
                if (songNames != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                // Ads are initialised on every load, before the wrapper below is built.
                MobileAds.instance.initialize(getContext(), (getString(R.string.test_admob_app_id)));


                // The adapter is backed by the songNames list, so the clear and refill above are
                // what its rows show.
                adapter = new ArrayAdapter<String>(getActivity().getApplicationContext(),
                        android.R.layout.simple_list_item_1, songNames) {
                    @Override
                    public View getView ( int position, View convertView, ViewGroup parent){
                        View view = super.getView(position, convertView, parent);
                        TextView textView = (TextView) view.findViewById(android.R.id.text1);

                        textView.setSingleLine(true);
                        textView.setMaxLines(1);
                        return view;
                    }
                };
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                // A new wrapper is built on each load and replaces the old one in customAdapter,
                // which the click handler reads at tap time.
                customAdapter = new AdmobAdapterWrapper(getContext(), getString(R.string.naruto));
                customAdapter.setAdapter(adapter);
                AdmobAdapterCalculator adCalculator = customAdapter.adapterCalculator;
                // These settings go on the same calculator that the click handler later asks to
                // map positions, so ad placement and row mapping agree.
                adCalculator.limitOfAds = 5;
                adCalculator.noOfDataBetweenAds = 5;

                adCalculator.firstAdIndex = 2;
                listView.setAdapter(customAdapter);
                adapter.notifyDataSetChanged();
                // The playlist is handed the refilled songItems in list order.
                jcPlayerView.initPlaylist(songItems, null);

            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed or refused read, the spinner is hidden and the database error's
                // message is shown as a toast.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(progressBar.getContext(), databaseError.message, Toast.LENGTH_SHORT).show();
            }

        });

    }
}
