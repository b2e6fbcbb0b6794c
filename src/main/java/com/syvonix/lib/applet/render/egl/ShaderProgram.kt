/*
 * The GL program that draws a texture as a full-viewport quad: a vertex shader applying the
 * texture transform matrix and a fragment shader sampling a 2D or an external (camera/video)
 * texture.
 */
package com.syvonix.lib.applet.render.egl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class ShaderProgram(val textureType: TextureType) {

    /**
     * target is the GL binding point used for textures of this kind.
     */
    enum class TextureType(val target: Int) {
        TEXTURE_2D(GLES20.GL_TEXTURE_2D),
        TEXTURE_EXT(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
    }

    /**
     * 0 means the program is not built yet. ensureProgram builds it, and release sets it back to 0
     * so the next draw builds it again.
     */
    private var programHandle = 0
    private var positionLoc = 0
    private var texCoordLoc = 0
    private var texMatrixLoc = 0

    /**
     * The four clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left,
     * top-right) form two triangles that cover the whole viewport.
     */
    private val vertices: FloatBuffer = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    /**
     * Texture coordinates in the same corner order, so each corner of the texture lands on the
     * matching corner of the viewport.
     */
    private val texCoords: FloatBuffer = floatBuffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
    /**
     * Used by draw when no transform matrix is given, which leaves the texture coordinates
     * unchanged.
     */
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /**
     * Built lazily on the first draw, so it runs on whichever thread has the EGL context current
     * at that moment.
     */
    private fun ensureProgram() {
        if (programHandle != 0) return
        // An external texture needs the OES extension and a samplerExternalOES; otherwise both
        // fragment shaders sample the same way.
        val fragment = if (textureType == TextureType.TEXTURE_EXT) {
            "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTexCoord;\n" +
                "uniform samplerExternalOES sTexture;\nvoid main() { gl_FragColor = texture2D(sTexture, vTexCoord); }\n"
        } else {
            "precision mediump float;\nvarying vec2 vTexCoord;\nuniform sampler2D sTexture;\n" +
                "void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }\n"
        }
        // The texture coordinate is multiplied by uTexMatrix and only xy is kept. With the
        // identity matrix, (1,1) stays (1,1).
        val vertex = "uniform mat4 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTexCoord;\n" +
            "varying vec2 vTexCoord;\nvoid main() { gl_Position = aPosition; vTexCoord = (uTexMatrix * aTexCoord).xy; }\n"
        programHandle = GLES20.glCreateProgram()
        val vertexShader = compile(GLES20.GL_VERTEX_SHADER, vertex)
        val fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragment)
        GLES20.glAttachShader(programHandle, vertexShader)
        GLES20.glAttachShader(programHandle, fragmentShader)
        GLES20.glLinkProgram(programHandle)
        // The shaders are deleted once linked; GL only frees them when the program that holds them
        // goes away.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        positionLoc = GLES20.glGetAttribLocation(programHandle, "aPosition")
        texCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTexCoord")
        texMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uTexMatrix")
    }

    /** A new texture of this program's type, set up for linear sampling. */
    fun createTexture(): Int {
        // Needs no program, but leaves the new texture bound to this type's target.
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        GLES20.glBindTexture(textureType.target, ids[0])
        // Linear filtering and clamp-to-edge wrapping are set for both axes.
        GLES20.glTexParameterf(textureType.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(textureType.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(textureType.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(textureType.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        return ids[0]
    }

    fun draw(textureId: Int, transformMatrix: FloatArray?) {
        ensureProgram()
        GLES20.glUseProgram(programHandle)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(textureType.target, textureId)
        // transpose is false, so the array is read column-major, the layout android.opengl.Matrix
        // produces.
        GLES20.glUniformMatrix4fv(texMatrixLoc, 1, false, transformMatrix ?: identity, 0)
        GLES20.glEnableVertexAttribArray(positionLoc)
        // Two floats per vertex with a stride of 8 bytes (2 × 4). texCoords below uses the same
        // layout.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertices)
        GLES20.glEnableVertexAttribArray(texCoordLoc)
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoords)
        // Four vertices drawn as a strip make the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionLoc)
        GLES20.glDisableVertexAttribArray(texCoordLoc)
        // The texture and program are unbound afterwards, so later GL code starts from no texture
        // and no program.
        GLES20.glBindTexture(textureType.target, 0)
        GLES20.glUseProgram(0)
    }

    fun release() {
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle)
            // After reset to 0, a second release does nothing, and the next draw relinks the
            // program.
            programHandle = 0
        }
    }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    /**
     * A direct buffer in native byte order, 4 bytes per float, that GL reads straight from memory.
     * position(0) makes reading start at the first value.
     */
    private fun floatBuffer(vararg values: Float): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            position(0)
        }
}
