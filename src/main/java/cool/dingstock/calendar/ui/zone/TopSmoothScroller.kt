/*
 * Smooth scroller that finishes each scroll with the target item aligned to the start edge, both
 * vertically and horizontally.
 */
package cool.dingstock.calendar.ui.zone

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
