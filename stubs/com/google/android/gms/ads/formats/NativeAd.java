package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad SDK's native ad.
 */
public abstract class NativeAd {
    /** Stand-in for a native ad's image. */
    public abstract static class Image {
    }
}
