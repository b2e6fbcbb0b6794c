/*
 * Focus mark of the camera preview: a square drawn where the user tapped, which shrinks in and
 * fades out.
 */
package cool.dingstock.appbase.widget.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Shown by DCCameraView at the touch point of each tap.
 */
class DCFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics)
    }
    /**
     * Side of the square, 60 dp converted to pixels.
     */
    private val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics)
    /**
     * -1 means there has been no tap yet, and onDraw draws nothing then.
     */
    private var cx = -1f
    private var cy = -1f

    /** Shows the mark centred on (x, y) in this view. */
    fun showFocus(x: Float, y: Float) {
        cx = x
        cy = y
        // Each call resets alpha and scale, so a tap during an earlier mark starts the sequence
        // over.
        alpha = 1f
        scaleX = 1.3f
        scaleY = 1.3f
        // The pivot sits at the tap point, so the square shrinks toward its own centre.
        pivotX = x
        pivotY = y
        invalidate()
        // Cancelling also stops a pending fade. End actions run only when an animation finishes
        // normally.
        animate().cancel()
        // The sequence is 1.3→1 in 250 ms, a 500 ms pause, then a fade to 0 over 300 ms, about
        // 1.05 s in all. The view stays at alpha 0 until the next tap.
        animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(250).withEndAction {
            animate().alpha(0f).setStartDelay(500).setDuration(300).start()
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cx < 0 || cy < 0) return
        val half = size / 2
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint)
    }
}
