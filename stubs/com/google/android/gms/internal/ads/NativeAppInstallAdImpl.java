package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.List;

/**
 * Stand-in for the ad SDK's app-install ad as served: its texts, images and logo, and the remote
 * ad that is asked for the call to action.
 */
public class NativeAppInstallAdImpl extends NativeAppInstallAd {
    /** The remote ad. */
    public final Remote remoteAd;
    /** The images. */
    public final List<NativeAd.Image> images;
    /** The logo. */
    public final NativeAdImageImpl logo;
    private final String headline;
    private final String body;
    private final String store;
    private final String price;

    /** The served ad across the process boundary. */
    public interface Remote {
        /** The call to action. */
        String getCallToAction() throws RemoteException;
    }

    public NativeAppInstallAdImpl(String headline, String body, String store, String price,
                                  Remote remote, List<NativeAd.Image> images, NativeAdImageImpl logo) {
        this.headline = headline;
        this.body = body;
        this.store = store;
        this.price = price;
        this.remoteAd = remote;
        this.images = images;
        this.logo = logo;
    }

    @Override
    public CharSequence getHeadline() {
        return headline;
    }

    @Override
    public CharSequence getBody() {
        return body;
    }

    @Override
    public CharSequence getStore() {
        return store;
    }

    @Override
    public CharSequence getPrice() {
        return price;
    }
}
