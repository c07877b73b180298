package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * Stand-in for the ad SDK's image of a served ad.
 */
public class NativeAdImageImpl extends NativeAd.Image {
    public final Drawable drawable;

    public NativeAdImageImpl(Drawable drawable) {
        this.drawable = drawable;
    }
}
