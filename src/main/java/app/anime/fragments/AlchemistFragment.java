/*
 * Shows a song list read once from the "alchamist" node of Firebase Realtime Database and plays
 * the tapped song in a JcPlayerView. onCreateView binds the views and checks connectivity. When
 * online it starts a read handled by AlchemistLoadCallback, which fills songNames and songItems
 * and installs the adapters. When offline it shows a retry panel whose button repeats the check
 * and the read. The public fields are the state shared with that callback, and the list has no
 * adapter, so nothing to tap, until a read succeeds.
 */
package app.anime.fragments;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.clockbyte.admobadapter.AdmobAdapterWrapper;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvavia.animemusic.R;

import java.util.ArrayList;

public class AlchemistFragment extends Fragment {
    //Butt
    public Button retryButton;
    //Classes
    public ListView songListView;
    /**
     * Wraps songAdapter and mixes ad rows into the list; the callback builds a new one on each
     * successful load, so it is null before the first.
     */
    public AdmobAdapterWrapper playlistAdapter;
    public ProgressBar progressBar;
    public LinearLayout networkLayout;
    /**
     * Connectivity as seen once in onCreateView; the retry button asks for the active network
     * again instead of reading this field.
     */
    public NetworkInfo networkInfo;
    public JcPlayerView playerView;
    //Coll
    public ArrayList<String> songNames = new ArrayList();
    /**
     * Parallel to songNames: the callback appends to both in one loop, so index i in each list is
     * the same song.
     */
    public ArrayList<JcAudio> songItems = new ArrayList();
    public ArrayAdapter<String> songAdapter;
    //URI
    public Uri audioUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view  = inflater.inflate(R.layout.fragment_full_alch, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar4);
        songListView = (ListView) view.findViewById(R.id.full_alch);
        playerView = (JcPlayerView) view.findViewById(R.id.jcplayerf);
        networkLayout = (LinearLayout) view.findViewById(R.id.net1);
        ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        networkInfo = connectivityManager.getActiveNetworkInfo();

        songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions also count ad rows, so the clicked position is mapped back to an
                // index into songItems from the wrapper's fetched ad count and the song adapter's
                // size.
                int songIndex = playlistAdapter.adapterCalculator.getOriginalContentPosition(position,
                        playlistAdapter.getFetchedAdsCount(), playlistAdapter.adapter.getCount());
                playerView.playAudio(songItems.get(songIndex));
                // Each pick makes the player visible and posts its playback notification.
                playerView.setVisibility(View.VISIBLE);
                playerView.createNotification();
            }
        });

        if ((networkInfo != null && networkInfo.isConnected())) {
            // addListenerForSingleValueEvent delivers the node's value once, to onDataChange or
            // onCancelled, and then detaches.
            FirebaseDatabase.getInstance().getReference("alchamist").addListenerForSingleValueEvent(new AlchemistLoadCallback(this));
            networkLayout.setVisibility(View.GONE);
        } else {
            // Offline, the spinner is hidden and the retry panel shown.
            progressBar.setVisibility(View.INVISIBLE);
            networkLayout.setVisibility(View.VISIBLE);
        }
        retryButton = (Button) view.findViewById(R.id.nets1);
        retryButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Adding code to check if the connection is present
                ConnectivityManager cm =
                        (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if(isConnected) { //Connection is present
                    // The spinner shows while the new read is pending; the callback hides it when
                    // data or an error arrives.
                    progressBar.setVisibility(View.VISIBLE);
                    networkLayout.setVisibility(View.GONE);
                    // Each successful retry refills songNames and songItems.
                    FirebaseDatabase.getInstance().getReference("alchamist").addListenerForSingleValueEvent(new AlchemistLoadCallback(AlchemistFragment.this));
                } else { //No connection
                    progressBar.setVisibility(View.INVISIBLE);
                    networkLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        Cursor cursor;

        // Only a successful result for request code 1 is handled; any other result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            audioUri = resultData.getData();

            ContentResolver contentResolver = getActivity().getApplicationContext().getContentResolver();

            // The picked content URI is queried with no projection, so every column comes back,
            // DISPLAY_NAME among them.
            cursor = contentResolver.query(audioUri, null, null, null, null);
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

            // moveToFirst places the cursor on the first row before getString reads the name
            // column there.
            cursor.moveToFirst();
            cursor.getString(nameIndex);

            cursor.close();
        }
    }

}
