/*
 * Adds vertical spacing between topic rows. Every row gets a 6dp bottom gap, and the last row gets
 * 12dp so the list ends with extra space.
 */
package cool.dingstock.uicommon.find.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.lib_base.util.SizeUtils

class TopicListDecoration : RecyclerView.ItemDecoration() {

    val spacing = SizeUtils.dpToPx(6f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without a layout manager, the offsets are left as the superclass set them.
        parent.layoutManager ?: return
        val position = parent.getChildLayoutPosition(view)
        // The position is compared with the item count for this layout pass. With 10 items, only
        // position 9 gets the doubled gap.
        if (position == state.itemCount - 1) {
            outRect.set(0, 0, 0, spacing * 2)
        } else {
            outRect.set(0, 0, 0, spacing)
        }
    }

}
