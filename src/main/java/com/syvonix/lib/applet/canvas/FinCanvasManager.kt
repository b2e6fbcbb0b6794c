/*
 * The canvases of one Activity by id: the registry that on-screen, embedded and off-screen
 * canvases add themselves to and the canvas API looks them up in. Every FinCanvasManager of an
 * Activity reads the same registry (CanvasManager2's one per Activity).
 */
package com.syvonix.lib.applet.canvas

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.syvonix.lib.applet.c.CanvasManager2
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.canvas.offscreen.OffscreenCanvas2D

class FinCanvasManager(context: Context) {

    private val manager: CanvasManager2 = CanvasManager2.getManager(activityOf(context))

    fun getCanvas(canvasId: String): CanvasHandle? = manager.getCanvas(canvasId)

    fun addCanvas(canvas: CanvasHandle) = manager.addCanvas(canvas)

    fun removeCanvas(canvas: CanvasHandle) = manager.removeCanvas(canvas)

    /** A new off-screen canvas of width x height device pixels, registered under canvasId. */
    fun createCanvas(canvasId: String, width: Int, height: Int): OffscreenCanvas2D =
        manager.createCanvas(canvasId, width, height)

    companion object {

        fun get(activity: Activity): FinCanvasManager = FinCanvasManager(activity)

        fun getInstance(context: Context): FinCanvasManager = FinCanvasManager(context)

        private fun activityOf(context: Context): Activity {
            var c: Context? = context
            while (c != null) {
                if (c is Activity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            throw IllegalArgumentException("Canvases belong to an Activity; got $context")
        }
    }
}
