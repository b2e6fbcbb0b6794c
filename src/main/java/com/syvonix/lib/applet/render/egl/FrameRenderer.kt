/*
 * Draws a texture with a shader program; subclasses set the viewport first.
 */
package com.syvonix.lib.applet.render.egl

open class FrameRenderer(private val program: ShaderProgram) {

    fun createTexture(): Int = program.createTexture()

    open fun draw(textureId: Int, transformMatrix: FloatArray?) {
        program.draw(textureId, transformMatrix)
    }

    /** Frees the program when releaseProgram is set. */
    open fun release(releaseProgram: Boolean) {
        if (releaseProgram) program.release()
    }
}
