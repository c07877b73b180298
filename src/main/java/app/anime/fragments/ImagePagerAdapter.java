/*
 * Supplies a ViewPager with one page for each layout resource id in resIds. Each page is inflated
 * when the pager asks for it and removed when the pager releases it. The page view is also its own
 * key, which is why isViewFromObject compares by identity.
 */
package app.anime.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {
    public int[] resIds;
    public Context context;
    public LayoutInflater inflater;

    public ImagePagerAdapter(int[] resIds, Context context) {
        this.resIds = resIds;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return resIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false, so the view comes back unattached. The next line adds it, and
        // destroyItem later removes that same view.
        View page = inflater.inflate(resIds[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
