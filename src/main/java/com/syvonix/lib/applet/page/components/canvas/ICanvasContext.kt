/*
 * A drawing context obtained from a canvas ("2d" or "webgl"), as the page's getContext returns it.
 */
package com.syvonix.lib.applet.page.components.canvas

import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.canvas.context.CanvasContextAttributes

interface ICanvasContext {

    val iCanvas: ICanvas

    val canvasType: Type

    val isContextLost: Boolean

    val contextAttributes: CanvasContextAttributes

    /** Gives the context the script runtime it answers in (e.g. measureText results). */
    fun initV8Runtime(v8: V8)

    val isV8RuntimeInitialized: Boolean
        get() = false

    enum class Type {
        TWO_D,
        WEBGL
    }
}
