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
 * Fills HxhFragment's lists from snapshot children holding songName, songUrl and imageUrl, then
 * builds the adapters and passes the songs to the player.
 */
public class HxhLoadCallback implements r {
    public final HxhFragment fragment;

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
            String snapshot1 = c.f.c.i.v.y0.n.a_2.b(dataSnapshots.a("songName").a.c_4.getValue(), String.class);
            String file1 = c.f.c.i.v.y0.n.a_2.b(dataSnapshots.a("songUrl").a.c_4.getValue(), String.class);
            // imageUrl is read but not passed on or used anywhere below.
            String image1 = c.f.c.i.v.y0.n.a_2.b(dataSnapshots.a("imageUrl").a.c_4.getValue(), String.class);

            // Names and items are appended in step so indices match for the click handler.
            this.fragment.songNames.add(snapshot1);
            this.fragment.songItems.add(c.d.a.a.i.a_2.a(snapshot1, file1));
        }

        this.fragment.progressBar.setVisibility(View.VISIBLE);

        // songNames is never null here, so the spinner always ends hidden.
        if (this.fragment.songNames != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }

        m.j.G0(this.fragment.getContext(), this.fragment.getString(R.string.test_admob_app_id));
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
        // The display metrics are fetched and discarded; nothing below depends on them.
        this.fragment.getContext().getResources().getDisplayMetrics();
        this.fragment.playlistAdapter = new c.b.a.b_2(fragment.getContext(), this.fragment.getString(R.string.hxh));
        this.fragment.playlistAdapter.d(this.fragment.songAdapter);
        c.b.a.a_2 ad = this.fragment.playlistAdapter.f;
        ad.c = 5;
        ad.a = 5;
        // Unlike the other two screens, b is 1 here, which changes the position mapping the click
        // handler relies on.
        ad.b = 1;

        this.fragment.songListView.setAdapter(this.fragment.playlistAdapter);
        this.fragment.songAdapter.notifyDataSetChanged();
        this.fragment.playerView.m(this.fragment.songItems, null);
    }

    @Override
    public void a(c.f.c.i.b_2 databaseError) {
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(this.fragment.progressBar.getContext(), databaseError.b, Toast.LENGTH_SHORT).show();
    }

    public HxhLoadCallback(HxhFragment fragment) {
        this.fragment = fragment;
    }
}
