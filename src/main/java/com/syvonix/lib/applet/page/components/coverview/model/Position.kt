/*
 * Where a native view sits on the page, in dp: its size, its left/top, and for covers inside a
 * scrolled parent the offset within that parent.
 */
package com.syvonix.lib.applet.page.components.coverview.model

class Position(
    var width: Float? = null,
    var height: Float? = null,
    var left: Float? = null,
    var top: Float? = null,
    var offsetLeft: Float? = null,
    var offsetTop: Float? = null
) {
    override fun toString(): String =
        "Position(width=$width, height=$height, left=$left, top=$top, offsetLeft=$offsetLeft, offsetTop=$offsetTop)"
}
