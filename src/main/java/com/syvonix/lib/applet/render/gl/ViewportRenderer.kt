/*
 * A FrameRenderer that sets the GL viewport before each draw, so the input keeps its aspect ratio,
 * covers the whole output and is centred on it. Any overflow falls outside the output and is
 * cropped. Each size setter recomputes the viewport at once.
 */
package com.syvonix.lib.applet.render.gl

import android.graphics.Rect
import android.opengl.GLES20
import com.syvonix.lib.applet.render.egl.FrameRenderer
import com.syvonix.lib.applet.render.egl.ShaderProgram
import com.syvonix.lib.applet.render.gl.size.Dimension2
import kotlin.math.max

class ViewportRenderer(name: String, program: ShaderProgram) : FrameRenderer(program) {

    val inputSize = Dimension2(0, 0)
    val outputSize = Dimension2(0, 0)

    private val viewport = Rect()

    // Scales the input so that it covers the whole output, centred on it.
    private fun updateViewport() {
        // Until both sizes are set, the viewport stays empty and draw leaves the current GL
        // viewport unchanged.
        if (inputSize.isEmpty() || outputSize.isEmpty()) {
            return
        }
        // Example: a 640x480 input and a 1080x1920 output give sx 1.6875 and sy 4, so the scale is
        // 4 and the scaled size 2560x1920. The offsets are -740 and 0, which gives the rectangle
        // (-740, 0, 1820, 1920), whose sides run past the output.
        val sx = outputSize.width / inputSize.width.toFloat()
        val sy = outputSize.height / inputSize.height.toFloat()
        val scale = max(sx, sy)
        val scaleWidth = (inputSize.width * scale).toInt()
        val scaleHeight = (inputSize.height * scale).toInt()
        val xOffset = (outputSize.width - scaleWidth) / 2
        val yOffset = (outputSize.height - scaleHeight) / 2
        viewport.set(xOffset, yOffset, xOffset + scaleWidth, yOffset + scaleHeight)
    }

    fun setInputSize(width: Int, height: Int) {
        inputSize.width = width
        inputSize.height = height
        updateViewport()
    }

    fun setOutputSize(width: Int, height: Int) {
        outputSize.width = width
        outputSize.height = height
        updateViewport()
    }

    override fun draw(textureId: Int, transformMatrix: FloatArray?) {
        if (!viewport.isEmpty) {
            GLES20.glViewport(viewport.left, viewport.top, viewport.width(), viewport.height())
        }
        super.draw(textureId, transformMatrix)
    }
}
