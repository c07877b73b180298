package ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import c.f.b.b.a.t.c_2;
import c.f.b.b.a.t.e_2;

/**
 * Base for binders that inflate a native ad layout and fill it from an ad; subclasses must set
 * layoutResId before inflateView is called.
 */
public abstract class NativeAdBinder {
    public int layoutResId;

    public e_2 inflateView(ViewGroup root) {
        if (root == null) {
            throw new IllegalArgumentException("root should be not null");
        }
        LayoutInflater inflater = (LayoutInflater) root.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing root with attachToRoot false keeps the layout params from root without adding
        // the view to it; the layout's top element must be an e_2 or the cast throws.
        return (e_2) inflater.inflate(layoutResId, root, false);
    }

    public abstract void bind(e_2 adView, c_2 nativeAd);
}
