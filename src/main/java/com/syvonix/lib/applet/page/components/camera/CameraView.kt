/*
 * Hosts a native camera preview inside a page, placed and configured from JSON sent by the page.
 * openCamera first asks the applet scope manager for "scope.camera" and then for the Android
 * CAMERA permission. Only when both pass does insertCamera parse the JSON, store it in the host
 * camera manager under its webview id, and add a container holding the camera2 view. updateCamera
 * lets cameraCommander handle the request first; otherwise it merges the changed keys into the
 * stored params and then removes, reopens or moves the preview. Every outcome goes back through
 * cameraCommander.sendCallback, and attach must run before any other call because pageCore is
 * lateinit.
 */
package com.syvonix.lib.applet.page.components.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.camera.FinCameraManager
import com.syvonix.lib.applet.camera2.CameraDevice
import com.syvonix.lib.applet.camera5.CameraUpdater
import com.syvonix.lib.applet.camera5.ScanResultHandler
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.widget.BaseFrameLayout
import com.google.gson.Gson
import org.json.JSONObject

internal class CameraView(context: Context) : BaseFrameLayout(context) {
    /**
     * Overwritten by every openCamera and updateCamera call, and never cleared;
     * onDetachedFromWindow reports to whatever id it last held.
     */
    private var callbackId: String? = null
    /**
     * Stays -1 until insertCamera finishes; removeCamera only detaches the preview when its
     * argument equals this value.
     */
    private var webviewId = -1
    private lateinit var pageCore: PageCore
    /**
     * Lazy, so pageCore.host is first read on use, after attach has set pageCore.
     */
    private val cameraManager by lazy {
        FinCameraManager.getHost(pageCore.host)
    }
    private val gson by lazy {
        Gson()
    }
    /**
     * Looked up through pageCore on every access rather than cached.
     */
    private val cameraCommander: CameraUpdater
        get() = pageCore.cameraCommander
    private lateinit var frameLayout: FrameLayout
    private lateinit var cameraView: com.syvonix.lib.applet.camera2.CameraView

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Whenever the view leaves the window, the last stored callback id receives "action fail".
        callbackId?.let { cameraCommander.sendCallback(it, "action fail") }
    }

    fun attach(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
    }

    /**
     * Builds the container and preview for one camera; callbackKey lets a reopen from applyUpdate
     * report as "updateCamera:ok" instead of "insertCamera:ok".
     */
    private fun insertCamera(params: String, callbackId: String?, callbackKey: String = "insertCamera") {
        val cameraParams = try {
            gson.fromJson(params, CameraParams::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            // A parse failure prints the stack trace and reports failure to the page.
            cameraCommander.sendCallback(callbackId, "$callbackKey:fail")
            return
        }

        val webViewId = cameraParams.webviewId
        // Kept as a JSONObject so that mergeUpdate can later write changed keys into it in place.
        cameraManager.putCameraParams(webViewId, JSONObject(params))
        // A hidden camera gets a 1x1 container at (-1,-1), which is just off screen but still laid
        // out. A visible one uses the position in dp: for example, width 300 becomes 300 dp in
        // pixels, and any missing value becomes 0.
        val containerParams = if (cameraParams.hide) {
            ViewGroup.MarginLayoutParams(1, 1).apply {
                leftMargin = -1
                topMargin = -1
            }
        } else {
            ViewGroup.MarginLayoutParams(
                cameraParams.position.width?.toInt()?.dp2pixels(context) ?: 0,
                cameraParams.position.height?.toInt()?.dp2pixels(context) ?: 0
            ).apply {
                leftMargin = cameraParams.position.left?.toInt()?.dp2pixels(context) ?: 0
                topMargin = cameraParams.position.top?.toInt()?.dp2pixels(context) ?: 0
            }
        }

        frameLayout = FrameLayout(context).apply {
            tag = cameraParams.cameraId
            setTag(R.id.fin_applet_camera_direct_parent, true)
        }

        // A hidden scan-code camera always has its flash forced off.
        if (cameraParams.hide && cameraParams.isScanCodeMode) {
            cameraParams.flash = "off"
        }

        cameraView = com.syvonix.lib.applet.camera2.CameraView(pageCore, cameraParams).apply {
            setBackgroundColor(Color.TRANSPARENT)
            tag = cameraParams.cameraId
            setStateCallback(object : com.syvonix.lib.applet.camera2.CameraView.StateCallback {
                override fun onStateChanged(camera: CameraDevice<*>, status: CameraDevice.CameraStatus) {
                    // Reports success with the camera's maxZoom each time the status callback
                    // fires.
                    cameraCommander.sendCallback(callbackId, "$callbackKey:ok") {
                        it.put("maxZoom", status.maxZoom)
                    }
                    if (camera.isFrozen()) {
                        // A frozen camera gets its frames sent to ScanResultHandler for the page.
                        camera.setScanListener(ScanResultHandler(this@CameraView.pageCore))
                    }
                    if (cameraParams.hide) {
                        // A hidden camera reports its status, and 50 ms later its preview is
                        // detached again.
                        postDelayed({
                            removeCamera(cameraParams.webviewId)
                        }, 50L)
                    }
                }
            })
        }

        // Acts on the camera manager's current camera, which is whatever camera is current before
        // this view is added.
        setPaused(cameraParams.hide)
        cameraManager.setHideCamera(cameraParams.webviewId, cameraParams.hide)

        frameLayout.addView(cameraView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(frameLayout, containerParams)
        // Set last, so removeCamera cannot match this camera until insertion is complete.
        this.webviewId = cameraParams.webviewId
    }

    fun openCamera(params: String?, callbackId: String?, callbackKey: String = "insertCamera") {
        FLog.d(TAG, "openCamera params=$params")
        // Stored before the null check, so even a call with null params changes the id that detach
        // reports to.
        this.callbackId = callbackId
        if (params == null) {
            return
        }

        val client = pageCore.host
        val appId = client.appId
        val scopeManager = AppletScopeManager(context, appId)
        // Scope consent is asked first. The Android permission prompt runs only when the scope is
        // granted, and insertCamera runs only when that permission is granted too.
        scopeManager.requestScope(client, ScopeRequest().apply { addScope("scope.camera") }) { result ->
            if (result) {
                (context as Activity).checkPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    onGranted = {
                        scopeManager.authResultCallback("scope.camera", true)
                        insertCamera(params, callbackId, callbackKey)
                    },
                    onDisabledRequest = {
                        scopeManager.authResultCallback("scope.camera", false)
                        cameraCommander.sendCallback(callbackId, "$callbackKey:fail unauthorized disableauthorized")
                    },
                    onDenied = {
                        scopeManager.authResultCallback("scope.camera", false)
                        cameraCommander.sendCallback(callbackId, "$callbackKey:fail unauthorized")
                    }
                )
            } else {
                // When the scope is refused, the page gets "auth deny" and no permission prompt is
                // shown.
                scopeManager.authResultCallback("scope.camera", false)
                cameraCommander.sendCallback(callbackId, "$callbackKey:fail auth deny")
            }
        }
    }

    /**
     * Does nothing when the manager has no current camera.
     */
    private fun setPaused(paused: Boolean) {
        if (paused) {
            cameraManager.getCurrentCamera().apply {
                this?.pause()
            }
        } else {
            cameraManager.getCurrentCamera().apply {
                this?.resume()
            }
        }
    }

    fun updateCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCamera params=$params")
        this.callbackId = callbackId
        params?.let {
            val jo = JSONObject(params)
            // cameraCommander gets the first chance; cname is only looked at when it returns
            // false.
            if (cameraCommander.updateCamera(params, callbackId).not()) {
                val cname = jo.optString("cname")
                // "updateCamera" is the only cname handled here; any other value fails back to the
                // page.
                when (cname) {
                    "updateCamera" -> applyUpdate(jo, callbackId)
                    else -> {
                        FLog.w(TAG, "updateCamera unknown cname:$cname")
                        cameraCommander.sendCallback(callbackId, "updateCamera:fail - unknown cname:$cname")
                    }
                }
            }
        }
    }

    /**
     * Returns false when the merge changed nothing. Otherwise it picks one of three cases from the
     * old and new hide flags.
     */
    private fun applyUpdate(update: JSONObject, callbackId: String?): Boolean {
        val webViewId = update.optInt("webviewId")
        val cameraParams = cameraManager.getCameraParams(webViewId)
        val oldPosition = cameraParams?.optJSONObject("position")
        // oldPosition was read before this call because mergeUpdate replaces the stored "position"
        // object with the new one.
        val mergeResult = mergeUpdate(update)
        if (mergeResult.update.not()) {
            return false
        }
        when {
            // Going from shown to hidden marks the camera hidden and detaches its preview.
            mergeResult.oldHidden.not() && mergeResult.newHidden -> {
                cameraManager.setHideCamera(webViewId, true)
                removeCamera(webViewId)
            }
            // Going from hidden to shown reruns the full openCamera with the merged params, so the
            // scope and permission checks repeat and the result is reported as "updateCamera".
            mergeResult.oldHidden && mergeResult.newHidden.not() -> {
                cameraManager.setHideCamera(webViewId, false)
                val params = cameraParams?.toString() ?: ""
                openCamera(params, callbackId, "updateCamera")
            }
            // When the camera stays visible, only a new position is applied.
            mergeResult.oldHidden.not() -> {
                val position = update.optJSONObject("position")
                if (position != null) {
                    val left = position.optDouble("left").orZero()
                    val top = position.optDouble("top").orZero()
                    val width = position.optDouble("width").orZero()
                    val height = position.optDouble("height").orZero()
                    // If all four values match the old position, for example left 10 and top 20
                    // both unchanged, the method returns without a relayout.
                    if (oldPosition != null && left == oldPosition.optDouble("left") &&
                        top == oldPosition.optDouble("top") &&
                        width == oldPosition.optDouble("width") &&
                        height == oldPosition.optDouble("height")
                    ) {
                        return true
                    }
                    // Posted to the main thread because view layout params may only be changed
                    // there.
                    ThreadUtils.getMainHandler().post {
                        // If the container's params are of another type, the size stays unchanged
                        // but a layout is still requested.
                        val paramsFL = frameLayout.layoutParams as? FrameLayout.LayoutParams
                        paramsFL?.apply {
                            this.width = width.dp2pixels(context)
                            this.height = height.dp2pixels(context)
                            this.leftMargin = left.dp2pixels(context)
                            this.topMargin = top.dp2pixels(context)
                        }
                        frameLayout.requestLayout()
                        // This second post runs after the relayout and reopens a camera that is
                        // already started so that it uses the new size.
                        ThreadUtils.getMainHandler().post {
                            if (cameraManager.getCurrentCamera()?.isStarted == true) {
                                cameraManager.getCurrentCamera()?.open()
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    private data class MergeResult(
        val update: Boolean,
        val oldHidden: Boolean,
        val newHidden: Boolean
    )

    /**
     * Copies every key except cname into the stored params when its value differs. For example,
     * with hide stored false, the update {hide:true, position:{...}} stores hide=true and skips
     * position.
     */
    private fun mergeUpdate(update: JSONObject): MergeResult {
        val webViewId = update.optInt("webviewId")
        val cameraParams = cameraManager.getCameraParams(webViewId)
        val oldHidden = cameraParams?.optBoolean("hide") ?: false
        /**
         * If the update has no "hide" key, the old value is kept.
         */
        val newHidden = update.optBoolean("hide", oldHidden)
        var changed = false
        update.keys().forEach {
            if (it == "cname") {
                return@forEach
            }
            // While the camera is hidden, the stored position keeps its last visible value.
            if (it == "position" && newHidden) {
                return@forEach
            }
            val new = update.opt(it)
            val old = cameraParams?.opt(it)
            // When no params are stored for this id, nothing is saved, yet changed can still
            // become true.
            if (new != null && new != old) {
                cameraParams?.put(it, new)
                changed = true
            }
        }
        return MergeResult(changed, oldHidden, newHidden)
    }

    // 被操作的相机隐藏了，要删除相机
    fun removeCamera(webViewId: Int): Boolean {
        var removed = false
        if (webviewId == webViewId) {
            // Only the preview is removed; the empty container stays in this layout.
            frameLayout.removeView(cameraView)
            removed = true
        }
        return removed
    }

    companion object {
        /**
         * Used as the tag for the FLog calls in this class.
         */
        private val TAG = CameraView::class.java.simpleName
    }
}
