/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview): a banner that pages its items in a
 * ViewPager2, with rounded corners, page margins, a page indicator drawn over the bottom, and
 * auto-play that turns to the next page every 3 s (back to the first after the last) while the
 * banner is attached and its lifecycle is not paused. Configure, then create(), then refreshData.
 */
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager holds exactly the adapter's items, so a swipe stops at the first and last page, and
 * auto-play jumps from the last page back to the first without animation. By default the library
 * loops endlessly in both directions.
 */
public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL_MS = 3000L;

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private int scrollDuration = 0;
    private int roundCorner;
    private boolean disallowParentInterceptDownEvent = true;
    private boolean created;
    private boolean paused;
    private boolean looping;
    private ValueAnimator pageAnimator;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            looping = false;
            if (adapter == null || adapter.getItemCount() <= 1 || paused || !isAttachedToWindow()) return;
            int next = viewPager.getCurrentItem() + 1;
            // The jump back to item 0 is instant, not an animated turn, because the adapter has no
            // extra items to scroll through.
            if (next >= adapter.getItemCount()) {
                viewPager.setCurrentItem(0, false);
            } else {
                smoothTo(next);
            }
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicatorView, params);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
                for (ViewPager2.OnPageChangeCallback c : callbacks) c.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.onPageSelected(position);
                for (ViewPager2.OnPageChangeCallback c : callbacks) c.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicatorView.onPageScrollStateChanged(state);
                for (ViewPager2.OnPageChangeCallback c : callbacks) c.onPageScrollStateChanged(state);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /** Time in ms that an automatic page turn takes; 0 uses the pager's own smooth scroll. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        scrollDuration = duration;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorView.setIndicatorStyle(style);
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        indicatorView.setSlideMode(mode);
        return this;
    }

    /** Space in px between neighbouring pages while they scroll. */
    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /** Pauses auto-play while the owner is paused and stops it when the owner is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    paused = true;
                    stopLoop();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    paused = false;
                    startLoop();
                }
            }
        });
        return this;
    }

    /** Clips the banner to rounded corners of this radius in px. */
    public BannerViewPager<T> setRoundCorner(int radius) {
        roundCorner = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicatorView.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorView.setIndicatorGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorView.setSliderHeight(height);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.setSliderColor(normalColor, checkedColor);
        return this;
    }

    /** When true, a touch on the banner keeps the parent from taking the gesture from the start. */
    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        disallowParentInterceptDownEvent = disallow;
        return this;
    }

    /** Puts the adapter in the pager; call after the settings above. */
    public void create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setPageClickListener(new BaseBannerAdapter.PageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                if (onPageClickListener != null) onPageClickListener.onPageClick(clickedView, position);
            }
        });
        viewPager.setAdapter(adapter);
        created = true;
        updateIndicator();
        startLoop();
    }

    /** Replaces the pages and shows the first one. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        if (created) {
            viewPager.setCurrentItem(0, false);
            updateIndicator();
            stopLoop();
            startLoop();
        }
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<T>() : adapter.getData();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (smoothScroll) {
            smoothTo(item);
        } else {
            viewPager.setCurrentItem(item, false);
        }
        stopLoop();
        startLoop();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        if (looping || paused || adapter == null || adapter.getItemCount() <= 1 || !created) return;
        looping = true;
        handler.postDelayed(turnPage, INTERVAL_MS);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    private void updateIndicator() {
        int size = adapter == null ? 0 : adapter.getItemCount();
        indicatorView.setPageSize(size);
        indicatorView.setVisibility(size > 1 ? VISIBLE : GONE);
        indicatorView.notifyDataChanged();
    }

    /** Scrolls to item, over scrollDuration ms when one was set. */
    private void smoothTo(final int item) {
        int width = viewPager.getWidth();
        int distance = item - viewPager.getCurrentItem();
        if (scrollDuration <= 0 || width == 0 || distance == 0 || viewPager.isFakeDragging()) {
            viewPager.setCurrentItem(item, true);
            return;
        }
        if (pageAnimator != null) pageAnimator.cancel();
        final float total = (float) width * distance;
        pageAnimator = ValueAnimator.ofFloat(0f, total);
        pageAnimator.setDuration(scrollDuration);
        pageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float dragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (viewPager.isFakeDragging()) {
                    viewPager.fakeDragBy(-(value - dragged));
                }
                dragged = value;
            }
        });
        pageAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
                if (viewPager.getCurrentItem() != item) viewPager.setCurrentItem(item, false);
            }
        });
        pageAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                if (disallowParentInterceptDownEvent && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }
}
