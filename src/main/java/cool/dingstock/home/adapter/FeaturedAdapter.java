/*
 * Pages a fixed list of prebuilt views through a ViewPager, with each page key being the view
 * itself. instantiateItem moves a view from any old parent into the pager's container, and
 * destroyItem removes it again. Returning POSITION_NONE makes the pager rebuild every page
 * whenever it is told the data changed.
 */
package cool.dingstock.home.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cool.dingstock.lib_base.util.ListUtils;

import java.util.List;

public class FeaturedAdapter extends PagerAdapter {

    private List<View> views;

    public FeaturedAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {

        // An empty list reports zero pages, so the pager shows nothing instead of indexing into
        // the list.
        if (ListUtils.isEmpty(views)) {
            return 0;
        }
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = views.get(position);
        ViewParent viewParent = view.getParent();
        // A view can still be attached to an earlier container, and addView throws if the child
        // already has a parent, so the view is detached first.
        if (viewParent != null) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(view);
        }
        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view object, so plain identity is the match.
        return view == object;
    }
}
