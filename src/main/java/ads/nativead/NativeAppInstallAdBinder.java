/*
 * Fills an inflated NativeAppInstallAdView from a NativeAppInstallAd, then hands the ad to the
 * view. The view and ad pass through three stages: a null check, a type check, and lookups of
 * child views by ViewIds constants. Each lookup writes one asset (headline, body, logo, call to
 * action, store, price, first image) into its view and registers that view with the ad view. bind
 * expects the view returned by the inherited inflateView, or any view holding the same ids with
 * matching widget types. A missing id gives a null view, and the first call on it throws
 * NullPointerException.
 */
package ads.nativead;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.NativeAppInstallAdImpl;

import java.util.List;

public class NativeAppInstallAdBinder extends NativeAdBinder {
    public NativeAppInstallAdBinder(int layoutId) {
        super();
        // The id goes into the inherited layoutResId field, which inflateView reads, so one binder
        // instance always inflates this same layout.
        this.layoutResId = layoutId;
    }

    @Override
    public void bind(NativeAdView nativeAdView, NativeAd ad) {
        // A null view or null ad makes bind return quietly instead of throwing, so a caller can
        // pass an unloaded ad without guarding.
        if (nativeAdView == null || ad == null) {
            return;
        }
        // Either a wrong ad type or a wrong view type throws a ClassCastException with no message.
        // All binding happens in the else branch.
        if (!(ad instanceof NativeAppInstallAd) || !(nativeAdView instanceof NativeAppInstallAdView)) {
            throw new ClassCastException();
        } else {
            NativeAppInstallAd adApp = (NativeAppInstallAd) ad;
            NativeAppInstallAdView adView = (NativeAppInstallAdView) nativeAdView;

            TextView tvHeader = (TextView) adView.findViewById(ViewIds.tvHeader);
            tvHeader.setText(adApp.getHeadline());
            // Each asset view is filled first and then registered, so the ad view knows which
            // child shows the headline.
            adView.setHeadlineView(tvHeader);

            TextView tvDescription = (TextView) adView.findViewById(ViewIds.tvDescription);
            tvDescription.setText(adApp.getBody());
            adView.setBodyView(tvDescription);

            ImageView ivLogo = (ImageView) adView.findViewById(ViewIds.ivLogo);
            // The cast to NativeAppInstallAdImpl assumes every NativeAppInstallAd reaching here is
            // that implementation; any other NativeAppInstallAd subclass fails at this line, not at
            // the check above.
            NativeAppInstallAdImpl adImpl = (NativeAppInstallAdImpl) adApp;
            NativeAdImageImpl logo = adImpl.logo;
            // With no logo the icon view is cleared, so a reused view shows no earlier ad's logo.
            if (logo != null) {
                ivLogo.setImageDrawable(logo.drawable);
            } else {
                ivLogo.setImageDrawable(null);
            }
            adView.setIconView(ivLogo);

            // The call to action is read through remoteAd, which can throw RemoteException. In
            // that case the error is logged and the button gets null text, so it shows empty
            // instead of failing the whole bind.
            Button btn = (Button) adView.findViewById(ViewIds.btnAction);
            String callToAction;
            try {
                callToAction = adImpl.remoteAd.getCallToAction();
            } catch (RemoteException e) {
                AdLog.error("", e);
                callToAction = null;
            }
            btn.setText(callToAction);
            adView.setCallToActionView(btn);

            TextView tvStore = (TextView) adView.findViewById(ViewIds.tvStore);
            tvStore.setText(adApp.getStore());
            adView.setStoreView(tvStore);

            TextView tvPrice = (TextView) adView.findViewById(ViewIds.tvPrice);
            tvPrice.setText(adApp.getPrice());
            adView.setPriceView(tvPrice);

            ImageView ivImage = (ImageView) adView.findViewById(ViewIds.ivImage);
            List<NativeAd.Image> images = adImpl.images;
            // Only the first image is shown, and the cast assumes it is a NativeAdImageImpl. With
            // a null or empty list the view is set GONE, so it takes no layout space. For example,
            // a list of three images shows images.get(0) and ignores the other two.
            if (images != null && images.size() > 0) {
                ivImage.setImageDrawable(((NativeAdImageImpl) adImpl.images.get(0)).drawable);
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.GONE);
            }
            adView.setImageView(ivImage);

            // The ad is handed over last, once every asset view above is registered with adView.
            adView.setNativeAd(adApp);
        }
    }
}
