/*
 * Keeps one manager per Activity, obtained through the ActivityScope in the companion, and maps
 * canvas ids to CanvasHandle objects. createCanvas builds an OffscreenCanvas2D sized in physical
 * pixels and registers it, getCanvas looks it up by id, and removeCanvas drops it again.
 */
package com.syvonix.lib.applet.c

import android.app.Activity
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.canvas.offscreen.OffscreenCanvas2D
import com.syvonix.lib.applet.utils.ActivityScope
import com.syvonix.lib.applet.utils.PhysicalSize

class CanvasManager2 private constructor(private val activity: Activity) {

    private val canvas2dMap by lazy { hashMapOf<String, CanvasHandle>() }

    fun isEnabled(): Boolean = true

    fun getCanvas(canvasId: String): CanvasHandle? {
        return canvas2dMap[canvasId]
    }

    fun removeCanvas(canvas: CanvasHandle) {
        // Removal goes by the handle's id, so it drops whatever handle is registered under that
        // id, even if it is a different object.
        canvas2dMap.remove(canvas.canvasId)
    }

    fun createCanvas(canvasId: String, width: Int, height: Int): OffscreenCanvas2D {
        return OffscreenCanvas2D(activity, canvasId, PhysicalSize(width, height)).also {
            addCanvas(it)
        }
    }

    fun addCanvas(canvas: CanvasHandle) {
        // A second canvas with the same id replaces the earlier entry.
        canvas2dMap[canvas.canvasId] = canvas
    }

    companion object {

        private val scope by lazy {
            ActivityScope<CanvasManager2>()
        }

        fun getManager(activity: Activity): CanvasManager2 {
            return scope.getOrCreate(activity) {
                CanvasManager2(it)
            }
        }

        /** The manager of activity (same as getManager). */
        fun obtain(activity: Activity): CanvasManager2 = getManager(activity)

    }
}
