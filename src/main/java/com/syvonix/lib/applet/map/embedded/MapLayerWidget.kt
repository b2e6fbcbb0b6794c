/*
 * Mirrors a native map view onto an embedded surface and forwards touches to it. The map view is
 * found in the page's map layout by its map-id tag. Once its own surface exists, the widget stores
 * it under the map id and tells the page script it is ready. If a surface is also registered under
 * the controller id, it repaints that surface whenever the native base layout draws. Touches are
 * rebuilt, scaled by 1/density and sent to a content view whose location depends on the reported
 * engine.
 */
package com.syvonix.lib.applet.map.embedded

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.digest.EventDigest
import com.syvonix.lib.applet.embedded.EmbeddedWidgetManager
import com.syvonix.lib.applet.embedded.SurfaceWidgetClient
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.widget.OnDrawListenLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import org.json.JSONObject

class MapLayerWidget(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : SurfaceWidgetClient(pageCore, params, widget), ViewTreeObserver.OnDrawListener {
    private val mapId: String by lazy {
        params["map-id"]!!
    }
    private var treeObserver: ViewTreeObserver? = null
    private var contentView: View? = null
    /**
     * Set by the customGetUsingMap handler. "baidu" and "tencent" change touch routing and startup
     * timing, and any other value, including null, takes the default paths.
     */
    private var engine: String? = null
    private var skipNextDraw: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        detachSurface()
    }

    /**
     * When contentView is null, it is looked up as the first child of the tagged group's first
     * child. It may stay null, and refreshSurface runs anyway. With the flag toggling, pass 1
     * refreshes, pass 2 returns, and pass 3 refreshes again.
     */
    override fun onDraw() {
        val mapLayout = pageCore.mapLayout ?: return
        // Every other draw pass is skipped so that refreshing the surface does not retrigger itself.
        if (skipNextDraw) {
            skipNextDraw = false
            return
        }
        if (contentView == null) {
            contentView = (mapLayout.findViewWithTag<ViewGroup>(mapId)?.getChildAt(0) as? ViewGroup)?.getChildAt(0)
            refreshSurface()
            skipNextDraw = true
        } else {
            refreshSurface()
            skipNextDraw = true
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {
        // With no map layout, this returns before super is called, so no surface is stored and no
        // handler is registered.
        val mapLayout = pageCore.mapLayout ?: return
        super.onSurfaceCreated(surface)
        embeddedManager.putSurface(mapId, surface)
        // The handler stores whatever string the page reports as the engine, and the timing check
        // below reads that stored value.
        EventHelper.registerHandler(
            "customGetUsingMap",
            params["map"],
            object : FinEventHandler {
                override fun customInvoke(event: String, param: Any?): Any? {
                    this@MapLayerWidget.engine = param as? String
                    return null
                }
            },
            EventDigest.digest("customGetUsingMap", params["map"])
        )
        // Inserts the native map, sends the ready event carrying the viewId, and then hooks the
        // base layout's draws into the controller surface.
        val runnable =
            object : Runnable {
                override fun run() {
                    mapLayout.dispatchEvent("insertNativeMap", params["data"], null)
                    val param = JSONObject().put("viewId", mapId)
                    pageCore.sendToPageJsBridge(
                        EmbeddedWidgetManager.tongcengReadyEventName(mapId),
                        param.toString()
                    )
                    // The draw hook is installed only when a controller surface is already
                    // registered, as PlainMapWidget does in onSurfaceCreated.
                    val baseMapLayout = if (embeddedManager.getSurface(
                            EmbeddedWidgetManager.mapControllerId(mapId)
                        ) != null
                    ) {
                        (mapLayout.findViewWithTag<ViewGroup>(mapId)?.getChildAt(0) as? OnDrawListenLayout)
                    } else {
                        null
                    }
                    baseMapLayout?.setOnDrawListener(object : OnDrawListenLayout.OnDrawListener {
                        override fun onDraw(canvas: Canvas) {
                            if (contentView == null) {
                                contentView = baseMapLayout.getChildAt(0)
                                refreshSurface()
                            } else {
                                refreshSurface()
                            }
                        }
                    })
                }
            }
        // The tencent engine gets a 100 ms delay before the runnable runs; all other engines run
        // it on the UI thread.
        if (engine == "tencent") {
            handler.postDelayed(runnable, 100)
        } else {
            activity.runOnUiThread(runnable)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        detachSurface()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // Pointer ids are re-indexed and coordinates scaled back by the density before dispatching.
        val properties = Array(event.pointerCount) { index ->
            MotionEvent.PointerProperties().also {
                event.getPointerProperties(index, it)
                it.id = index
            }
        }
        val coords = Array(event.pointerCount) { index ->
            MotionEvent.PointerCoords().also {
                event.getPointerCoords(index, it)
            }
        }
        // A secondary pointer going down or up at index 0 gets a fixed action code, and every
        // other event keeps its own action.
        val actions = when {
            event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.actionIndex == 0 -> 0x105
            event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0 -> 0x106
            else -> event.action
        }
        val newEvent = MotionEvent.obtain(
            event.downTime, event.eventTime, actions, event.pointerCount, properties,
            coords, event.metaState, event.buttonState, event.xPrecision, event.yPrecision,
            event.deviceId, event.edgeFlags, event.source, event.flags
        )
        val matrix = Matrix()
        // With a density of 3, a touch at x=300 is dispatched at x=100.
        matrix.setScale(1f / density, 1f / density)
        newEvent.transform(matrix)
        return dispatchTouch(newEvent)
    }

    override fun getViewId(): String {
        return mapId
    }

    override fun dispatchTouch(event: MotionEvent): Boolean {
        var handle = false
        val group = pageCore.mapLayout?.findViewWithTag<ViewGroup>(mapId)
        // For baidu, the target is the grandchild of the tagged group; otherwise it is the group's
        // first child.
        val contentView = (if (engine == "baidu") {
            group?.getChildAt(0) as? ViewGroup
        } else {
            group
        })?.getChildAt(0)
        if (contentView != null) {
            if (engine == "baidu") {
                // The baidu dispatch is posted to the UI thread, so true is returned before the
                // view has handled the event.
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        contentView.dispatchTouchEvent(event)
                    }
                })
                handle = true
            } else {
                handle = contentView.dispatchTouchEvent(event)
            }
        }
        return handle
    }

    override fun draw(canvas: Canvas, surface: Surface?) {
        try {
            // An exception is printed and swallowed, so a failing frame leaves the canvas as it
            // is.
            contentView?.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the stored surface and drops contentView so the next draw looks it up again. The draw
     * listener is removed from treeObserver while it is alive, and otherwise from the page's
     * observer.
     */
    private fun detachSurface() {
        embeddedManager.putSurface(mapId, null)
        contentView = null
        treeObserver?.let {
            if (it.isAlive) {
                it.removeOnDrawListener(this)
            } else {
                pageCore.viewTreeObserver.removeOnDrawListener(this)
            }

        }
    }

    /**
     * Paints into the surface registered under the controller id, not this widget's own surface,
     * and does nothing when none is registered.
     */
    private fun refreshSurface() {
        embeddedManager.getSurface(EmbeddedWidgetManager.mapControllerId(mapId))
            ?.let {
                drawClient(it)
            }
    }
}
