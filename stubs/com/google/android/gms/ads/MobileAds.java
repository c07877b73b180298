package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK, which is not rebuilt here. It never serves an ad by itself: it serves
 * only the ads that a test puts in {@link #ads}, to every ad request.
 */
public final class MobileAds {
    public static final MobileAds instance = new MobileAds();

    /** The ads that the stand-in serves; empty unless a test fills it. */
    public final List<NativeAd> ads = new ArrayList<>();

    /** Starts the SDK for the app; the stand-in needs nothing for it. */
    public void initialize(Context context, String appId) {
    }

    /** Hands the served ads to the receiver later on the main thread, as an ad load ends. */
    public void load(final Consumer<List<NativeAd>> receiver) {
        final List<NativeAd> served = new ArrayList<>(ads);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receiver.accept(served);
            }
        });
    }
}
