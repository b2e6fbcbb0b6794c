/*
 * ViewPager placed inside a ConsecutiveScrollerLayout, which it serves through
 * IConsecutiveScroller by reporting its page views. When the pager is itself a consecutive child,
 * each page added has its own scrolling switched off so the outer layout drives vertical scroll.
 * The noScroll flag blocks user swipes between pages, and adjustHeight shrinks the measured height
 * when the pager is the outer layout's last child.
 */
package cool.dalrora.box.ui.widget.consecutive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.IConsecutiveScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 可联动的 无滚动 viewPager
 *
 */
public class NoScrollConsecutiveViewPager extends ViewPager implements IConsecutiveScroller {

    // 调整高度
    private int adjustHeight;

    /**
     * When true, touch events are neither intercepted nor handled and horizontal scroll is
     * reported as impossible; setCurrentItem still changes pages.
     */
    private boolean noScroll = false;

    public NoScrollConsecutiveViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollConsecutiveViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void disableScrolling(View view){
        view.setVerticalScrollBarEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
        view.setOverScrollMode(ViewGroup.OVER_SCROLL_NEVER);
        ViewCompat.setNestedScrollingEnabled(view, false);
    }

    private boolean isLastChild() {
        ViewParent parentView = getParent();
        return parentView instanceof ConsecutiveScrollerLayout
                && (((ConsecutiveScrollerLayout) parentView).indexOfChild(this)
                == ((ConsecutiveScrollerLayout) parentView).getChildCount() - 1);
    }

    /**
     * True for a view whose layout params are not ConsecutiveScrollerLayout params, for example
     * under another parent; false only for a null view or for params with isConsecutive off.
     */
    static boolean isConsecutiveScrollerChild(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ConsecutiveScrollerLayout.LayoutParams) {
                return ((ConsecutiveScrollerLayout.LayoutParams) layoutParams).isConsecutive;
            }
            return true;
        }
        return false;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Runs after super.addView so the child is already attached; the check is made on this
        // pager, not the child, so a pager with isConsecutive false leaves its pages untouched.
        super.addView(child, index, params);

        if (isConsecutiveScrollerChild(this)) {
            disableScrolling(child);
            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setClipToPadding(false);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if(noScroll){
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    public int getAdjustHeight() {
        return adjustHeight;
    }

    @Override
    public View getCurrentScrollerView() {
        // Picks the page whose left edge sits at the visible start: with padding 0, width 1080 and
        // page 2 shown, scrollX is 2160 and the child at x 2160 matches. The comparison is exact,
        // so mid-swipe no child may match and the pager itself is returned.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getX() == (getScrollX() + getPaddingLeft())) {
                return view;
            }
        }
        return this;
    }

    @Override
    public List<View> getScrolledViews() {
        // Every attached page is included, off-screen ones too.
        List<View> viewList = new ArrayList<>();
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                viewList.add(getChildAt(i));
            }
        }
        return viewList;
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(noScroll){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: an exact height of 2000 with adjustHeight 300 becomes an exact spec of 1700;
        // the original mode is kept.
        if (isLastChild() && adjustHeight > 0) {
            int newHeight = MeasureSpec.makeMeasureSpec(
                    getDefaultSize(0, heightMeasureSpec) - adjustHeight,
                    MeasureSpec.getMode(heightMeasureSpec));
            super.onMeasure(widthMeasureSpec, newHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(noScroll){
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setAdjustHeight(int adjustHeight) {
        // Equal values skip a needless layout pass; the new height takes effect in the next
        // onMeasure.
        if (this.adjustHeight != adjustHeight) {
            this.adjustHeight = adjustHeight;
            requestLayout();
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
