/*
 * Spaces the cells of a RecyclerView laid out by a GridLayoutManager according to each item's span
 * size: single-span cells get padding on every side, and three-span rows get none.
 */
package cool.dingstock.monitor.adapter.decoration

import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cool.dingstock.lib_base.util.SizeUtils

class MonitorChannelDecoration : RecyclerView.ItemDecoration() {


    val verticalSpacing = SizeUtils.dpToPx(8f)
    val horizontalSpacing = SizeUtils.dpToPx(5f)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast makes a GridLayoutManager a precondition; any other layout manager throws
        // ClassCastException.
        val manager = parent.layoutManager as GridLayoutManager
        val itemPosition = parent.getChildAdapterPosition(view)
        // Span sizes other than 1 and 3 leave outRect as passed in; with 5dp on each side, two
        // neighbouring single-span cells end up 10dp apart horizontally.
        when (manager.spanSizeLookup.getSpanSize(itemPosition)) {
            1 -> {
                outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
            }
            3 -> {
                outRect.set(0, 0, 0, 0)
                Log.e("decoration", "noDrawCount" + 1)
            }
        }
    }

}
