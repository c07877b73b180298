/*
 * Shows the songs under the "shippuden" database node in a list with ad rows, and plays a tapped
 * song in the JcPlayer view. onCreateView binds the views, then either starts a single read
 * handled by ShippudenLoadCallback or shows the no-connection panel, whose retry button checks the
 * network again. The callback fills this fragment's public fields (songNames, songItems, adapter
 * and customAdapter) and sets up the list and playlist. The click handler here reads those fields
 * back at tap time.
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

/**
 * A {@link Fragment} that lists the "shippuden" songs and plays the one tapped.
 */
public class ShippudenFragment extends Fragment {
    /**
     * Filled by ShippudenLoadCallback together with songItems, one entry in each list per child,
     * so index i of both lists describes the same song.
     */
    public ArrayList<String> songNames = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public JcPlayerView jcPlayerView;
    public ArrayList<JcAudio> songItems;
    /**
     * Assigned by the load callback and null until the first read succeeds. The list has no
     * adapter before then, so no tap can reach it while it is null.
     */
    public AdmobAdapterWrapper customAdapter;
    public ListView listView;
    public Uri imageUri;
    /**
     * Taken once when the view is created; retries query connectivity afresh.
     */
    public NetworkInfo networkInfo;
    public LinearLayout noConnectionLayout;
    public ProgressBar progressBar;
    public Button retryButton;




    /**
     * The song list is created once for each fragment instance, and each load fills it afresh.
     */
    public ShippudenFragment() {
        // Required empty public constructor
        songItems = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // -1 is Activity.RESULT_OK. The lookup assumes a non-null Intent and a cursor with a first
        // row holding a display name; otherwise it throws.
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
        View view = inflater.inflate(R.layout.fragment_narutos, container, false);
        progressBar = view.findViewById(R.id.progressBar6);
        listView = view.findViewById(R.id.narutos);
        jcPlayerView = view.findViewById(R.id.jcplayerns);
        noConnectionLayout = view.findViewById(R.id.net4);
        final ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.
                CONNECTIVITY_SERVICE);
        // This is null when no network is active, a case the check below handles.
        networkInfo = manager.getActiveNetworkInfo();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long ide) {

                // map the list position back to the song index, skipping ad rows
                int songIndex = customAdapter.adapterCalculator.getOriginalContentPosition(position,
                        customAdapter.getFetchedAdsCount(), customAdapter.adapter.getCount());
                // The content index comes from the wrapper the callback built, and songItems
                // shares its order with the names that wrapper shows.
                jcPlayerView.playAudio(songItems.get(songIndex));
                jcPlayerView.setVisibility(View.VISIBLE);
                jcPlayerView.createNotification();

            }


        });

        if (networkInfo != null && networkInfo.isConnected()) {
            // The callback holds this fragment and skips all its work if the fragment is no longer
            // added when the data arrives.
            FirebaseDatabase.getInstance().getReference("shippuden").addListenerForSingleValueEvent(new ShippudenLoadCallback(this));

            noConnectionLayout.setVisibility(View.GONE);

        }

        else {
            // No read starts here; only the retry button can start one later.
            progressBar.setVisibility(View.INVISIBLE);
            noConnectionLayout.setVisibility(View.VISIBLE);
        }

        retryButton = view.findViewById(R.id.nets4);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ConnectivityManager next = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = next.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    // The spinner is shown again because a failed check may have hidden it. The
                    // callback hides it once data arrives.
                    progressBar.setVisibility(View.VISIBLE);
                    noConnectionLayout.setVisibility(View.GONE);
                    // A new callback is created for each successful retry, and it refills the
                    // same lists.
                    FirebaseDatabase.getInstance().getReference("shippuden").addListenerForSingleValueEvent(new ShippudenLoadCallback(ShippudenFragment.this));

                }
                    else {
                        progressBar.setVisibility(View.INVISIBLE);
                        noConnectionLayout.setVisibility(View.VISIBLE);
                    }
            }
        });

        return view;
    }

}
