package ads.nativead;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.f.b.b.a.t.c_2;
import c.f.b.b.a.t.e_2;
import c.f.b.b.a.t.g;
import c.f.b.b.g.a.c3;
import c.f.b.b.g.a.n2;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

/**
 * Binds an app-install native ad into a NativeAppInstallAdView inflated from the layout resource
 * given to the constructor.
 */
public class NativeAppInstallAdBinder extends NativeAdBinder {
    public NativeAppInstallAdBinder(int layoutId) {
        super();
        this.layoutResId = layoutId;
    }

    @Override
    public void bind(e_2 nativeAdView, c_2 ad) {
        // A null view or ad is ignored rather than reported, so binding before either is ready
        // does nothing.
        if (nativeAdView == null || ad == null) {
            return;
        }
        // Any other ad or view type is rejected with a ClassCastException before a single view is
        // touched, so a mismatch never leaves a half-bound layout.
        if (!(ad instanceof g) || !(nativeAdView instanceof NativeAppInstallAdView)) {
            throw new ClassCastException();
        } else {
            g adApp = (g) ad;
            NativeAppInstallAdView adView = (NativeAppInstallAdView) nativeAdView;

            TextView tvHeader = (TextView) adView.findViewById(ViewIds.tvHeader);
            tvHeader.setText(adApp.c());
            adView.setHeadlineView(tvHeader);

            TextView tvDescription = (TextView) adView.findViewById(ViewIds.tvDescription);
            tvDescription.setText(adApp.b());
            adView.setBodyView(tvDescription);

            ImageView ivLogo = (ImageView) adView.findViewById(ViewIds.ivLogo);
            // The cast to c3 assumes every g reaching here is that implementation; any other g
            // subclass fails at this line, not at the check above.
            c3 adImpl = (c3) adApp;
            n2 logo = adImpl.c_4;
            // With no logo the icon view is cleared, so a reused view shows no earlier ad's logo.
            if (logo != null) {
                ivLogo.setImageDrawable(logo.b);
            } else {
                ivLogo.setImageDrawable(null);
            }
            adView.setIconView(ivLogo);

            Button btn = (Button) adView.findViewById(ViewIds.btnAction);
            String callToAction;
            // The call-to-action text comes over a remote call that can fail; the failure is
            // logged and the button gets null text instead of aborting the bind.
            try {
                callToAction = adImpl.a.h();
            } catch (RemoteException e) {
                c.f.b.b.c.q.e_2.L2("", e);
                callToAction = null;
            }
            btn.setText(callToAction);
            adView.setCallToActionView(btn);

            TextView tvStore = (TextView) adView.findViewById(ViewIds.tvStore);
            tvStore.setText(adApp.f());
            adView.setStoreView(tvStore);

            TextView tvPrice = (TextView) adView.findViewById(ViewIds.tvPrice);
            tvPrice.setText(adApp.d());
            adView.setPriceView(tvPrice);

            ImageView ivImage = (ImageView) adView.findViewById(ViewIds.ivImage);
            List<c_2.b_2> images = adImpl.b;
            // Only the first image is shown; an absent or empty list hides the view with GONE so
            // it takes no layout space.
            if (images != null && images.size() > 0) {
                ivImage.setImageDrawable(((n2) adImpl.b.get(0)).b);
                ivImage.setVisibility(View.VISIBLE);
            } else {
                ivImage.setVisibility(View.GONE);
            }
            adView.setImageView(ivImage);

            // Set last, after every asset view has been registered with the ad view.
            adView.setNativeAd(adApp);
        }
    }
}
