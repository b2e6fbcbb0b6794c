/*
 * Sets item offsets for grid RecyclerViews: outer columns keep the given edge spaces and each side
 * facing another column gets half of space, so neighbours add up to the full gap. The first row
 * gets no top offset, later rows get topEdgeSpace, and bottoms get bottomEdgeSpace.
 */
package cool.dingstock.box.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RvGridDivider(
    private val leftEdgeSpace: Float = 0f,
    private val space: Float = 5f,
    private val topEdgeSpace: Float = 0f,
    private val rightEdgeSpace: Float = 0f,
    private val bottomEdgeSpace: Float = 0f
) :
    RecyclerView.ItemDecoration() {

    private fun isFirstColumn(column: Int): Boolean {
        return column == 0
    }

    private fun isLastColumn(column: Int, spanCount: Int): Boolean {
        return column == spanCount - 1
    }

    private fun isFirstRow(view: View?, childPosition: Int, spanCount: Int): Boolean {
        return childPosition < spanCount
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        var leftSpace = leftEdgeSpace
        var rightSpace = rightEdgeSpace
        var topSpace = topEdgeSpace
        val bottomSpace = bottomEdgeSpace
        // toInt truncates, so the default space 5 gives 2 per side and adjacent columns sit 4
        // pixels apart.
        val halfSpace = space / 2

        val layoutManager = parent.layoutManager

        if (layoutManager == null) {
            return
        }

        if (parent.childCount == 0) {
            return
        }

        val childPosition = parent.getChildAdapterPosition(view)

        // Offsets are only applied for grid layouts
        if (layoutManager is GridLayoutManager) {
            val layoutParams = view.layoutParams
            // Without grid layout params the unchanged edge values are still written below.
            if (layoutParams is GridLayoutManager.LayoutParams) {
                val column = layoutParams.spanIndex
                val spanCount = layoutManager.spanCount

                // With spanCount 3, column 1 gets half space on both sides; with spanCount 1 the
                // single column keeps both edges.
                if (!isFirstColumn(column)) {
                    leftSpace = halfSpace
                }

                if (!isLastColumn(column, spanCount)) {
                    rightSpace = halfSpace

                }

                if (isFirstRow(view, childPosition, spanCount)) {
                    topSpace = 0f
                }
            }

            outRect.set(leftSpace.toInt(), topSpace.toInt(), rightSpace.toInt(), bottomSpace.toInt())
        }
    }
}
