package com.zalvavia.animemusic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.anime.fragments.NarutoFragment;

import b.b.k.c_2;
import b.b.k.j;
import b.b.m.a.d_2;
import b.m.d.a_2;
import b.m.d.r;

import c.f.c.i.g;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends j implements NavigationView.a_2 {
    public DrawerLayout drawerLayout;
    private ArrayList<String> songs = new ArrayList<>();
    private ArrayList<String> animes = new ArrayList<>();
    private ArrayList<String> locations = new ArrayList<>();


    @Override
    public void onBackPressed() {
        // Back closes an open start-side drawer first and leaves the activity only when the drawer
        // is already closed.
        if (drawerLayout.n(Gravity.START))
            drawerLayout.b(Gravity.START);
        else super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        songs = new ArrayList<>();
        // This opens the "naruto" path on the database entry point, but the result is not kept.
        g.b().c().b("naruto");
        Toolbar toolbar = findViewById(R.id.toolbar);
        u(toolbar);
        r().q("Home");
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        c_2 toggle = new c_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        if (drawerLayout.v == null) {
            drawerLayout.v = new ArrayList<>();
        }
        // The toggle is added to the drawer's own listener list, which is created on first use, so
        // the toggle follows drawer slides.
        drawerLayout.v.add(toggle);
        // The toggle's state is matched to the drawer at creation: 1.0 when the start drawer is
        // open and 0.0 when it is closed.
        toggle.e(toggle.b.n(Gravity.START) ? 1.0F : 0.0F);
        if (toggle.e) {
            d_2 arrow = toggle.c;
            // The description for the close action is picked when the drawer is open, and the one
            // for the open action when it is closed.
            int contentDescRes = toggle.b.n(Gravity.START) ? toggle.g : toggle.f;
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                // The flag makes the warning show at most once for each toggle.
                toggle.i = true;
            }
            toggle.a.a(arrow, contentDescRes);
        }
        // The first fragment is only added on a fresh start; after recreation the fragment manager
        // restores the fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            r m = m();
            a_2 ft = new a_2(m);
            ft.f(R.id.fragment_container, new NarutoFragment());
            ft.c();
        }
        // The checked drawer item is set on every create to match the Naruto fragment.
        navigationView.setCheckedItem(R.id.nav_naruto);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item opens the search screen, not only the search item.
        Intent activityChangeIntent = new Intent(MainActivity.this, SearchResultsActivity.class);
        MainActivity.this.startActivity(activityChangeIntent);
        return super.onOptionsItemSelected(item);
    }
}
