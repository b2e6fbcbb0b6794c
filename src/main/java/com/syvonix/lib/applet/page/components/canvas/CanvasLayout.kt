/*
 * Hosts a page's canvas views inside a frame layout, driven by JSON parameter strings for insert,
 * update and remove requests. Each request is parsed with Gson into CanvasParams. insertCanvas
 * then picks either an on-screen canvas or a legacy canvas from CanvasManager, depending on the
 * parsed flag, and stores that flag for later calls. Position values become pixel sizes and
 * margins, and a success string goes back through the PageCore callback. initWith must run before
 * any request so that the callback target exists.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.canvas.FinCanvasManager
import com.syvonix.lib.applet.canvas.onscreen.OnscreenCanvas2D
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.CanvasParams
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.justAs
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.widget.BaseFrameLayout
import com.google.gson.Gson

class CanvasLayout : BaseFrameLayout {

    companion object {
        private const val TAG = "CanvasLayout"
    }

    /**
     * Set only by initWith. Reading it earlier throws UninitializedPropertyAccessException, which
     * happens as soon as a request reports success.
     */
    private lateinit var pageCore: PageCore
    private val gson = Gson()

    /**
     * Written by every insertCanvas call and read by removeCanvas and updateCanvas. Those two
     * therefore follow the mode of the most recent insert, not of the canvas they target.
     */
    private var isNewCanvasSupportedByFramework = false

    private val finCanvasManager by lazy {
        FinCanvasManager(context)
    }

    constructor(context: Context) : super(context)

    fun initWith(pageCore: PageCore) {
        this.pageCore = pageCore
    }

    fun insertCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "insertCanvas params=$params")
        // A null or unparsable payload returns without invoking the callback, so the caller gets
        // no response.
        if (params == null) {
            return
        }

        val context = context
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        val canvasId = canvasParams.canvasId ?: return

        isNewCanvasSupportedByFramework = canvasParams.isNewCanvasSupported

        val position = canvasParams.position
        val canvas: View = if (isNewCanvasSupportedByFramework) {
            // canvasId is required here. A missing id returns above before anything is added to
            // the layout.
            OnscreenCanvas2D(context, canvasId)
        } else {
            // CanvasManager.createCanvas tags the view with canvasId, and that tag is what lets
            // removeCanvas and updateCanvas find it through findViewWithTag.
            CanvasManager.obtain(context.justAs<FinAppHomeActivity>())
                .createCanvas(canvasId, canvasParams.type)
        }
        // Each null position field skips dp2pixels through ?. and falls through to orZero. For
        // example, a payload without height is laid out with height zero.
        val layoutParams = FrameLayout.LayoutParams(
                position.width?.dp2pixels(context).orZero(),
                position.height?.dp2pixels(context).orZero()
        ).apply {
            leftMargin = position.left?.dp2pixels(context).orZero()
            topMargin = position.top?.dp2pixels(context).orZero()
        }

        addView(canvas, layoutParams)
        pageCore.invokeCallbackHandler(callbackId, apiOkString("insertCanvas"))
    }

    fun removeCanvas(params: String?, callbackId: String?) {
        if (params == null) {
            return
        }
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        val canvasId = canvasParams.canvasId
        if (canvasId.isNullOrEmpty()) {
            return
        }

        val canvas: View?
        if (isNewCanvasSupportedByFramework) {
            canvas = finCanvasManager.getCanvas(canvasId) as? View
        } else {
            // The legacy canvas is destroyed in CanvasManager even when no view with this tag is
            // found in this layout.
            canvas = findViewWithTag(canvasId)
            CanvasManager.obtain(context.justAs<FinAppHomeActivity>())
                    .destroyCanvas(canvasId)
        }

        // The callback fires only when a view was found and removed. An unknown id leaves the
        // caller without a reply.
        if (canvas != null) {
            removeView(canvas)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("removeCanvas"))
        }
    }

    fun updateCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCanvas params=$params")
        if (params == null) {
            return
        }

        val context = context

        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        val canvasId = canvasParams.canvasId
        if (canvasId.isNullOrEmpty()) {
            return
        }

        val canvas: View?
        if (isNewCanvasSupportedByFramework) {
            canvas = finCanvasManager.getCanvas(canvasId) as? View
        } else {
            canvas = findViewWithTag(canvasId)
        }
        if (canvas != null) {
            val position = canvasParams.position
            // The cast holds for views added by insertCanvas, which always attaches
            // FrameLayout.LayoutParams.
            val layoutParams = canvas.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = position.width?.dp2pixels(context).orZero()
            layoutParams.height = position.height?.dp2pixels(context).orZero()
            layoutParams.leftMargin = position.left?.dp2pixels(context).orZero()
            layoutParams.topMargin = position.top?.dp2pixels(context).orZero()
            // The existing params are changed in place, so requestLayout is needed for the new
            // size and margins to take effect on the next layout pass.
            canvas.requestLayout()
            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateCanvas"))
        }
    }
}
