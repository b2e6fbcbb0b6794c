/*
 * Stand-in for the Decorator library (io.cabriole.decorator): an item decoration for lists laid
 * out in one direction. It leaves `size` pixels between neighbouring items (below each item in a
 * vertical list, after it in a horizontal one; none after the last) and paints that gap in
 * `color`.
 */
package io.cabriole.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearDividerDecoration private constructor(
    private val color: Int,
    private val size: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmStatic
        fun create(
            color: Int,
            size: Int,
            orientation: Int = RecyclerView.VERTICAL
        ): LinearDividerDecoration = LinearDividerDecoration(color, size, orientation)
    }

    private val paint = Paint().apply {
        this.color = this@LinearDividerDecoration.color
        style = Paint.Style.FILL
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position == state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent, state)) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (size <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                canvas.drawRect(
                    parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint
                )
            } else {
                val left = child.right + params.rightMargin + child.translationX.toInt()
                canvas.drawRect(
                    left.toFloat(), parent.paddingTop.toFloat(),
                    (left + size).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
