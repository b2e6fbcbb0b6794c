/*
 * Gives every RecyclerView item a top gap of padding, or firstPadding for the first item when that
 * is non-zero. Only the last item gets a bottom gap of padding, and only when needBottom is set.
 */
package cool.dingstock.appbase.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.ext.dpToPx

/**
 * 项目内公共分割的Decoration
 */
class CommonDecoration(val padding: Int = dpToPx(10).toInt(), val firstPadding: Int = 0, val needBottom: Boolean = true) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val size = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)
        if (position == 0 && firstPadding != 0) {
            outRect.top = firstPadding
        } else {
            outRect.top = padding
        }
        // Example: with 5 items, only position 4 gets a bottom of padding and all others get 0.
        if (position == size - 1 && needBottom) {
            outRect.bottom = padding
        } else {
            outRect.bottom = 0
        }
    }
}
