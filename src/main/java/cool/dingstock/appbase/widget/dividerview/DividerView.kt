/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor reads the dash gap, dash length, thickness, color and orientation from XML
 * attributes and turns them into a stroke paint with a dash path effect. onDraw then uses
 * orientation to choose the axis. orientation is public and mutable, but a change only shows at
 * the next draw.
 */
package cool.dingstock.appbase.widget.dividerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import cool.dingstock.appbase.R

class DividerView : View {
    private var dividerPaint = Paint()
    /**
     * A value of 0 draws a horizontal line across the vertical center, and any other value draws a
     * vertical line; the XML value is read once in the constructor.
     */
    var orientation = 0

    /**
     * The context is force-unwrapped, so a null context throws here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val a = context!!.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DividerView,
            0, 0
        )

        val dashGap: Int
        val dashLength: Int
        val dashThickness: Int
        val lineColor: Int
        try {
            // If an attribute is unset, these pixel defaults apply: 5 for the gap, 5 for the
            // length, 3 for the thickness, black, and orientation 0.
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5)
            dashLength = a.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5)
            dashThickness = a.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3)
            lineColor = a.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK)
            orientation = a.getInt(R.styleable.DividerView_divider_orientation, 0)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
        dividerPaint.isAntiAlias = true
        dividerPaint.color = lineColor
        dividerPaint.style = Paint.Style.STROKE
        dividerPaint.strokeWidth = dashThickness.toFloat()
        dividerPaint.pathEffect = DashPathEffect(
            floatArrayOf(
                dashLength.toFloat(),
                dashGap.toFloat()
            ), 0f
        );
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == 0) {
            // With a height of 10 px, the line runs at y = 5 across the full width.
            val verticalOffset = height * 0.5f
            canvas.drawLine(0f, verticalOffset, width.toFloat(), verticalOffset, dividerPaint)
        } else {
            val horizontalOffset = width * 0.5f
            canvas.drawLine(horizontalOffset, 0f, horizontalOffset, height.toFloat(), dividerPaint)
        }
    }

}
