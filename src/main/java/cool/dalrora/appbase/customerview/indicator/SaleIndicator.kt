/*
 * Draws a horizontal row of rounded bars, one per page, with the bar at the selected index in a
 * lighter grey than the rest. initIndicator sets the count and selection and must run first,
 * because onDraw paints nothing while pageCount is zero; refresh then moves the selection and
 * redraws.
 */
package cool.dalrora.appbase.customerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class   SaleIndicator  constructor(
    context: Context,
    att: AttributeSet
) : View(context, att) {

    @JvmField
    var pageCount = 0
    @JvmField
    var selectedPos = 0
    @JvmField
    var left = 0f
    @JvmField
    var paint = Paint()
    @JvmField
    var rect = RectF()
    @JvmField
    var top = 20f
    @JvmField
    var right = 40f
    @JvmField
    var bottom = 27f
    @JvmField
    var cornerRadius = 10f
    @JvmField
    var itemStep = 50f

    fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        paint.strokeWidth = 2f
        paint.style = Paint.Style.FILL
    }

    fun initIndicator(count: Int, choosePos: Int) {
        // A zero or negative count is ignored, keeping the previous state and skipping the redraw.
        if (count > 0 && choosePos < count) {
            pageCount = count
            selectedPos = choosePos

            initPaint()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The loop advances left and right in place, so the geometry is reset on every draw;
        // without this, each redraw would start further right.
        left = 0f
        top = 20f
        right = 40f
        bottom = 27f

        if (pageCount > 0) {
            for (i in 0 until pageCount) {
                if (i == selectedPos) {
                    paint.color = Color.parseColor("#8F8F8F")
                } else {
                    paint.color = Color.parseColor("#25262A")
                }
                rect = RectF(
                    left,
                    top,
                    right,
                    bottom
                )
                canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
                // Each bar is 40 wide and the step is 50, leaving a 10-pixel gap: bar 0 spans 0–40
                // and bar 1 spans 50–90.
                left += itemStep
                right += itemStep
            }
        }
    }

    fun refresh(choosePos: Int) {
        // A position outside this range is ignored, so the old selection stays and nothing is
        // redrawn.
        if (choosePos in 0 until pageCount) {
            selectedPos = choosePos

            invalidate()
        }
    }
}
