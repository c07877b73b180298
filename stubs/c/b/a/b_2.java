package c.b.a;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ads.nativead.NativeAppInstallAdBinder;

import b.b.k.m;

import c.f.b.b.a.t.c_2;
import c.f.b.b.a.t.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the list-adapter wrapper library: shows the wrapped adapter's rows with an ad row for
 * each ad that the ad SDK hands it, placed by the rule {@link #f}, and draws each ad row with
 * NativeAppInstallAdBinder.
 */
public class b_2 extends BaseAdapter {
    /** The wrapped adapter. */
    public BaseAdapter c_4;
    /** Where the ads go. */
    public final a_2 f = new a_2();

    private final List<c_2> fetched = new ArrayList<>();
    private final NativeAppInstallAdBinder binder =
            new NativeAppInstallAdBinder(ads.nativead.R.layout.native_app_install_ad);

    /** The ad SDK's stand-in serves the same ads to every ad unit. */
    public b_2(Context context, String adUnitId) {
    }

    /** Wraps the adapter and asks the ad SDK for ads, which show once they arrive. */
    public void d(BaseAdapter adapter) {
        c_4 = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
        m.j.load(new Consumer<List<c_2>>() {
            @Override
            public void accept(List<c_2> served) {
                for (c_2 ad : served) {
                    if (fetched.size() < f.c) fetched.add(ad);
                }
                notifyDataSetChanged();
            }
        });
    }

    /** The number of ads fetched. */
    public int c() {
        return fetched.size();
    }

    private boolean isAd(int position) {
        return f.isAd(position, c(), c_4.getCount());
    }

    private int row(int position) {
        return f.e(position, c(), c_4.getCount());
    }

    @Override
    public int getCount() {
        return c_4.getCount() + f.shown(c(), c_4.getCount());
    }

    @Override
    public Object getItem(int position) {
        return isAd(position) ? fetched.get(f.adIndex(position)) : c_4.getItem(row(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return c_4.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? c_4.getViewTypeCount() : c_4.getItemViewType(row(position));
    }

    /** An ad row takes its own taps, so the list's item listener gets only the wrapped rows. */
    @Override
    public boolean isEnabled(int position) {
        return !isAd(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isAd(position)) return c_4.getView(row(position), convertView, parent);
        e_2 adView = convertView instanceof e_2 ? (e_2) convertView : binder.inflateView(parent);
        binder.bind(adView, fetched.get(f.adIndex(position)));
        return adView;
    }
}
