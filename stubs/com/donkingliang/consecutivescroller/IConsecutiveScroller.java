/*
 * Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller): a child of
 * ConsecutiveScrollerLayout that is not itself the view that scrolls tells the layout which of
 * its views does.
 */
package com.donkingliang.consecutivescroller;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {
    /** The view that scrolls now, e.g. the current page's list. */
    View getCurrentScrollerView();

    /** Every view that can scroll inside this child. */
    List<View> getScrolledViews();
}
