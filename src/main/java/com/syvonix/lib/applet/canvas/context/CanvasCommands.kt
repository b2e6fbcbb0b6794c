/*
 * The command context of an on-screen canvas surface. While disabled (before the surface first
 * changes) batches are refused; prepare resets the paint state for a new surface and finish posts
 * the frame drawn so far.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.c.b.CanvasHandle
import org.json.JSONObject

class CanvasCommands(private val canvas: CanvasHandle) : WebCanvasContext2D(canvas) {

    @Volatile
    private var enabled = false

    fun enable(enabled: Boolean) {
        this.enabled = enabled
    }

    fun prepare() {
        reset()
    }

    fun finish() {
        if (canvas.isAvailable()) {
            canvas.flush()
        }
    }

    override fun draw(params: JSONObject): String? {
        if (!enabled) {
            return "canvas ${canvas.canvasId} is not ready"
        }
        return super.draw(params)
    }
}
