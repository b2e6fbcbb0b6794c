/*
 * The V8 service engine that takes camera frames for the scripts as they come, until stopped.
 */
package com.syvonix.lib.applet.service.j2v8

import com.syvonix.lib.applet.service.AppServiceView

class J2V8AsyncEngine(appService: AppServiceView) : J2V8Engine(appService) {

    @Volatile
    private var framesStopped = false

    override fun getBridgeTag(): String = "J2V8AsyncEngine"

    /** Copies one frame (tag "camera"...) into the frame buffer for the scripts. */
    fun sendFrameData(tag: String, data: ByteArray, width: Int, height: Int) {
        if (framesStopped) return
        ensureFrameBufferSize(data.size)
        System.arraycopy(data, 0, getFrameBuffer(), 0, data.size)
        runtime.add("__${tag}_frameWidth", width)
        runtime.add("__${tag}_frameHeight", height)
    }

    fun stopCameraFrames() {
        framesStopped = true
    }
}
