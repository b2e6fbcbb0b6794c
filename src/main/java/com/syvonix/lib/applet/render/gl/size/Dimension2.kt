/*
 * A mutable width x height in pixels, as the renderers track their input and output sizes.
 */
package com.syvonix.lib.applet.render.gl.size

import com.syvonix.lib.applet.utils.PhysicalSize

class Dimension2(var width: Int, var height: Int) {

    fun isEmpty(): Boolean = width <= 0 || height <= 0

    /** The same size as an immutable PhysicalSize. */
    val physicalSize: PhysicalSize
        get() = PhysicalSize(width, height)
}
