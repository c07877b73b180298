package app.anime.fragments;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Holds the image resource ids passed in, in the order given.
 */
public class ImagePagerAdapter extends b.b0.a.a_2 {
    public int[] resIds;
    public Context context;
    public LayoutInflater inflater;

    public ImagePagerAdapter(int[] resIds, Context context) {
        this.resIds = resIds;
        this.context = context;
        // The inflater is fetched once from the given context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
