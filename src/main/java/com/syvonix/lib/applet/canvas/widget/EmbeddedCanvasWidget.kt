/*
 * Backs a canvas embedded in a page with a Surface, acting both as the embedded-widget client that
 * gets surface and layout callbacks and as the canvas handle that drawing code uses. Logic size
 * comes from the position in the widget's JSON "data" parameter, and physical size is that size
 * run through dp2pixels. When the surface is created, the widget registers with the activity's
 * FinCanvasManager and posts a ready event to the page's JS bridge. When the surface is destroyed,
 * it unregisters. Drawing between the first androidCanvas access and flush goes to one locked
 * canvas, which flush then posts.
 */
package com.syvonix.lib.applet.canvas.widget

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.canvas.FinCanvasManager
import com.syvonix.lib.applet.canvas.context.WebCanvasContext2D
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.justAs
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.EmbeddedWidgetManager
import com.syvonix.lib.applet.utils.MutableSize
import com.syvonix.lib.applet.utils.MutableSizeF
import com.syvonix.lib.applet.utils.Size
import com.syvonix.lib.applet.utils.SizeF
import com.syvonix.lib.applet.utils.ThreadUtils
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import org.json.JSONObject

class EmbeddedCanvasWidget(private val pageCore: PageCore, private val params: Map<String, String>, widget: IEmbeddedWidget): IEmbeddedWidgetClient, CanvasHandle {
    override fun onRequestRedraw() {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    companion object {
    }

    /**
     * This is non-null only between onSurfaceCreated and onSurfaceDestroyed. Outside that window
     * androidCanvas throws and isAvailable returns false.
     */
    private var surface: Surface? = null

    /**
     * This holds the canvas locked by androidCanvas until flush posts it; null means no frame is
     * open.
     */
    private var canvas: Canvas? = null

    /**
     * This stays true until scale sets an explicit logic size. While it is true, physical size
     * changes also recompute the logic size.
     */
    private var autoLogicSize = true

    override val screenType: Int
        get() = 0

    private val paramsJson by lazy {
        JSONObject(params["data"] ?: "")
    }

    override val canvasId by lazy {
        paramsJson.optString("canvasId")
    }


    override val canvasContext: WebCanvasContext2D by lazy {
        WebCanvasContext2D(this)
    }

    private val finCanvasManager: FinCanvasManager by lazy {
        FinCanvasManager.get(androidContext.justAs<Activity>())
    }

    /**
     * The size is 0 by 0 when the position or its fields are missing. It is kept as a MutableSizeF
     * so that scale and updatePhysicalSize can change it in place.
     */
    override val logicSize: SizeF by lazy {
        val positionDict = paramsJson.optJSONObject("position") ?: JSONObject()
        MutableSizeF(
                positionDict.optDouble("width", 0.0).toFloat(),
                positionDict.optDouble("height", 0.0).toFloat()
        )
    }

    /**
     * This is computed once from the initial logic size; later changes come only through
     * updatePhysicalSize.
     */
    override val physicalSize: Size by lazy {
        MutableSize(
                logicSize.width().dp2pixels(androidContext),
                logicSize.height().dp2pixels(androidContext)
        )
    }

    override val androidCanvas: Canvas
        get() {
            val surface = this.surface ?: throw IllegalArgumentException("call androidCanvas before onSurfaceCreated or after onSurfaceDestroyed")
            // The surface is locked once per frame, and later calls return the same canvas until
            // flush unlocks it.
            if (canvas == null) {
                canvas = surface.lockCanvas(null)
                // clear the previous content
                canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                // scale by the screen density
                canvas?.scale(densityX, densityY)
            }
            return canvas!!
        }

    override val androidContext: Context
        get() = pageCore.context

    override fun onRectChanged(rect: Rect?) {
        if (rect != null) {
            val physicalWidth = rect.width().dp2pixels(androidContext)
            val physicalHeight = rect.height().dp2pixels(androidContext)
            // Sizes are updated and the context is reset only when the converted size really
            // changes, so repeated identical rects keep the drawing state.
            if (physicalWidth != physicalSize.width() || physicalHeight != physicalSize.height()) {
                updatePhysicalSize(physicalWidth, physicalHeight)
                canvasContext.reset()
            }
        }

    }

    override fun onSurfaceCreated(surface: Surface?) {
        this.surface = surface
        // addCanvas runs before the posted ready event is delivered, so the manager already knows
        // this canvas when the page reacts.
        finCanvasManager.addCanvas(this)
        ThreadUtils.mainHandler().post {
            pageCore.sendToPageJsBridge(
                    EmbeddedWidgetManager.tongcengReadyEventName(canvasId),
                    JSONObject().put("errMsg", "insertCanvas:ok").toString()
            )
        }

    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        finCanvasManager.removeCanvas(this)
        val c = canvas
        if (c != null && this.surface?.isValid == true) this.surface?.unlockCanvasAndPost(c)
        canvas = null
        this.surface = null
    }

    override fun onDeactive() {
    }
    override fun onActive() {
    }

    override fun onDestroy() {
    }

    override fun isAvailable(): Boolean {
        // A surface that is still held but no longer valid reports false here.
        return surface?.isValid == true
    }

    override fun flush() {
        // This does nothing when no frame was locked. Otherwise it posts the drawing and clears
        // canvas so the next androidCanvas call locks a fresh one.
        val c = canvas ?: return
        surface?.unlockCanvasAndPost(c)
        canvas = null
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * 是否采用控件大小作为逻辑大小
     */
    fun isAutoLogicSize(): Boolean = autoLogicSize

    /**
     * This replaces the logic size itself and turns off auto sizing, so later rect changes keep
     * the size set here.
     */
    override fun scale(sx: Float, sy: Float) {
        (logicSize as MutableSizeF).set(sx, sy)
        autoLogicSize = false
    }

    fun updatePhysicalSize(newWidth: Int, newHeight: Int) {
        val densityX = densityX
        val densityY = densityY
        (physicalSize as MutableSize).set(newWidth, newHeight)
        // With auto sizing, logic size is physical size divided by density, so 300 by 600 at
        // density 2 becomes 150 by 300.
        if (isAutoLogicSize()) {
            (logicSize as MutableSizeF).set(newWidth / densityX, newHeight / densityY)
        }
    }
}
