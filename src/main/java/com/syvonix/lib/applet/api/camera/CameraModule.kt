/*
 * Handles the applet's cameraContextInvoke calls by reading the request's cname and routing it to
 * photo capture, video recording, zoom, frame streaming or camera removal. onInvokeAsync first
 * handles hidden cameras. For capture-related commands it then runs an applet scope request and
 * calls the private handler only once that scope is granted. Successful photo and recording
 * results are posted through mainHandler before the applet callback is answered. The copy task and
 * the frame cache are shared state: onDestroy cancels the task and stops frame recording, and a
 * frame listener start is refused until the previous one is stopped.
 */
package com.syvonix.lib.applet.api.camera

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.api.CameraApi
import com.syvonix.lib.applet.api.CameraApi.ApiCallback
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.camera.CameraManager
import com.syvonix.lib.applet.camera2.CameraDevice
import com.syvonix.lib.applet.camera4.CameraFrameCache
import com.syvonix.lib.applet.helper.media.RetrieverUtils
import com.syvonix.lib.applet.file.copy.CopyFileTask
import com.syvonix.lib.applet.file.copy.CopyStrategies
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.ext.isMissingOrNull
import com.syvonix.lib.applet.modules.ext.isNotTrue
import com.syvonix.lib.applet.modules.ext.orElse
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Built per Host, which supplies the activity used as context, the app config for the temp
 * directory, and the app id for scope checks.
 */
internal class CameraModule(private val host: Host) : CameraApi(host.activity) {

    /**
     * Holds the compressed-video copy started in stopRecord; it is cleared when the copy finishes
     * or is cancelled, and cancelled in onDestroy.
     */
    private var task: AsyncTask<*, *, *>? = null

    /**
     * Success results from camera and copy callbacks are posted to the main looper, so the applet
     * callback runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Buffers the frames pushed by onFrameCallback; its recording flag gates
     * startCameraFrameListener, and it is stopped both by stopCameraFrameListener and by
     * onDestroy.
     */
    private val frameListener = CameraFrameCache(host, "cameraFrameListenerStart")
    private val cameraManager by lazy {
        CameraManager[host]
    }

    /**
     * One lazily built instance is reused, so that removeFrameListener in stopCameraFrameListener
     * is given the same object that setFrameListener added.
     */
    private val onFrameCallback by lazy {
        object : CameraDevice.FrameListener {
            override fun onFrame(camera: CameraDevice<*>, data: ByteArray, width: Int, height: Int) {
                // Frames are dropped when no camera is available, so the cache only receives data
                // while cameras exist.
                if (!cameraManager.hasCameras()) {
                    return
                }

                frameListener.pushFrame(data, width, height)
            }
        }
    }
    private val tempDirProvider by lazy {
        AppletTempDirProvider.createByAppConfig(context, host.appConfig)
    }

    /**
     * Only this one event name is routed to the module; the individual commands travel in the
     * param's cname field.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "cameraContextInvoke"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel(true) allows a copy that is already running to be interrupted, and the reference
        // is dropped afterwards.
        task?.let {
            it.cancel(true)
            task = null
        }
        frameListener.stopRecording()
    }

    /**
     * Fails when there is no camera, no CAMERA runtime permission, or a frozen camera (scan-code
     * mode); otherwise it captures a bitmap and writes it as a JPEG in the temp directory.
     */
    private fun takePhoto(param: JSONObject, callback: ICallback?) {
        if (!cameraManager.hasCameras()) {
            callback?.onFail()
            return
        }

        if (!context.isPermissionGranted("android.permission.CAMERA")) {
            callback?.onFail()
            return
        }

        val currentCamera = cameraManager.getCurrentCamera()
        if (currentCamera?.isFrozen() == true) {
            callback?.onFail(apiFail("takePhoto", "Not allow to invoke takePhoto in 'scanCode' mode"))
            return
        }

        // getJSONObject and getString throw JSONException when data or quality is absent, so such
        // a request stops here before any capture.
        val data = param.getJSONObject("data")
        val quality = data.getString("quality")

        val dir = tempDirProvider.getDirForWrite()
        cameraManager.getCurrentCamera()?.takePicture(object : CameraDevice.ResultCallback<Bitmap> {
            override fun onResult(data: Bitmap) {
                val file = File(dir, "tmp_${System.currentTimeMillis()}.jpg")
                val outputStream = FileOutputStream(file)
                try {
                    // Maps quality to a JPEG quality value: high gives 90, original 100, low 60, and
                    // any other string, for example normal, gives 75.
                    val qua = when (quality) {
                        "high" -> 90
                        "original" -> 100
                        "low" -> 60
                        else -> 75
                    }
                    data.compress(Bitmap.CompressFormat.JPEG, qua, outputStream)
                    outputStream.flush()
                } catch (e: IOException) {
                    callback?.onFail()
                    return
                } finally {
                    outputStream.close()
                }
                // Only the file name goes back, under the finfile scheme, never the absolute path.
                val url = "finfile://${file.name}"
                mainHandler.post {
                    callback?.onSuccess(JSONObject().apply {
                        put("errMsg", "takePhoto:ok")
                        put("tempImagePath", url)
                    })
                }
            }

            override fun onError(throwable: Throwable) {
                callback?.onFail()
            }
        })

    }

