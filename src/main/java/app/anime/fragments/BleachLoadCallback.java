package app.anime.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.m;

import c.f.c.i.a_2$a$a;
import c.f.c.i.r;

import com.zalvavia.animemusic.R;

/**
 * Fills BleachFragment's lists from a database snapshot whose children each carry songName and
 * songUrl, then builds the adapters and hands the songs to the player.
 */
public class BleachLoadCallback implements r {
    public final BleachFragment fragment;

    @Override
    public void b(c.f.c.i.a_2 dataSnapshot) {
        // Songs that arrive after the user left the screen are dropped.
        if (!this.fragment.isAdded()) {
            return;
        }
        // Each load lists the node afresh.
        this.fragment.songNames.clear();
        this.fragment.songItems.clear();
        c.f.c.i.a_2$a children = (c.f.c.i.a_2$a) dataSnapshot.b();
        a_2$a$a iterator = new a_2$a$a(children);

        while (iterator.hasNext()) {
            c.f.c.i.a_2 dataSnapshots = (c.f.c.i.a_2) iterator.next();
            String snapshot1;
            String file1;

            snapshot1 = c.f.c.i.v.y0.n.a_2.b(dataSnapshots.a("songName").a.c_4.getValue(), String.class);
            file1 = c.f.c.i.v.y0.n.a_2.b(dataSnapshots.a("songUrl").a.c_4.getValue(), String.class);
            // songNames and songItems are appended in step, so index i in one matches index i in
            // the other; the click handler relies on that.
            this.fragment.songNames.add(snapshot1);

            this.fragment.songItems.add(c.d.a.a.i.a_2.a(snapshot1, file1));
        }

        this.fragment.progressBar.setVisibility(View.VISIBLE);

        // songNames is created at field init and never set to null here, so the spinner is always
        // hidden right after being shown.
        if (this.fragment.songNames != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }

        m.j.G0(this.fragment.getContext(), this.fragment.getString(R.string.test_admob_app_id));
        // Built over the live songNames list, so later additions appear after
        // notifyDataSetChanged.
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
        this.fragment.playlistAdapter = new c.b.a.b_2(this.fragment.getContext(), this.fragment.getString(R.string.bleach));
        this.fragment.playlistAdapter.d(this.fragment.songAdapter);
        c.b.a.a_2 ad = this.fragment.playlistAdapter.f;
        // These three settings on the playlist adapter's helper feed the position mapping used by
        // the click handler.
        ad.c = 5;
        ad.a = 5;
        ad.b = 2;

        this.fragment.songListView.setAdapter(this.fragment.playlistAdapter);
        this.fragment.songAdapter.notifyDataSetChanged();
        // The player receives the same list whose indices the click handler uses.
        this.fragment.playerView.m(this.fragment.songItems, null);
    }

    @Override
    public void a(c.f.c.i.b_2 databaseError) {
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(this.fragment.progressBar.getContext(), databaseError.b, Toast.LENGTH_SHORT).show();
    }

    public BleachLoadCallback(BleachFragment fragment) {
        this.fragment = fragment;
    }
}
