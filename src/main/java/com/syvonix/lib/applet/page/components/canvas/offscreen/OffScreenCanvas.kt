/*
 * Provides an Android Canvas that draws into its own ARGB_8888 bitmap, sized by the constructor's
 * width and height, and exposes it as an ICanvas. renderer clears that bitmap, lets the shared
 * OffScreenCanvasContext replay its drawing onto this canvas, then passes the context to
 * OffScreenDebugger. The Context is held only weakly, so reading context after it has been
 * collected throws. getBitmap hands out an immutable bitmap built from the drawing bitmap.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvonix.lib.applet.modules.ext.density
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.clear
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class OffScreenCanvas(
    private val canvasId: String,
    context: Context,
    width: Int,
    height: Int
) : Canvas(), ICanvas {

    private companion object {
        private const val TAG = "OffScreenCanvas"
    }

    /**
     * Held weakly so the canvas does not keep the Context alive; the context getter throws once
     * the reference is cleared.
     */
    private val contextRef = WeakReference(context)

    override fun getCanvasId(): String = canvasId

    override fun getContext(): Context =
        contextRef.get() ?: throw IllegalStateException("Do not use a destroyed Canvas")

    /**
     * One context instance serves every caller; getContext returns it whatever type or options are
     * passed.
     */
    private val canvasContext = OffScreenCanvasContext(this)

    override fun getCanvasContext(): OffScreenCanvasContext = canvasContext

    // this value is valid in the whole life-cycle.
    private val drawingBitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            // Binding the bitmap here routes every draw call on this Canvas into it, and makes the
            // Canvas width and height report the bitmap's size.
            setBitmap(this)
        }

    /**
     * Runs after the property initializers, and requires the constructor's context to be an
     * Activity because of the cast.
     */
    init {
        OffScreenDebugger.isDebuggable = false
        OffScreenDebugger.install(context as Activity)
    }

    override fun renderer() {
        // Clearing first makes each render start from an empty bitmap instead of layering onto the
        // previous frame.
        this.clear()
        canvasContext.onDraw(this)
        OffScreenDebugger.display(canvasContext)
    }

    override fun getContext(type: String, options: JSONObject?): ICanvasContext {
        return canvasContext
    }

    override fun getBitmap(): Bitmap {
        return Bitmap.createBitmap(drawingBitmap)
    }

    /**
     * Converts the bitmap's pixel height to dp, e.g. 300 px at density 2.0 gives 150 dp.
     */
    override fun getHeightDp(): Float {
        return height.toFloat() / contextRef.get()!!.density
    }

    override fun getWidthDp(): Float {
        return width.toFloat() / contextRef.get()!!.density
    }

    object OffScreenDebugger {
        private const val DISPLAY_VIEW_TAG = "FIN_OFFSCREEN_CANVAS_DISPLAY_TAG"

        var isDebuggable = false

        private fun isActive(): Boolean {
            return false
        }

        fun install(activity: Activity) {
            if (!isActive()) {
                return
            }
            // The tag lookup stops a second overlay from being added to the same activity.
            if (isInstalled(activity)) {
                return
            }
            val display = ImageView(activity).apply {
                tag = DISPLAY_VIEW_TAG
                // Gives a 1 dp light gray dashed border, with 4 dp dashes and 2 dp gaps.
                background = GradientDrawable().apply {
                    setStroke(
                        1.dp2pixels(context),
                        Color.LTGRAY,
                        4.dp2pixels(context).toFloat(),
                        2.dp2pixels(context).toFloat()
                    )
                }
            }
            // The overlay is centred, wrap-content, on the decor view cast to FrameLayout.
            activity.window.decorView.let { it as FrameLayout }
                .addView(display, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }

        private fun getDisplayView(activity: Activity): ImageView? {
            return activity.window.decorView.findViewWithTag(DISPLAY_VIEW_TAG)
        }

        private fun isInstalled(activity: Activity): Boolean {
            return getDisplayView(activity) != null
        }

        fun display(context: OffScreenCanvasContext) {
            if (!isActive()) {
                return
            }
            val activity = context.context as Activity
            if (!isInstalled(activity)) {
                return
            }
            // Passes the live drawing bitmap itself, so the overlay shows the same pixels the
            // canvas draws into.
            getDisplayView(activity)?.setImageBitmap((context.iCanvas as OffScreenCanvas).drawingBitmap)
        }
    }

}
