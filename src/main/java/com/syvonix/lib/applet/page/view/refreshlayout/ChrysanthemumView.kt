/*
 * The spinning "chrysanthemum" loading indicator: twelve spokes whose brightness rotates while
 * it runs.
 */
package com.syvonix.lib.applet.page.view.refreshlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Spokes start at 0.25 and end at 0.45 of the smaller side, measured out from the centre, and are
 * stroked one tenth of that side wide, so the view's shorter dimension sets the whole drawing.
 */
class ChrysanthemumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeCap = Paint.Cap.ROUND
    }

    /** The spoke drawn brightest, 0..11. */
    private var step = 0

    /**
     * start() and the ticker both read this flag, so a second start() does not queue a second
     * ticker, and a tick already queued does nothing once stop() has cleared it.
     */
    var isRunning = false
        private set

    /**
     * Each tick moves step one spoke on (11 wraps to 0), redraws, and posts itself again 80 ms
     * later, so one turn of twelve spokes takes about 960 ms.
     */
    private val ticker = object : Runnable {
        override fun run() {
            if (!isRunning) return
            step = (step + 1) % SPOKES
            invalidate()
            postDelayed(this, 80L)
        }
    }

    /** The spokes fade from background to foreground colour. */
    fun setColors(background: Int, foreground: Int) {
        backgroundSpoke = background
        paint.color = foreground
        invalidate()
    }

    /**
     * Transparent by default, so onDraw skips the background disc until setColors gives an opaque
     * colour.
     */
    private var backgroundSpoke = Color.TRANSPARENT

    fun start() {
        if (isRunning) return
        isRunning = true
        // The first tick runs on the view's UI thread and moves step on before the first redraw;
        // step is never reset, so a restart carries on from where stop() left it.
        post(ticker)
    }

    fun stop() {
        isRunning = false
        removeCallbacks(ticker)
    }

    override fun onDetachedFromWindow() {
        // Stopping here keeps the ticker from reposting itself after the view has left the window.
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        paint.strokeWidth = size / 10f
        // The disc is drawn with the one shared paint, so the spoke colour is saved and put back
        // before the spokes are drawn.
        if (Color.alpha(backgroundSpoke) != 0) {
            val spokeColor = paint.color
            paint.color = backgroundSpoke
            canvas.drawCircle(cx, cy, size * 0.5f, paint)
            paint.color = spokeColor
        }
        for (i in 0 until SPOKES) {
            // Integer math gives alpha 255*1/12 = 21 for spoke i == step and 255*12/12 = 255 for
            // spoke step-1 (wrapping to 11 when step is 0). Setting alpha overrides the foreground
            // colour's own alpha.
            paint.alpha = 255 * (((i - step + SPOKES) % SPOKES) + 1) / SPOKES
            canvas.save()
            // Each spoke is rotated 30° about the centre; save/restore keeps the rotations from
            // adding up across spokes.
            canvas.rotate(i * 360f / SPOKES, cx, cy)
            canvas.drawLine(cx, cy - size * 0.25f, cx, cy - size * 0.45f, paint)
            canvas.restore()
        }
    }

    private companion object {
        const val SPOKES = 12
    }
}
