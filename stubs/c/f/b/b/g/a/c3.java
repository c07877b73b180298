package c.f.b.b.g.a;

import android.os.RemoteException;

import c.f.b.b.a.t.c_2;
import c.f.b.b.a.t.g;

import java.util.List;

/**
 * Stand-in for the ad SDK's app-install ad as served: its texts, images and logo, and the remote
 * ad that is asked for the call to action.
 */
public class c3 extends g {
    /** The remote ad. */
    public final Remote a;
    /** The images. */
    public final List<c_2.b_2> b;
    /** The logo. */
    public final n2 c_4;
    private final String headline;
    private final String body;
    private final String store;
    private final String price;

    /** The served ad across the process boundary. */
    public interface Remote {
        /** The call to action. */
        String h() throws RemoteException;
    }

    public c3(String headline, String body, String store, String price, Remote remote,
              List<c_2.b_2> images, n2 logo) {
        this.headline = headline;
        this.body = body;
        this.store = store;
        this.price = price;
        this.a = remote;
        this.b = images;
        this.c_4 = logo;
    }

    @Override
    public CharSequence c() {
        return headline;
    }

    @Override
    public CharSequence b() {
        return body;
    }

    @Override
    public CharSequence f() {
        return store;
    }

    @Override
    public CharSequence d() {
        return price;
    }
}
