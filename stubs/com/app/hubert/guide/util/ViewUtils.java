// Stand-in for the NewbieGuide library (com.app.hubert.guide): geometry helper.
package com.app.hubert.guide.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public class ViewUtils {
    /**
     * The child's bounds in the parent's coordinates. When the child does not sit inside the
     * parent, the bounds come from both views' positions on screen.
     */
    public static Rect getLocationInView(View parent, View child) {
        Rect result = new Rect();
        if (child == null || parent == null) {
            return result;
        }
        int left = 0;
        int top = 0;
        View current = child;
        boolean reached = false;
        while (true) {
            left += current.getLeft();
            top += current.getTop();
            ViewParent next = current.getParent();
            if (!(next instanceof View)) {
                break;
            }
            View nextView = (View) next;
            left -= nextView.getScrollX();
            top -= nextView.getScrollY();
            if (nextView == parent) {
                reached = true;
                break;
            }
            current = nextView;
        }
        if (!reached) {
            int[] childLoc = new int[2];
            int[] parentLoc = new int[2];
            child.getLocationOnScreen(childLoc);
            parent.getLocationOnScreen(parentLoc);
            left = childLoc[0] - parentLoc[0];
            top = childLoc[1] - parentLoc[1];
        }
        result.set(left, top, left + child.getWidth(), top + child.getHeight());
        return result;
    }
}
