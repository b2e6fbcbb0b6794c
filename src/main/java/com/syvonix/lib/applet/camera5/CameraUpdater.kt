/*
 * Applies a page's JSON camera-update request to the current camera of this page's host and
 * reports the outcome through the page callback. updateCamera parses the request, resolves the
 * webview by "webviewId" and branches on "cname". Each branch first normalises its value, then
 * stores it in the manager's per-webview params, and only touches the live camera when that
 * webview is not hidden. sendCallback delivers the errMsg result on the main thread.
 */
package com.syvonix.lib.applet.camera5

import com.syvonix.lib.applet.camera.FinCameraManager
import com.syvonix.lib.applet.camera.realistic.RealisticCamera1
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONObject

class CameraUpdater(private val pageCore: PageCore) {
    /**
     * The manager is resolved from pageCore.host on the first updateCamera call, not at
     * construction.
     */
    private val cameraManagerLazy: Lazy<FinCameraManager> =
        lazy { FinCameraManager.getHost(pageCore.host) }
    private val cameraManager: FinCameraManager by cameraManagerLazy

    fun updateCamera(json: String?, callbackId: String?): Boolean {
        // A null request returns false without any callback; malformed JSON makes the JSONObject
        // constructor throw JSONException.
        json ?: return false
        val args = JSONObject(json)
        // optInt yields 0 when the key is absent.
        val webviewId = args.optInt("webviewId")

        // A request is rejected only when the manager has no cameras and the webview is not marked
        // hidden; a hidden webview passes even with no cameras.
        if (!cameraManager.hasCameras() &&
            !cameraManager.isHideCamera(webviewId)
        ) {
            return false
        }
        when (args.optString("cname")) {
            "updateTCCamera" -> {
                val hide = args.optBoolean("hide", false)
                // The hide flag is recorded before pausing or resuming, and this branch returns
                // true without sending any callback.
                cameraManager.setHideCamera(webviewId, hide)
                if (hide) {
                    cameraManager.getCurrentCamera()?.pause()
                } else {
                    cameraManager.getCurrentCamera()?.resume()
                }
            }
            "flash" -> {
                var mode = args.optString("data", "auto")
                // Any unknown value falls back to "auto", e.g. "red" becomes "auto".
                if (mode != "on" && mode != "off" && mode != "auto" && mode != "torch") {
                    mode = "auto"
                }
                // Returns false with nothing stored when there is no current camera or its id is
                // not an Int.
                val cameraId = cameraManager.getCurrentCamera()?.id as? Int ?: return false
                cameraManager.getHideParams(cameraId).flash = mode
                cameraManager.getCameraParams(webviewId)?.put("flash", mode)

                // A hidden webview gets a fail callback, but the method still returns true and the
                // mode stays stored.
                if (cameraManager.isHideCamera(webviewId))
                    sendCallback(callbackId, "updateCamera:fail")
                else {
                    cameraManager.getCurrentCamera()?.setFlashMode(mode)
                    sendCallback(callbackId, "updateCamera:ok")
                }
            }
            "devicePosition" -> {
                var position = args.optString("data", "back")
                // Unknown positions fall back to "back", e.g. "left" becomes "back".
                if (position != "front" && position != "back") {
                    position = "back"
                }
                cameraManager.getCameraParams(webviewId)?.put("devicePosition", position)

                // The position is already stored above, so a hidden camera can apply it later; no
                // callback is sent here.
                if (cameraManager.isHideCamera(webviewId)) {
                    return false
                } else {
                    val camera = cameraManager.getCurrentCameraAs<RealisticCamera1>()
                    // Only a RealisticCamera1 is repositioned: the pair's second index for
                    // "front", first for "back"; the ok callback is sent either way.
                    if (camera != null) {
                        when (position) {
                            "front" -> camera.setPositionIndex(camera.settings.second)
                            else -> camera.setPositionIndex(camera.settings.first)
                        }
                    }
                    sendCallback(callbackId, "updateCamera:ok")
                }
            }
            "frameSize" -> {
                // This branch reads the "frameSize" key rather than "data", defaulting to
                // "medium".
                var frameSize = args.optString("frameSize", "medium")
                if (frameSize != "small" && frameSize != "medium" && frameSize != "large") {
                    frameSize = "medium"
                }
                cameraManager.getCameraParams(webviewId)?.put("frameSize", frameSize)

                if (cameraManager.isHideCamera(webviewId))
                    return false
                else {
                    if (frameSize.isNotEmpty()) {
                        // Reopening the camera applies the new frame size to its preview and frames.
                        cameraManager.getCurrentCamera()?.run { status.frameSize = frameSize; open() }
                        sendCallback(callbackId, "updateCamera:ok")
                    }
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * The optional callback can add fields to the result object before it is serialised; posting
     * to the main handler lets callers on any thread deliver results in post order.
     */
    fun sendCallback(callbackId: String?, msg: String, callback: ((JSONObject) -> Unit)? = null) {
        ThreadUtils.getMainHandler().post {
            val args = JSONObject()
            args.put("errMsg", msg)
            callback?.invoke(args)
            pageCore.invokeCallbackHandler(callbackId, args.toString())
        }
    }

}
