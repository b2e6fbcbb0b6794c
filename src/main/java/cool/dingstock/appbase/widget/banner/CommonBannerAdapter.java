/*
 * Each page is one of the given views, copied into the adapter's own list at construction.
 * instantiateItem moves that view into the pager container and returns the view itself as the page
 * key, which is why isViewFromObject compares identity. destroyItem only takes it out of the
 * container, so the view stays in the list and is reused when the page comes back.
 */
package cool.dingstock.appbase.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter over ready-made page views, one page each.
 */
public class CommonBannerAdapter extends PagerAdapter {

    private final List<View> views = new ArrayList<>();

    public CommonBannerAdapter(List<View> views) {
        if (views != null) {
            this.views.addAll(views);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent, and addView throws if it is still attached elsewhere,
        // so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
