/*
 * Shows a horizontal pager of rounded, centre-cropped images with a "current/total" counter, and
 * reports image taps to a listener. initView inflates the layout once and installs a page
 * listener. setData builds one image view per URL and installs a new CommonBannerAdapter. The page
 * listener, the click handlers and updatePageText all share currentPage, which holds the real page
 * index. setData must have run with a non-empty list before a page is selected, since the listener
 * divides by the number of pages.
 */
package cool.dingstock.circle.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.banner.CommonBannerAdapter;
import cool.dingstock.circle.R;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicPager extends RelativeLayout {
    private ViewPager viewPager;
    private TextView pageText;
    /**
     * Holds the views handed to the adapter; it is rebuilt by each non-empty setData call, and its
     * size is the total shown in the counter.
     */
    private List<View> pageViews;
    /**
     * Holds the real page index from 0 to size-1; it feeds both the counter text and the index
     * reported on tap.
     */
    private int currentPage;
    private ItemClickListener listener;

    public DynamicPager(Context context) {
        this(context, null);
    }

    public DynamicPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The view is inflated without attaching so the parent's layout params still apply, then
        // it is added explicitly just below.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.circle_view_dynamic_page, this, false);
        viewPager = root.findViewById(R.id.circle_view_dynamic_page_vp);
        pageText = root.findViewById(R.id.circle_view_dynamic_page_txt);
        addView(root);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Map the (possibly looping) pager position back onto the real page index
                int currentIndex = position % pageViews.size();
                // Java's % keeps the sign of the left operand, so a negative position gives a
                // negative remainder; with 3 pages, -1 % 3 = -1, and adding 3 gives page 2.
                if (currentIndex < 0) {
                    currentIndex += pageViews.size();
                }
                currentPage = currentIndex;
                updatePageText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public void setMListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> images) {
        // A null or empty list returns early and leaves the previous pages and counter unchanged.
        if (ListUtils.isEmpty(images)) {
            return;
        }

        pageViews = new ArrayList<>();
        for (String image : images) {
            SimpleImageView view = new SimpleImageView(getContext());
            ImageLoader.load(image).roundCorner(12.0F).centerCrop().into(view);
            pageViews.add(view);
            // The handler reads currentPage when it is tapped rather than capturing the loop
            // index, so it reports whichever page is selected at that moment.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(currentPage);
                }

            });
        }
        // The index is reset for the new data so the counter starts at "1/n".
        currentPage = 0;
        viewPager.setAdapter(new CommonBannerAdapter(pageViews));
        updatePageText();
    }

    private void updatePageText() {
        // The index is shown one-based; currentPage 0 with 5 pages shows "1/5".
        pageText.setText((currentPage + 1) + "/" + pageViews.size());
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }
}
