/*
 * Draws a white speech-bubble background behind the children: a rounded rectangle starting 8dp
 * down, a small upward triangle on its top edge, and a blurred grey edge as a shadow. The shapes
 * are drawn on every dispatchDraw with one paint whose DST_OVER mode places each new shape beneath
 * what is already on the canvas, and ConstraintLayout then draws the children on top.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import cool.dingstock.lib_base.util.SizeUtils

import kotlin.jvm.JvmOverloads

/**
 * 不规则圆角背景
 */
class HintConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun dispatchDraw(canvas: Canvas) {
        // Renders through a software layer so the BlurMaskFilter shadow drawn below takes effect;
        // this call repeats on every draw.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // 箭头起始Y，三角形边长，阴影半径，外圆角半径
        val arrowStartY = SizeUtils.dpToPx(8f).toFloat()
        val triangleSide = SizeUtils.dpToPx(8f).toFloat()
        val shadowRadius = SizeUtils.dpToPx(2f).toFloat()
        val radius = SizeUtils.dpToPx(6f).toFloat()
        val arrowStartX = SizeUtils.dpToPx(16f).toFloat() // 箭头的起始x
        val shadowColor = Color.parseColor("#16000000") // 阴影颜色
        //xfermode把图形合并在一起
        val mEraserPainter = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }
        mEraserPainter.color = Color.WHITE
        // The body spans x 0 to width minus 2dp and y 8dp to height minus 2dp, leaving room for
        // the arrow above and the shadow at right and bottom.
        canvas.drawRoundRect(
            RectF(
                0f, arrowStartY, measuredWidth - shadowRadius,
                measuredHeight - shadowRadius
            ), radius, radius, mEraserPainter
        )
        val mTrianglePath = Path()
        // 画顶部那个小三角形
        mTrianglePath.moveTo(arrowStartX, arrowStartY)
        mTrianglePath.lineTo(arrowStartX + triangleSide, arrowStartY)
        // With 8dp sides starting 16dp in, the base runs 16dp to 24dp at y 8dp and the apex sits
        // at x 20dp, y 0.
        mTrianglePath.lineTo(arrowStartX + triangleSide / 2, 0f)// 三角形的顶点画在圆角矩形上面
        mTrianglePath.close()
        canvas.drawPath(mTrianglePath, mEraserPainter)
        if (shadowRadius > 0) {
            // An OUTER blur paints only outside the rectangle's edge, and DST_OVER keeps it under
            // the white shapes, so it shows as a soft rim.
            mEraserPainter.maskFilter =
                BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.OUTER) // 阴影
            mEraserPainter.color = shadowColor
            canvas.drawRoundRect(
                RectF(
                    shadowRadius,
                    arrowStartY + shadowRadius,
                    measuredWidth - shadowRadius, measuredHeight - shadowRadius
                ), radius, radius, mEraserPainter
            )
        }
        // Children are drawn last, so they always cover the background shapes.
        super.dispatchDraw(canvas)
    }
}
