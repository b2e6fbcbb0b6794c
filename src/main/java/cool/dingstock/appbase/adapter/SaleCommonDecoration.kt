/*
 * Puts spacing on the left edge of items: each gets a left gap of padding, or firstPadding for the
 * first item when that is non-zero. Only the last item gets a bottom gap of padding, and only when
 * needBottom is set. With the defaults, both gaps are zero.
 */
package cool.dingstock.appbase.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.ext.dpToPx

/**
 * 项目内公共分割的Decoration
 */
class SaleCommonDecoration(val padding: Int = dpToPx(0).toInt(), val firstPadding: Int = 0, val needBottom: Boolean = true) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val size = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)


        if (position == 0 && firstPadding != 0) {
            outRect.left = firstPadding
        } else {
            outRect.left = padding
        }
        if (position == size - 1 && needBottom) {
            outRect.bottom = padding
        } else {
            outRect.bottom = 0
        }
    }
}
