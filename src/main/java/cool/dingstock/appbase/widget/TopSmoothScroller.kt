/*
 * A smooth scroller that ends with the target item aligned to the start edge, both horizontally
 * and vertically, rather than at the nearest edge.
 */
package cool.dingstock.appbase.widget

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
