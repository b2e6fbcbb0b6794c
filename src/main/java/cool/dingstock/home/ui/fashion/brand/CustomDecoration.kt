/*
 * Adds a 10 dp top gap above the item at adapter position 0 only, so every other item keeps the
 * offsets set by the base class.
 */
package cool.dingstock.home.ui.fashion.brand

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cool.dingstock.lib_base.util.SizeUtils

class CustomDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val totalCount = parent.childCount
        val childPosition = parent.getChildAdapterPosition(view)

        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view never gets the gap.
        if (childPosition == 0) {
            outRect.set(0, SizeUtils.dpToPx(10f), 0, 0)
        }

    }
}
