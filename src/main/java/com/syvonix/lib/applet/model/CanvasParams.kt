/*
 * A page's request to insert/update/remove a <canvas>: its id, where it is (dp), its type ("2d",
 * "webgl") and whether the framework draws it on the new same-layer canvas.
 */
package com.syvonix.lib.applet.model

import com.syvonix.lib.applet.page.components.coverview.model.Position

data class CanvasParams(
    val canvasId: String? = null,
    val position: Position = Position(),
    val type: String? = null,
    val isNewCanvasSupported: Boolean = false,
    val hide: Boolean? = null
)
