/*
 * Exposes native helpers to WebView JavaScript through @JavascriptInterface methods, each bound to
 * one FinAppHomeActivity. Canvas lookups go through that activity's CanvasManager, and typed-array
 * values arriving as doubles are narrowed into the java.nio buffer that matches the JS array type.
 */
package com.syvonix.lib.applet.service

import android.webkit.JavascriptInterface
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.CanvasManager
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.DoubleBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.ShortBuffer

/**
 * Holds the activity only to scope canvas lookups. The constructor is private, so instances can
 * only be created from inside the class.
 */
class NativeGlobal private constructor(private val activity: FinAppHomeActivity) {

    companion object {
        private const val TAG = "NativeGlobal"

        private val nativeGlobalCache = hashMapOf<String, NativeGlobal>()
    }

    @JavascriptInterface
    fun Canvas(canvasId: String): ICanvas {
        FLog.d(TAG, "Canvas create")
        // Looks up an existing canvas by id; the cast fails if the manager returns anything other
        // than an ICanvas.
        return CanvasManager.obtain(activity).getCanvas(canvasId) as ICanvas
    }

    @JavascriptInterface
    fun helloWorld() {
        FLog.d(TAG, "helloWorld")
    }

    @JavascriptInterface
    fun createArrayBuffer(type: String, data: DoubleArray): Buffer {
        // Every value passes through toInt or toLong before narrowing, so fractions are dropped
        // and out-of-range values wrap: 300.0 becomes 44 in a byte buffer, while -1.0 stays -1.
        // Unknown type names throw.
        return when (type) {
            "Int8Array", "Uint8Array", "Uint8ClampedArray" -> ByteBuffer.wrap(data.map { it.toInt().toByte() }.toByteArray())
            "Int16Array", "Uint16Array" -> ShortBuffer.wrap(data.map { it.toInt().toShort() }.toShortArray())
            "Int32Array", "Uint32Array" -> IntBuffer.wrap(data.map { it.toInt() }.toIntArray())
            "BigInt64Array", "BigUint64Array" -> LongBuffer.wrap(data.map { it.toLong() }.toLongArray())
            "Float32Array" -> FloatBuffer.wrap(data.map { it.toFloat() }.toFloatArray())
            "Float64Array" -> DoubleBuffer.wrap(data)
            else -> throw IllegalArgumentException("Unsupported argument type($type)")
        }
    }
}