    /**
     * Detaches the shared onFrameCallback first and then stops the cache; it reports ok even when
     * no camera is current.
     */
    private fun stopCameraFrameListener(param: JSONObject, callback: ICallback?) {
        // Throws if webviewId is missing
        param.getInt("webviewId")
        cameraManager.getCurrentCamera()?.removeFrameListener(onFrameCallback)
        frameListener.stopRecording()
        callback?.onSuccess(apiOk("stopCameraFrameListener"))
    }

    /**
     * Checks run in this order: no camera, a frozen (scan-code) camera, then a camera whose
     * isReady is not true, which this method treats as nothing being recorded.
     */
    private fun stopRecord(param: JSONObject, callback: ICallback?) {
        if (!cameraManager.hasCameras()) {
            FLog.d(TAG, "stopRecord fail(No working camera)")
            callback?.onFail()
            return
        }

        if (cameraManager.getCurrentCamera()?.isFrozen() == true) {
            FLog.d(TAG, "stopRecord fail(ScanMode)")
            callback?.onFail(apiFail("cameraContextInvoke", "Not allow to invoke stopRecord in 'scanCode' mode"))
            return
        }

        if (cameraManager.getCurrentCamera()?.isReady().isNotTrue()) {
            FLog.d(TAG, "stopRecord fail(Not recording)")
            callback?.fail("is not recording")
            return
        }

        // compressed is optional: a missing data object, a missing flag or a non-boolean value all
        // fall back to false.
        val compressed = try {
            param.getJSONObject("data").getBoolean("compressed")
        } catch (error: Throwable) {
            false
        }

        // Runs on the finished video: it takes the frame at time 0 as a cover, renames the video
        // with a tmp_ prefix and posts both finfile names. If the file does not exist, it returns
        // without answering the callback.
        fun onRecordFinished(videoFile: File) {
            if (!videoFile.exists()) {
                return
            }
            val mmr = MediaMetadataRetriever()
            var thumbPath: String? = null
            try {
                mmr.setDataSource(videoFile.absolutePath)
                mmr.getFrameAtTime(0)?.let {
                    // For 123.mp4 the cover becomes tmp_thumb_123.jpg in the same directory.
                    val file = File(videoFile.parentFile, "tmp_thumb_" + videoFile.name.replace(".mp4", ".jpg"))
                    val outputStream = FileOutputStream(file)
                    // 如需更清晰的封面可使用100
                    it.compress(Bitmap.CompressFormat.JPEG, 75, outputStream)
                    outputStream.flush()
                    outputStream.close()
                    // The frame bitmap is recycled right after it is compressed, because nothing uses
                    // it afterwards.
                    it.recycle()
                    thumbPath = "finfile://${file.name}"
                }
            } catch (e: Exception) {
                mainHandler.post {
                    callback?.onFail()
                }
                return
            } finally {
                RetrieverUtils.release(mmr)
            }
            // For 123.mp4 the video becomes tmp_123.mp4; with compression the input is
            // cps-123.mp4, which becomes tmp_cps-123.mp4.
            val videoPath = File(videoFile.parentFile, "tmp_" + videoFile.name)
            videoFile.renameTo(videoPath)
            val path = "finfile://${videoPath.name}"
            mainHandler.post {
                callback?.onSuccess(JSONObject().apply {
                    put("errMsg", "stopRecord:ok")
                    // tempThumbPath is present only when a frame at time 0 could be read.
                    thumbPath?.let {
                        put("tempThumbPath", it)
                    }
                    put("tempVideoPath", path)
                })
            }
        }

        // The recorded file or the error arrives through this callback, which is registered on the
        // current camera.
        cameraManager.getCurrentCamera()?.setPhotoCallback(object : CameraDevice.ResultCallback<File> {
            override fun onResult(data: File) {
                // A missing or null file is reported as a recording too short to keep.
                if (data.isMissingOrNull()) {
                    mainHandler.post {
                        callback?.onFail(apiFail("stopRecord", "record time too short"))
                    }
                    return
                }
                // The copy goes through CopyStrategies into a cps- prefixed sibling, and the
                // helper then runs on that copy. onFinish deletes the original and clears task,
                // while a cancel also fails the request.
                if (compressed) {
                    val targetFile = File(data.parentFile, "cps-${data.name}")
                    val srcPath = data.absolutePath
                    val tagPath = targetFile.absolutePath
                    task = CopyFileTask.with(context, CopyStrategies.of(srcPath, tagPath))
                            .onSuccess {
                                onRecordFinished(targetFile)
                            }.onError {
                                callback?.onFail()
                            }.onCancel {
                                callback?.onFail()
                                task = null
                            }.onFinish {
                                data.delete()
                                task = null
                            }.start()
                } else {
                    onRecordFinished(data)
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                val msg = throwable.message
                mainHandler.post {
                    // Only an error message of exactly Not recording is turned into the too-short
                    // message; any other error fails without detail.
                    if (msg != null && msg == "Not recording") {
                        callback?.fail("record time too short")
                    } else {
                        callback?.onFail()
                    }
                }
            }
        })
    }

    /**
     * The request's event names the reply. Permission is asked at runtime on every call instead of
     * through an applet scope.
     */
    private fun setZoom(param: JSONObject, callback: ICallback?) {
        val event =  param.optString("event") ?: ""

        if (!cameraManager.hasCameras()) {
            FLog.d(TAG, "startRecord fail(No working camera)")
            callback?.onFail()
            return
        }

        // zoom defaults to 1.0 when data or zoom is missing and is raised to at least 1.0, so 0.5
        // becomes 1.0 and 2.5 stays 2.5. The result of zoomOf is returned, which is null when no
        // camera is current.
        var zoom = maxOf(param.optJSONObject("data")?.optDouble("zoom", 1.0)?.toFloat().orElse(1.0f), 1.0f)

        (context as Activity).askForPermissions("android.permission.CAMERA").onGranted {
            val result = cameraManager.getCurrentCamera()?.zoomOf(zoom)
            callback?.onSuccess(apiOk(event).put("zoom", result))

        }.onDenied {
            callback?.unauthorized(event, it)
        }.onDisallowByApplet {
            callback?.disableAuthorized(event)
        }.go()

    }

    private fun startCameraFrameListener(param: JSONObject, callback: ICallback?) {
        // A second start without a stop in between is rejected here, because the cache still
        // reports that it is recording.
        if (frameListener.isRecording()) {
            callback?.onFail()
            return
        }
        // Throws if webviewId is missing
        param.getInt("webviewId")
        // The cache is started before the listener is attached, so frames can only be pushed into
        // a started cache.
        frameListener.start()
        cameraManager.getCurrentCamera()?.addFrameListener(onFrameCallback)
        callback?.onSuccess(apiOk("startCameraFrameListener"))

    }

    /**
     * Uses the same guard order as stopRecord, but a camera whose isReady is true is refused as
     * already recording. Once both permissions are granted, it marks the scope as allowed, passes
     * a .mp4 named by the millisecond clock to savePicture and answers ok straight away.
     */
    private fun startRecord(
        event: String,
        param: JSONObject,
        appletScopeManager: AppletScopeManager,
        scopeRequest: ScopeRequest,
        callback: ICallback?
    ) {
        if (!cameraManager.hasCameras()) {
            FLog.d(TAG, "startRecord fail(No working camera)")
            callback?.onFail()
            return
        }

        if (cameraManager.getCurrentCamera()?.isFrozen() == true) {
            callback?.onFail(apiFail(event, "Not allow to invoke startRecord in 'scanCode' mode"))
            return
        }

        if (cameraManager.getCurrentCamera()?.isReady() == true) {
            FLog.d(TAG, "startRecord fail(Already recording)")
            callback?.fail("is recording")
            return
        }

        (context as Activity).checkPermissions(
            arrayOf(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"
            ), {
                // requestScopeList.first() is scope.camera, because onInvokeAsync adds it before
                // scope.record.
                appletScopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)// 一次性授权
                val dir = tempDirProvider.getDirForWrite()
                val file = File(dir, "${System.currentTimeMillis()}.mp4")
                cameraManager.getCurrentCamera()?.savePicture(file, param)
                callback?.onSuccess(JSONObject().apply {
                    put("errMsg", "startRecord:ok")
                })
            }, onDenied = {
                appletScopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                callback?.onFail(apiFail(event, "camera unauthorized, auth deny"))
            },
            onDisabledRequest = {
                appletScopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                callback?.disableAuthorized(event)
            })
    }

