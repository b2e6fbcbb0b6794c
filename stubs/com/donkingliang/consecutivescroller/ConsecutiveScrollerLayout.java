/*
 * Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller): a vertical layout
 * whose children scroll as one continuous list. Children are stacked top to bottom; a scrolling
 * child (RecyclerView, ScrollView, an IConsecutiveScroller...) is at most as tall as the layout.
 * A vertical drag or fling first moves the layout until a child's top reaches the layout's top,
 * then scrolls that child's own content to its end, then moves the layout on to the next child;
 * upwards the same in reverse. Children whose LayoutParams have isConsecutive false are moved
 * past but never scrolled inside.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

public class ConsecutiveScrollerLayout extends ViewGroup {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public static class LayoutParams extends MarginLayoutParams {
        /** Whether the child's own content takes part in the continuous scrolling. */
        public boolean isConsecutive = true;

        /**
         * This constructor does not read isConsecutive from the XML attributes, so it stays true
         * unless code sets it. The library's LayoutParams reads it from layout_isConsecutive.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollChangeListener onVerticalScrollChangeListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentHeight;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int lastFlingY;
    private int lastReportedOffset;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(false);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        onVerticalScrollChangeListener = listener;
    }

    public int getScrollState() {
        return scrollState;
    }

    // ---- layout params ----

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- measure and layout ----

    private static boolean isScrollingChild(View child) {
        return child instanceof IConsecutiveScroller || child instanceof ScrollingView
                || child instanceof ScrollView || child instanceof AbsListView || child instanceof WebView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int maxWidth = 0;
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int room = Math.max(0, available - lp.topMargin - lp.bottomMargin);
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY);
            } else if (isScrollingChild(child)) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : heightMode == MeasureSpec.AT_MOST ? Math.min(total, MeasureSpec.getSize(heightMeasureSpec)) : total;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int top = y + lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            y = top + child.getMeasuredHeight() + lp.bottomMargin;
        }
        contentHeight = y + getPaddingBottom();
        if (getScrollY() > maxOwnScroll()) {
            scrollTo(0, maxOwnScroll());
        }
        reportScroll();
    }

    private int maxOwnScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    // ---- scrolling children ----

    private View scrolledView(View child) {
        if (child instanceof IConsecutiveScroller) {
            View view = ((IConsecutiveScroller) child).getCurrentScrollerView();
            return view == null ? child : view;
        }
        return child;
    }

    private boolean canScrollInside(View child, int direction) {
        if (child == null || child.getVisibility() == GONE) return false;
        if (!((LayoutParams) child.getLayoutParams()).isConsecutive) return false;
        return scrolledView(child).canScrollVertically(direction);
    }

    private static int innerOffset(View view) {
        if (view instanceof RecyclerView) return ((RecyclerView) view).computeVerticalScrollOffset();
        return view.getScrollY();
    }

    /** Scrolls a child's content by dy and returns how much it moved. */
    private int scrollInside(View child, int dy) {
        View view = scrolledView(child);
        int before = innerOffset(view);
        if (view instanceof AbsListView) {
            // A list keeps no public offset; the next round asks it again whether it can scroll.
            ((AbsListView) view).scrollListBy(dy);
            return dy;
        }
        view.scrollBy(0, dy);
        return innerOffset(view) - before;
    }

    /** The child whose span holds the given content position of the layout's top edge. */
    private View childAtTop(int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (y >= child.getTop() && y < child.getBottom()) return child;
        }
        return null;
    }

    /** Moves the content by dy (positive: towards the end); returns the distance used. */
    private int dispatchScroll(int dy) {
        int used = 0;
        for (int guard = 0; dy != 0 && guard < 64; guard++) {
            int scrollY = getScrollY();
            View top = childAtTop(scrollY);
            int step;
            if (dy > 0) {
                if (top != null && top.getTop() == scrollY && canScrollInside(top, 1)) {
                    step = scrollInside(top, dy);
                } else {
                    // Move the layout until the next child's top reaches the top edge.
                    int limit = maxOwnScroll();
                    int nextStop = limit;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (child.getVisibility() != GONE && child.getTop() > scrollY) {
                            nextStop = Math.min(limit, child.getTop());
                            break;
                        }
                    }
                    step = Math.min(dy, Math.max(0, nextStop - scrollY));
                    scrollTo(0, scrollY + step);
                }
            } else {
                if (top != null && top.getTop() == scrollY && canScrollInside(top, -1)) {
                    step = scrollInside(top, dy);
                } else {
                    View above = childAtTop(scrollY - 1);
                    int stop = above == null ? 0 : Math.max(0, above.getTop());
                    step = Math.max(dy, -(scrollY - stop));
                    scrollTo(0, scrollY + step);
                }
            }
            if (step == 0) break;
            used += step;
            dy -= step;
        }
        reportScroll();
        return used;
    }

    /** How far the content has scrolled in total: the layout's own scroll plus its children's. */
    public int getOwnScrollY() {
        int offset = getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !((LayoutParams) child.getLayoutParams()).isConsecutive) continue;
            offset += innerOffset(scrolledView(child));
        }
        return offset;
    }

    private void reportScroll() {
        int offset = getOwnScrollY();
        if (offset != lastReportedOffset) {
            int old = lastReportedOffset;
            lastReportedOffset = offset;
            if (onVerticalScrollChangeListener != null) {
                onVerticalScrollChangeListener.onScrollChange(this, offset, old, scrollState);
            }
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        if (onVerticalScrollChangeListener != null) {
            onVerticalScrollChangeListener.onScrollChange(this, lastReportedOffset, lastReportedOffset, state);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxOwnScroll())));
    }

    private static void scrollContentToStart(View view) {
        for (int guard = 0; guard < 200 && view.canScrollVertically(-1); guard++) {
            view.scrollBy(0, -Math.max(1, view.getHeight()));
        }
    }

    private static void scrollContentToEnd(View view) {
        for (int guard = 0; guard < 200 && view.canScrollVertically(1); guard++) {
            view.scrollBy(0, Math.max(1, view.getHeight()));
        }
    }

    /** Brings view's top to the top of the layout. */
    public void scrollToChild(View view) {
        scrollToChildWithOffset(view, 0);
    }

    /**
     * Brings view's top to offset px below the top of the layout: children above it are scrolled
     * to their ends and it and those below to their starts.
     */
    public void scrollToChildWithOffset(View view, int offset) {
        int index = indexOfChild(view);
        if (index < 0) return;
        scroller.abortAnimation();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !((LayoutParams) child.getLayoutParams()).isConsecutive) continue;
            if (i < index) {
                scrollContentToEnd(scrolledView(child));
            } else {
                scrollContentToStart(scrolledView(child));
            }
        }
        scrollTo(0, view.getTop() - offset);
        reportScroll();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dy > touchSlop && dy > dx && canScrollVertically(ev.getY() < downY ? 1 : -1)) {
                    dragging = true;
                    lastY = ev.getY();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    int delta = (int) (lastY - ev.getY());
                    if (delta != 0) {
                        dispatchScroll(delta);
                        lastY -= delta;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        lastFlingY = 0;
                        scroller.fling(0, 0, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                        setScrollState(SCROLL_STATE_SETTLING);
                        postInvalidateOnAnimation();
                    } else {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastFlingY;
            lastFlingY = y;
            if (delta != 0 && dispatchScroll(delta) == 0) {
                scroller.abortAnimation();
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0) {
            if (getScrollY() < maxOwnScroll()) return true;
        } else if (getScrollY() > 0) {
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollInside(getChildAt(i), direction)) return true;
        }
        return false;
    }
}
