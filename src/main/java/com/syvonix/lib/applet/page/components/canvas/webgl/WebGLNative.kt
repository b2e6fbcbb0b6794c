/*
 * Exposes two WebGL extensions, vertex array objects and instanced drawing, as singleton objects
 * that implement the nested interfaces. Each call is logged under one tag and then passed
 * unchanged to a private native function of the same name. Callers reach native code only through
 * extOESVertexArrayObject and extANGLEInstancedArrays, never through the externals directly.
 */
package com.syvonix.lib.applet.page.components.canvas.webgl

import android.util.Log

@Suppress("FunctionName")
object WebGLNative {

    private const val TAG = "WebGLNative"

    init {
        // Runs once, on first access to WebGLNative and before either extension object can be
        // used, so every external call below can find its native symbols. If the library cannot be
        // loaded, the object fails to initialise.
        System.loadLibrary("webgl")
    }

    /**
     * Passes arguments and results through unchanged and adds only a debug log line. A handle
     * returned by createVertexArrayOES is returned as the native side produced it.
     */
    val extOESVertexArrayObject = object : OESVertexArrayObject {
        override fun bindVertexArrayOES(array: Int) {
            Log.d(TAG, "bindVertexArrayOES")
            WebGLNative.bindVertexArrayOES(array)
        }

        override fun createVertexArrayOES(): Int {
            Log.d(TAG, "createVertexArrayOES")
            return WebGLNative.createVertexArrayOES()
        }

        override fun deleteVertexArrayOES(array: Int) {
            Log.d(TAG, "deleteVertexArrayOES")
            WebGLNative.deleteVertexArrayOES(array)
        }

        override fun isVertexArrayOESv(va: Int): Boolean {
            Log.d(TAG, "isVertexArrayOESv")
            return WebGLNative.isVertexArrayOESv(va)
        }
    }

    /**
     * Follows the same pattern for instanced drawing. Arguments such as primcount and divisor
     * reach native code without any check in Kotlin.
     */
    val extANGLEInstancedArrays = object : ANGLEInstancedArrays {
        override fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int) {
            Log.d(TAG, "drawArraysInstancedANGLE")
            WebGLNative.drawArraysInstancedANGLE(mode, first, count, primcount)
        }

        override fun drawElementsInstancedANGLE(mode: Int, count: Int, type: Int, offset: Int, primcount: Int) {
            Log.d(TAG, "drawElementsInstancedANGLE")
            WebGLNative.drawElementsInstancedANGLE(mode, count, type, offset, primcount)
        }

        override fun vertexAttribDivisorANGLE(index: Int, divisor: Int) {
            Log.d(TAG, "vertexAttribDivisorANGLE")
            WebGLNative.vertexAttribDivisorANGLE(index, divisor)
        }
    }

    // extension - OES_vertex_array_object
    private external fun bindVertexArrayOES(array: Int)

    private external fun createVertexArrayOES(): Int

    private external fun deleteVertexArrayOES(array: Int)

    private external fun isVertexArrayOESv(va: Int): Boolean

    // extension - ANGLE_instanced_arrays
    private external fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int)

    private external fun drawElementsInstancedANGLE(mode: Int, count: Int, type: Int, offset: Int, primcount: Int)

    private external fun vertexAttribDivisorANGLE(index: Int, divisor: Int)

    interface OESVertexArrayObject {
        fun bindVertexArrayOES(array: Int)
        fun createVertexArrayOES(): Int
        fun deleteVertexArrayOES(array: Int)
        fun isVertexArrayOESv(va: Int): Boolean
    }

    interface ANGLEInstancedArrays {
        fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int)
        fun drawElementsInstancedANGLE(mode: Int, count: Int, type: Int, offset: Int, primcount: Int)
        fun vertexAttribDivisorANGLE(index: Int, divisor: Int)
    }
}
