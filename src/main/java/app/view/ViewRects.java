/*
 * Computes where a view sits inside one of its ancestors by climbing the view tree from the child
 * and adding up each level's hit-rect offset. The climb stops at the given parent or at the
 * Activity's decor view. It leaves out the offset of NoSaveStateFrameLayout levels and skips the
 * level directly under a ViewPager. The child's measured size then gives the right and bottom
 * edges.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewRects {

    /**
     * 累加偏移时需要跳过的布局类名。
     */
    public static final String FRAME_LAYOUT_TAG = "NoSaveStateFrameLayout";

    /**
     * Example: a child at left 10 inside a layout at left 20 inside the parent gives left 30. With
     * a measured width of 50 the right edge is 80. If the climb reaches a view with no parent
     * first, IllegalArgumentException is thrown.
     */
    public static Rect getRelativeRect(View parent, View child) {
        if (child == null || parent == null) {
            throw new IllegalArgumentException("parent and child can not be null .");
        }
        final View tmp = child;
        Context context = tmp.getContext();
        // root stays null when the context is not an Activity, so then only reaching parent ends
        // the loop.
        View root = null;
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            root = a.getWindow().getDecorView();
        }

        Rect rect = new Rect();
        Rect childRect = new Rect();
        //如果传进来的两个View相等的话就直接取hitRect加上就OK.
        if (child == parent) {
            // The hit rect is relative to the child's own parent, so the result here is not
            // zero-based.
            child.getHitRect(rect);
            return rect;
        }
        View view = child;
        while (true) {
            //如果view 和rootView 已经相等的话，就直接返回。
            if (view == root) {
                break;
            }
            //如果view和parentView 已经相等的话，就直接返回。
            if (view == parent) {
                break;
            }
            //获取childRect 的Rect值。
            view.getHitRect(childRect);
            //NoSaveStateFrameLayout 自身的偏移不累加
            if (!view.getClass().getSimpleName().equals(FRAME_LAYOUT_TAG)) {
                rect.left += childRect.left;
                rect.top += childRect.top;
            }
            //获取parent然后赋值给view。
            view = (View) view.getParent();
            if (view == null) {
                throw new IllegalArgumentException("the view is not showing in the window!");
            }

            if (view.getParent() != null) {
                //父布局是 ViewPager 时直接跳过这一层
                if (view.getParent() instanceof ViewPager) {
                    // Jumps straight to the ViewPager, so the page view under it never adds its
                    // own offset. The next pass adds the ViewPager's offset.
                    view = (View) view.getParent();
                }
            }
        }

        // Uses the measured size, not the hit-rect size, for the width and height.
        rect.right = rect.left + child.getMeasuredWidth();
        rect.bottom = rect.top + child.getMeasuredHeight();

        return rect;
    }

}
