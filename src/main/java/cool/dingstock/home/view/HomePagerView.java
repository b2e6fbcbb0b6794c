/*
 * Shows a swipeable set of images, with an "index/total" counter over them. setData builds one
 * rounded, center-cropped image view per URL and gives them to the pager through CommonVPAdapter.
 * The page-change listener keeps currentPage and the counter in step with swipes. Tapping any
 * image reports currentPage to the registered OnPageClickListener.
 */
package cool.dingstock.home.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.dingstock.appbase.adapter.CommonVPAdapter;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePagerView extends RelativeLayout {

    /**
     * Null until the first setData with a non-empty list; onPageSelected and updatePageText both
     * read its size.
     */
    private List<View> pageViews;
    private ViewPager viewPager;
    private TextView indexText;
    /**
     * Zero-based index of the visible page; the counter shows it plus one.
     */
    private int currentPage;
    private HomePagerView.OnPageClickListener listener;

    public HomePagerView(Context context) {
        this(context, null);
    }

    public HomePagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_view_page, this, false);
        viewPager = view.findViewById(R.id.home_view_page_vp);
        indexText = view.findViewById(R.id.home_view_page_txt);
        this.addView(view);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps any position into 0..size-1. Java's % keeps the sign of the left operand,
                // hence the correction: with 3 pages, position 7 gives 1, and position -1 gives
                // -1, then 2.
                position = position % pageViews.size();
                if (position < 0) {
                    position = position + pageViews.size();
                }
                currentPage = position;
                updatePageText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setMListener(HomePagerView.OnPageClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> datas) {
        // A null or empty list returns early and leaves the previous pages and counter as they
        // were.
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        pageViews = new ArrayList<>();
        // Reset because a new adapter starts on its first page.
        currentPage = 0;
        for (String imageUrl : datas) {
            SimpleImageView imageView = new SimpleImageView(getContext());
            ImageLoader.load(imageUrl).setCornerRadius(12f)
                    .centerCrop().into(imageView);
            pageViews.add(imageView);
            // The click reports currentPage rather than the loop index. Every image shares this
            // lambda, and it reads the index of the page visible at tap time.
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPageClick(currentPage);
                }
            });
        }
        viewPager.setAdapter(new CommonVPAdapter(pageViews));
        updatePageText();
    }

    private void updatePageText() {
        // A single page hides the counter. Otherwise, for example, currentPage 0 with 3 pages
        // shows "1/3".
        if (pageViews.size() == 1) {
            indexText.setVisibility(GONE);
        } else {
            indexText.setVisibility(VISIBLE);
            indexText.setText((currentPage + 1) + "/" + pageViews.size());
        }
    }

    public interface OnPageClickListener {
        void onPageClick(int index);
    }
}
