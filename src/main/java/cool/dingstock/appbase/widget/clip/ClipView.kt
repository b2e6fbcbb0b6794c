/*
 * Crop frame over the image being clipped: the screen is dimmed except a centred square (the part
 * that will be kept), outlined in white. clipRect() tells where the square is, in this view.
 */
package cool.dingstock.appbase.widget.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class ClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Side margin of the square, in px. */
    var horizontalPadding: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)

    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }
    private val path = Path()

    /** The kept square, in this view's coordinates. */
    fun clipRect(): RectF {
        val side = (width - 2 * horizontalPadding).coerceAtMost(height.toFloat()).coerceAtLeast(0f)
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        return RectF(left, top, left + side, top + side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = clipRect()
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRect(rect, Path.Direction.CW)
        canvas.drawPath(path, shadePaint)
        canvas.drawRect(rect, borderPaint)
    }
}
