package com.google.android.gms.ads.formats;

/**
 * Stand-in for the ad SDK's app-install ad.
 */
public abstract class NativeAppInstallAd extends NativeAd {
    /** The headline. */
    public abstract CharSequence getHeadline();

    /** The body text. */
    public abstract CharSequence getBody();

    /** The store. */
    public abstract CharSequence getStore();

    /** The price. */
    public abstract CharSequence getPrice();
}