    /**
     * Hands the callback to the frame cache's requestNextFrame, which answers it; no listener is
     * detached here.
     */
    private fun removeFrameListener(param: JSONObject, callback: ICallback?) {
        frameListener.requestNextFrame(callback)
    }

    /**
     * A null event or param ends the call without answering the callback.
     */
    override fun onInvokeAsync(event: String?, param: JSONObject?, callback: ApiCallback) {
        FLog.d(TAG, "onInvokeAsync event=$event param=$param")
        event ?: return
        param ?: return
        val cname = param.optString("cname") ?: return

        val webviewId = param.optInt("webviewId")
        // removeCamera clears the hidden flag and hide params for its webview and then continues
        // to the dispatch below. For a hidden camera, takePhoto and startRecord are refused, and
        // any other command returns without a reply.
        if (cname == "removeCamera") {
            cameraManager.setHideCamera(webviewId, false)
            cameraManager.removeHideParams(webviewId)
        } else if (cameraManager.isHideCamera(webviewId)) {
            when (cname) {
                "takePhoto", "startRecord" -> {
                    callback.onFail(JSONObject().put("errMsg", "Not allow to invoke $cname if camera is hidden."))
                }

                else -> {
                }
            }
            return
        }
        // Built per request with the host's app id. If either scope bean cannot be found by name,
        // the call ends without a reply.
        val appletScopeManager =
            AppletScopeManager(context, host.appId)
        val scopeCamera = AppletScopeBean.getBean("scope.camera") ?: return
        val scopeRecord = AppletScopeBean.getBean("scope.record") ?: return
        when (cname) {
            "takePhoto" -> {// takePhoto
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeCamera)
                appletScopeManager.requestScope(
                    host, scopeRequest
                ) { success ->
                    appletScopeManager.authResultCallback(scopeCamera.scope, success)// 一次性授权
                    if (success) {
                        takePhoto(
                            param,
                            callback
                        )
                    } else {
                        callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                    }
                }
            }
            "startRecord" -> {// startRecord
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeCamera)
                scopeRequest.addScope(scopeRecord)
                appletScopeManager.requestScope(
                    host, scopeRequest
                ) { success ->
                    if (success) {
                        startRecord(cname, param, appletScopeManager, scopeRequest, callback)
                    } else {
                        // When the request fails, the first scope that is still not allowed
                        // decides the message: camera is checked before microphone.
                        if (!appletScopeManager.isAllowed(scopeCamera)) {
                            appletScopeManager.authResultCallback(scopeCamera.scope, false)// 一次性授权
                            callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                        } else if (!appletScopeManager.isAllowed(scopeRecord)) {
                            appletScopeManager.authResultCallback(scopeRecord.scope, false)// 一次性授权
                            callback.onFail(apiFail(cname, "microphone unauthorized, auth deny"))
                        }
                    }
                }
            }
            "stopRecord" -> { // stopRecord
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeCamera)
                appletScopeManager.requestScope(
                    host, scopeRequest
                ) { success ->
                    if (success) {
                        stopRecord(param, callback)
                    } else {
                        // Only a denial is recorded for stopRecord; a grant leaves the recorded
                        // scope state untouched.
                        appletScopeManager.authResultCallback(scopeCamera.scope, false)
                        callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                    }
                }
            }
            "setZoom" -> {// setZoom
                // setZoom skips the scope request and relies only on its runtime permission
                // prompt.
                setZoom(param, callback)
            }
            "cameraFrameListenerStart" -> {
                val scopeRequest = ScopeRequest()
                scopeRequest.addScope(scopeCamera)
                appletScopeManager.requestScope(
                    host, scopeRequest
                ) { success ->
                    appletScopeManager.authResultCallback(scopeCamera.scope, success)
                    if (success) {
                        startCameraFrameListener(
                            param,
                            callback
                        )
                    } else {
                        callback.onFail(apiFail(cname, "camera unauthorized, auth deny"))
                    }
                }

            }
            "cameraFrameListenerStop" -> {
                stopCameraFrameListener(param, callback)
            }
            "cameraFrameListenerRemove" -> {
                removeFrameListener(param, callback)
            }
            "removeCamera" -> {
                val webviewId = param.optInt("webviewId")
                // A missing page view, page core or camera layout counts as a failed removal.
                val result = host.pageView?.pageCore?.cameraLayout?.removeCamera(webviewId)
                if (result == true) {
                    // Both outcomes go through onSuccess and differ only in errMsg.
                    callback.onSuccess(JSONObject().apply {
                        put("errMsg", "removeCamera:ok")
                    })
                } else {
                    callback.onSuccess(JSONObject().apply {
                        put("errMsg", "removeCamera:fail")
                    })
                }
            }
            else -> {
                // An unknown or empty cname is only logged, and the callback is left unanswered.
                FLog.d(TAG, "invoke event=$event param=$param")
            }
        }
    }

    companion object {
        private const val TAG: String = "CameraModule"
    }

}
