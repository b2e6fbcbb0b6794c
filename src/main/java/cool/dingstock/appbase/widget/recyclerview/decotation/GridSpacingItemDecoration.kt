/*
 * Even gaps (spacing in px) between the cells of a grid; the column count is read from the
 * GridLayoutManager (or StaggeredGridLayoutManager) of the list. With includeEdge the outer edges
 * get the same gap.
 */
package cool.dingstock.appbase.widget.recyclerview.decotation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class GridSpacingItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val (spanCount, column) = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount to lm.spanSizeLookup.getSpanIndex(position, lm.spanCount)
            is StaggeredGridLayoutManager ->
                lm.spanCount to ((view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0)
            else -> 1 to 0
        }
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
