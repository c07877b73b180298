package com.clockbyte.admobadapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ads.nativead.NativeAppInstallAdBinder;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the list-adapter wrapper library: shows the wrapped adapter's rows with an ad row for
 * each ad that the ad SDK hands it, placed by the rule {@link #adapterCalculator}, and draws each
 * ad row with NativeAppInstallAdBinder.
 */
public class AdmobAdapterWrapper extends BaseAdapter {
    /** The wrapped adapter. */
    public BaseAdapter adapter;
    /** Where the ads go. */
    public final AdmobAdapterCalculator adapterCalculator = new AdmobAdapterCalculator();

    private final List<NativeAd> fetched = new ArrayList<>();
    private final NativeAppInstallAdBinder binder =
            new NativeAppInstallAdBinder(ads.nativead.R.layout.native_app_install_ad);

    /** The ad SDK's stand-in serves the same ads to every ad unit. */
    public AdmobAdapterWrapper(Context context, String adUnitId) {
    }

    /** Wraps the adapter and asks the ad SDK for ads, which show once they arrive. */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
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
        MobileAds.instance.load(new Consumer<List<NativeAd>>() {
            @Override
            public void accept(List<NativeAd> served) {
                for (NativeAd ad : served) {
                    if (fetched.size() < adapterCalculator.limitOfAds) fetched.add(ad);
                }
                notifyDataSetChanged();
            }
        });
    }

    /** The number of ads fetched. */
    public int getFetchedAdsCount() {
        return fetched.size();
    }

    private boolean isAd(int position) {
        return adapterCalculator.isAd(position, getFetchedAdsCount(), adapter.getCount());
    }

    private int row(int position) {
        return adapterCalculator.getOriginalContentPosition(position, getFetchedAdsCount(),
                adapter.getCount());
    }

    @Override
    public int getCount() {
        return adapter.getCount()
                + adapterCalculator.getAdsCountToPublish(getFetchedAdsCount(), adapter.getCount());
    }

    @Override
    public Object getItem(int position) {
        return isAd(position)
                ? fetched.get(adapterCalculator.getAdIndex(position)) : adapter.getItem(row(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? adapter.getViewTypeCount() : adapter.getItemViewType(row(position));
    }

    /** An ad row takes its own taps, so the list's item listener gets only the wrapped rows. */
    @Override
    public boolean isEnabled(int position) {
        return !isAd(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isAd(position)) return adapter.getView(row(position), convertView, parent);
        NativeAdView adView = convertView instanceof NativeAdView
                ? (NativeAdView) convertView : binder.inflateView(parent);
        binder.bind(adView, fetched.get(adapterCalculator.getAdIndex(position)));
        return adView;
    }
}
