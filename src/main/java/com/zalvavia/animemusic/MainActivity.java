/*
 * Main screen made of a toolbar, a navigation drawer and a fragment_container that shows one anime
 * fragment at a time. On first creation it adds NarutoFragment and marks nav_naruto as checked.
 * Choosing a drawer item replaces the shown fragment and closes the drawer. The Back key closes an
 * open drawer before leaving, and selecting any options-menu item opens SearchResultsActivity.
 */
package com.zalvavia.animemusic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.anime.fragments.AlchemistFragment;
import app.anime.fragments.BleachFragment;
import app.anime.fragments.HxhFragment;
import app.anime.fragments.NarutoFragment;
import app.anime.fragments.ShippudenFragment;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    private ArrayList<String> songs = new ArrayList<>();
    private ArrayList<String> animes = new ArrayList<>();
    private ArrayList<String> locations = new ArrayList<>();


    @Override
    public void onBackPressed() {
        // Back closes an open start-side drawer first; only when the drawer is already closed does
        // the default Back handling run.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        songs = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child("naruto");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Home");
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list lets each drawer icon keep its own colours instead of one shared tint.
        navigationView.setItemIconTintList(null);
        // The toggle ties the toolbar's drawer icon to drawerLayout, and syncState() sets the icon
        // to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // After a configuration change the fragment manager restores the previous fragment itself,
        // so adding one only on a fresh start avoids stacking a second fragment on top.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            ft.add(R.id.fragment_container, new NarutoFragment());
            ft.commit();
        }
        navigationView.setCheckedItem(R.id.nav_naruto);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        // Any id other than the four listed, nav_naruto included, falls to the default and shows
        // NarutoFragment.
        switch (item.getItemId()) {
            case R.id.nav_shippuden:
                fragment = new ShippudenFragment();
                break;
            case R.id.nav_bleach:
                fragment = new BleachFragment();
                break;
            case R.id.nav_hxh:
                fragment = new HxhFragment();
                break;
            case R.id.nav_alchemist:
                fragment = new AlchemistFragment();
                break;
            default:
                fragment = new NarutoFragment();
        }
        // replace() without addToBackStack() discards the previous fragment, so Back does not step
        // through earlier drawer choices.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        item.setChecked(true);
        drawerLayout.closeDrawer(Gravity.START);
        // Returning true tells the NavigationView the selection was handled and should be shown as
        // selected.
        return true;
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
        // Every options item, not only the search entry inflated above, opens the search screen
        // before the default handling runs.
        Intent activityChangeIntent = new Intent(MainActivity.this, SearchResultsActivity.class);
        MainActivity.this.startActivity(activityChangeIntent);
        return super.onOptionsItemSelected(item);
    }
}
