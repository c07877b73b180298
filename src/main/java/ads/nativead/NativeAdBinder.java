package ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

/**
 * Base for binders that inflate a native ad layout and fill it from an ad; subclasses must set
 * layoutResId before inflateView is called.
 */
public abstract class NativeAdBinder {
    public int layoutResId;

    public NativeAdView inflateView(ViewGroup root) {
        if (root == null) {
            throw new IllegalArgumentException("root should be not null");
        }
        LayoutInflater inflater = (LayoutInflater) root.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing root with attachToRoot false keeps the layout params from root without adding
        // the view to it; the layout's top element must be a NativeAdView or the cast throws.
        return (NativeAdView) inflater.inflate(layoutResId, root, false);
    }

    public abstract void bind(NativeAdView adView, NativeAd nativeAd);
}
