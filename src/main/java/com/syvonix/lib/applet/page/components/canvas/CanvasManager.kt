/*
 * Keeps registries of 2D canvas views and game canvases for an activity, keyed by canvas id.
 * Instances come from CacheUtils.obtain over canvasManagerCache, with the private constructor as
 * the factory. Each instance registers a lifecycle observer that empties both maps when the
 * activity is destroyed. getCanvas routes to the game registry for game apps, and otherwise to
 * views made earlier by createCanvas.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.view.View
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.AppHolder
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DView
import com.syvonix.lib.applet.page.components.canvas.offscreen.OffScreenCanvasV8
import com.syvonix.lib.applet.utils.CacheUtils

class CanvasManager private constructor(activity: FinAppHomeActivity) {

    private val activity: FinAppHomeActivity

    /**
     * Holds Canvas2DView instances from createCanvas until destroyCanvas removes them or the
     * activity is destroyed.
     */
    private val canvasMap = HashMap<String, View>()
    /**
     * Values are either the activity's screen canvas view or OffScreenCanvasV8 objects, which is
     * why the type is Any.
     */
    private val gameCanvasMap = HashMap<String, Any>()

    companion object {
        private const val TAG = "CanvasManager"
        private val canvasManagerCache = HashMap<String, CanvasManager>()

        fun obtain(activity: FinAppHomeActivity): CanvasManager {
            return CacheUtils.obtain(activity, canvasManagerCache) { CanvasManager(it) }
        }
    }

    init {
        this.activity = activity
        activity.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy() {
                canvasMap.clear()
                gameCanvasMap.clear()
            }
        })
    }

    /**
     * The first game canvas is the on-screen one; every further id gets an off-screen canvas.
     */
    private fun getGameCanvas(canvasId: String): Any {
        // Example: ids a, b, a return the screen canvas tagged a, then a new off-screen canvas for
        // b, then the cached screen canvas again.
        return if (gameCanvasMap.isEmpty()) {
            val canvas = (AppHolder.from(activity).getScreenCanvas() as View)
            canvas.tag = canvasId
            gameCanvasMap[canvasId] = canvas
            canvas
        } else if (gameCanvasMap.containsKey(canvasId)) {
            gameCanvasMap[canvasId]!!
        } else {
            val canvas = OffScreenCanvasV8(canvasId, activity)
            gameCanvasMap[canvasId] = canvas
            canvas
        }
    }

    fun createCanvas(canvasId: String, type: String?): View {
        FLog.d(TAG, "createCanvas canvasId=$canvasId type=$type")
        return if ("webgl".equals(type, ignoreCase = true)) {
            TODO("createCanvas for webgl is not supported yet")
        } else {
            val canvas = Canvas2DView(activity)
            canvas.tag = canvasId
            canvasMap[canvasId] = canvas
            canvas
        }
    }

    fun destroyCanvas(canvasId: String) {
        // An unknown id does nothing. Only Canvas2DView entries get their canvas context released.
        canvasMap.remove(canvasId)?.let {
            if (it is Canvas2DView) {
                it.getCanvasContext().release()
            }
        }
    }

    fun getCanvas(canvasId: String): Any {
        return if (activity.getFinAppContext().finAppInfo.isGame) {
            getGameCanvas(canvasId)
        } else {
            FLog.d(TAG, "getCanvas canvasId=$canvasId")
            // createCanvas must have registered this id first, or !! throws. The stored view is
            // then cast to ICanvas.
            canvasMap[canvasId]!! as ICanvas
        }
    }
}
