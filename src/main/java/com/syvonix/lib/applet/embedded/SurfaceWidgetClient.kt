/*
 * Adds painting onto the host-supplied Surface to the base embedded widget client, and passes
 * touches on in density-scaled units. The surface callbacks keep the current surface, and
 * drawClient, lockCanvas and unlockCanvas all work on it and do nothing once it is gone or
 * invalid. Incoming touches are scaled, queued on a main-looper handler and handed to the
 * subclass's dispatchTouch. onDestroy clears that handler's queue.
 */
package com.syvonix.lib.applet.embedded

import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.modules.ext.getDensity
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

abstract class SurfaceWidgetClient(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : EmbeddedWidgetClient(pageCore, params, widget) {

    val activity: FragmentActivity = pageCore.activity
    val density by lazy {
        activity.resources.displayMetrics.density
    }
    /**
     * It is kept as a Lazy so that onDestroy can check isInitialized and avoid creating a Handler
     * only to clear it.
     */
    private val handlerDelegate = lazy {
        Handler(Looper.getMainLooper())
    }
    val handler by handlerDelegate
    private var surface: Surface? = null

    val embeddedManager: EmbeddedWidgetManager get() {
        return pageCore.embeddedManager
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handlerDelegate.isInitialized()) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        this.surface = surface
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        this.surface = null
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        val scaledEvent = toScaledEvent(event)
        // The call is posted rather than made directly, so dispatchTouch runs after this callback
        // returns. False is returned whatever dispatchTouch later decides.
        handler.post { dispatchTouch(scaledEvent) }
        return false
    }

    /**
     * A surface passed in takes priority over the stored one. The result is true only if a canvas
     * was locked and draw ran; a failed lock is caught and yields false.
     */
    fun drawClient(surface: Surface? = null): Boolean {
        val s = surface ?: this.surface ?: return false
        if (!s.isValid) return false
        var canvas: Canvas? = null
        try {
            canvas = s.lockCanvas(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (canvas != null) {
            draw(canvas, s)
            // The surface can become invalid during draw. Posting is then skipped, but true is
            // still returned.
            if (s.isValid) {
                try {
                    s.unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Pairs with lockCanvas for callers that draw outside drawClient. Both use only the stored
     * surface, and a null canvas is ignored.
     */
    fun unlockCanvas(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        surface?.let {
            if (it.isValid) {
                try {
                    it.unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns null when there is no surface, when it is invalid, or when locking throws.
     */
    fun lockCanvas(): Canvas? {
        surface?.let {
            if (it.isValid) {
                try {
                    return it.lockCanvas(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * Coordinates are divided by density; for example, with density 3, x=300 becomes 100. This
     * obtain overload builds a single-pointer event, so only the primary pointer's position
     * carries over.
     */
    fun toScaledEvent(event: MotionEvent): MotionEvent {
        val eventX = event.x / density
        val eventY = event.y / density
        return MotionEvent.obtain(
            event.downTime, event.eventTime, event.action,
            eventX, eventY, event.pressure, event.size, event.metaState,
            event.xPrecision, event.yPrecision, event.deviceId, event.edgeFlags
        )
    }

    abstract fun draw(canvas: Canvas, surface: Surface?)
    abstract fun dispatchTouch(motionEvent: MotionEvent): Boolean
}
