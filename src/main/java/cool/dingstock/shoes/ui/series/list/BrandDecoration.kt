/*
 * Paints a filled highlight behind the first selected item of a RecyclerView. onDraw runs before
 * items are drawn, builds a Path from the selected child's bounds with radius-sized arcs on its
 * right edge, and fills it with the lazily built paint. Position 0 gets a rounded top-right
 * corner, while other positions get a top arc that bends above the item.
 */
package cool.dingstock.shoes.ui.series.list

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.ext.pxToDp

class BrandDecoration(private val radius: Float = 8.pxToDp(), private val color: Int = Color.WHITE) :
    RecyclerView.ItemDecoration() {


    /**
     * 画笔
     */
    private val paint: Paint by lazy {
        // Built on first draw. FILL paints the whole area of the path in the given color.
        Paint().apply {
            color = this@BrandDecoration.color
            isAntiAlias = true

            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // forEach is inline, so the return below leaves onDraw, and only the first selected child
        // is painted.
        parent.children.forEach {
            if (it.isSelected()) {
                val path = Path()

                val left: Float = it.left.toFloat()
                val right: Float = it.right.toFloat()
                val top: Float = it.top.toFloat()
                val bottom: Float = it.bottom.toFloat()
                // With radius 8 the diameter is 16, so each arc's oval is a 16 by 16 box ending at
                // the right edge.
                val diameter = radius * 2
                val postion = parent.getChildAdapterPosition(it)
                if (postion == 0) {
                    path.moveTo(left, top)
                    path.lineTo(right - radius, top)
                    path.arcTo(
                        right - diameter, top, right,
                        top + diameter, -90f, 90f, false
                    )

                    path.lineTo(right, bottom + radius)
                    path.arcTo(
                        right - diameter, bottom, right,
                        bottom + diameter, 0f, -90f, false
                    )
                    path.lineTo(left, bottom)
                    path.close()
                } else {
                    path.moveTo(left, top)
                    path.lineTo(right - radius, top)
                    // The oval sits above the item. The sweep from 90 back to 0 degrees runs from
                    // (right - radius, top) up to (right, top - radius), so the edge flares
                    // upward.
                    path.arcTo(
                        right - diameter, top - diameter, right,
                        top, 90f, -90f, false
                    )

                    path.lineTo(right, bottom + radius)
                    // The oval sits below the item. The sweep from 0 to -90 degrees ends at (right
                    // - radius, bottom), and the path then closes along the bottom.
                    path.arcTo(
                        right - diameter, bottom, right,
                        bottom + diameter, 0f, -90f, false
                    )
                    path.lineTo(left, bottom)
                    path.close()
                }
                c.drawPath(path, paint)
                return
            }

        }
    }

}
