/*
 * The service engine on V8 (J2V8). The runtime holds the service's globals and the data buffers
 * native code hands to the scripts (camera frames, recorded audio). Scripts run only where the V8
 * runtime can execute them; the stand-in runtime of this build keeps globals but runs no script,
 * so script results come back empty.
 */
package com.syvonix.lib.applet.service.j2v8

import android.webkit.ValueCallback
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.service.AbsJSEngine
import com.syvonix.lib.applet.service.AppServiceView
import java.io.File

open class J2V8Engine(appService: AppServiceView) : AbsJSEngine(appService) {

    protected val runtime: V8 = V8.createV8Runtime()

    private var frameBuffer = ByteArray(0)
    private var audioBuffer = ByteArray(0)

    override fun getBridgeTag(): String = "J2V8Engine"

    /** Makes sure the frame buffer holds at least size bytes (it only grows). */
    fun ensureFrameBufferSize(size: Int) {
        if (frameBuffer.size < size) {
            frameBuffer = ByteArray(size)
            runtime.add("__frameBufferSize", size)
        }
    }

    fun getFrameBuffer(): ByteArray = frameBuffer

    fun createAudioDataBuffer(size: Int) {
        if (audioBuffer.size != size) audioBuffer = ByteArray(size)
        runtime.add("__audioBufferSize", size)
    }

    /** Puts one recorded audio frame for the named module's scripts. */
    fun injectAudioDataBuffer(name: String, bytes: ByteArray, isLastFrame: Boolean) {
        if (audioBuffer.size < bytes.size) audioBuffer = ByteArray(bytes.size)
        System.arraycopy(bytes, 0, audioBuffer, 0, bytes.size)
        runtime.add("__${name}_audioLength", bytes.size)
        runtime.add("__${name}_audioLast", isLastFrame)
    }

    fun getAudioBuffer(): ByteArray = audioBuffer

    override fun executeJavaScript(script: String, callback: ValueCallback<String>?) {
        callback?.onReceiveValue(null)
    }

    override fun readMiniAppFile(path: String): String =
        File(getAppConfig().getMiniAppSourcePath(getActivity()), path).readText()

    override fun destroy() {
        runtime.close()
    }
}
