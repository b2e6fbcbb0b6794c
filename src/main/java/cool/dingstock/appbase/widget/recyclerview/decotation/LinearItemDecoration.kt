/*
 * Divider drawable between the rows (or, for a horizontal list, the columns) of a linear list;
 * optionally also before the first and after the last item.
 */
package cool.dingstock.appbase.widget.recyclerview.decotation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The orientation must match the list's layout manager, because offsets and divider bounds are
 * placed along that axis only. Any value other than VERTICAL is treated as horizontal.
 */
open class LinearItemDecoration @JvmOverloads constructor(
    private val divider: Drawable,
    /** RecyclerView.VERTICAL (1, rows) or RecyclerView.HORIZONTAL (0, columns). */
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    /**
     * Both are off by default. The setters below only flip these flags and request no relayout, so
     * a change shows at the next layout and draw.
     */
    private var head = false
    private var foot = false

    fun showHeadDivider(show: Boolean) {
        head = show
    }

    fun showFootDivider(show: Boolean) {
        foot = show
    }

    fun setDrawStartDivider(show: Boolean) = showHeadDivider(show)

    fun setDrawEndDivider(show: Boolean) = showFootDivider(show)

    /**
     * Divider thickness in px, at least 1, so a drawable with no intrinsic size (which reports -1)
     * still gets a one-pixel gap.
     */
    private val size: Int
        get() = if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight.coerceAtLeast(1)
        else divider.intrinsicWidth.coerceAtLeast(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0 && head) size else 0
        // Every item but the last gets a trailing gap; the last gets one only with foot. Example:
        // with 5 rows, positions 0 to 3 get a gap and position 4 only if foot is set.
        val after = if (position < count - 1 || foot) size else 0
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, before, 0, after)
        else outRect.set(before, 0, after, 0)
    }

    /**
     * Draws into the gaps that getItemOffsets reserved, using the same conditions so that offsets
     * and drawing stay in step. Each divider spans the child's width, or its height for a
     * horizontal list.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (orientation == RecyclerView.VERTICAL) {
                if (position == 0 && head) {
                    divider.setBounds(child.left, child.top - size, child.right, child.top)
                    divider.draw(c)
                }
                if (position < count - 1 || foot) {
                    divider.setBounds(child.left, child.bottom, child.right, child.bottom + size)
                    divider.draw(c)
                }
            } else {
                if (position == 0 && head) {
                    divider.setBounds(child.left - size, child.top, child.left, child.bottom)
                    divider.draw(c)
                }
                if (position < count - 1 || foot) {
                    divider.setBounds(child.right, child.top, child.right + size, child.bottom)
                    divider.draw(c)
                }
            }
        }
    }
}
