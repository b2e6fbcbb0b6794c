/*
 * Draws section headers over a RecyclerView. The tag function gives each adapter position its
 * section label, and an empty label means no header. getItemOffsets reserves header height above
 * each section start. onDrawOver paints a bold label on a filled bar, pinning the top header and
 * pushing it up as the next section arrives.
 */
package cool.dingstock.appbase.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.spToPx

class StickyDecoration(
    private var backgroundColor: Int, private var textColor: Int,
    private val testSize: Float = spToPx(14), val paddingLeft: Float = dpToPx(15f),
    val height: Float = dpToPx(38f), val tag: (position: Int) -> String
) : RecyclerView.ItemDecoration() {
    private val paint by lazy {
        val pt = Paint()
        pt.color = backgroundColor
        pt.isAntiAlias = true
        pt.style = Paint.Style.FILL
        pt
    }

    private val textPaint by lazy {
        val pt = Paint()
        pt.color = textColor
        pt.textSize = testSize
        pt.isAntiAlias = true
        pt.typeface = Typeface.DEFAULT_BOLD
        pt
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val label = tag(position)
        if (label.isNullOrEmpty()) {
            return
        }
        // An item whose label differs from the previous item's label gets a top offset equal to
        // the header height.
        if (position == 0 || isSectionStart(position)) {
            outRect.top = height.toInt()
        }
    }

    private fun isSectionStart(position: Int): Boolean {
        return position == 0 || tag(position - 1) != tag(position)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount = parent.childCount
        var previousLabel: String? = null
        for (i in 0 until childCount) {
            val child = parent[i]
            val position = parent.getChildAdapterPosition(child)
            val label = tag(position)
            // Within a run of visible children sharing a label, only the first gets a header;
            // previousLabel tracks the last label seen.
            if (label.isNullOrEmpty() || previousLabel == label) {
                previousLabel = label
                continue
            }
            // Clamping to height keeps the bar fully on screen when the section's first visible
            // child has scrolled above the top.
            val lastItemTop = Math.max(height, child.top.toFloat())
            var tempLastTop = lastItemTop
            // When the next item starts another section, the bar's bottom follows this child's
            // bottom up. Example: with height 100, top -40 and bottom 60, the bar spans -40 to 60.
            if (position + 1 < state.itemCount && label != tag(position + 1)) {
                if (child.bottom < tempLastTop) {
                    tempLastTop = child.bottom.toFloat()
                }
            }
            c.drawRect(
                child.left.toFloat(),
                tempLastTop - height,
                child.right.toFloat(),
                tempLastTop,
                paint
            )
            // The baseline sits half the text size below the bar's vertical middle.
            c.drawText(
                label,
                child.left.toFloat() + paddingLeft, tempLastTop -
                        height / 2 + testSize / 2, textPaint
            )
            previousLabel = label
        }
    }
}
