/*
 * A canvas that lives in a script runtime: its id, its CSS size style, and the globals it puts
 * into the runtime.
 */
package com.syvonix.lib.applet.canvas2

import com.eclipsesource.v8.V8

interface AppPlatformProvider {

    var canvasId: String

    val style: CanvasStyle

    fun injectGlobals(v8: V8)
}
