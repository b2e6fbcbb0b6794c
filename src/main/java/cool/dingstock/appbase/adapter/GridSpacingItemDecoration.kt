/*
 * Even gaps in a grid of spanCount columns: horizontalSpacing between columns and verticalSpacing
 * between rows (both in dp); with includeEdge the outer edges get the same gaps.
 */
package cool.dingstock.appbase.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GridSpacingItemDecoration(
    private val spanCount: Int,
    horizontalSpacingDp: Int,
    verticalSpacingDp: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    private val horizontal = px(horizontalSpacingDp)
    private val vertical = px(verticalSpacingDp)

    private fun px(dp: Int): Int = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontal - column * horizontal / spanCount
            outRect.right = (column + 1) * horizontal / spanCount
            if (position < spanCount) outRect.top = vertical
            outRect.bottom = vertical
        } else {
            outRect.left = column * horizontal / spanCount
            outRect.right = horizontal - (column + 1) * horizontal / spanCount
            if (position >= spanCount) outRect.top = vertical
        }
    }
}

/** Same gaps as GridSpacingItemDecoration, under the name other screens use. */
open class CommonSpanItemDecoration(spanCount: Int, horizontalSpacingDp: Int, verticalSpacingDp: Int, includeEdge: Boolean) :
    GridSpacingItemDecoration(spanCount, horizontalSpacingDp, verticalSpacingDp, includeEdge)

/** Same gaps as GridSpacingItemDecoration, under the name other screens use. */
open class GridSpacingDecoration(spanCount: Int, horizontalSpacingDp: Int, verticalSpacingDp: Int, includeEdge: Boolean) :
    GridSpacingItemDecoration(spanCount, horizontalSpacingDp, verticalSpacingDp, includeEdge)
