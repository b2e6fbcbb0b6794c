/*
 * Drives the android.hardware.Camera API as one switchable camera that previews into a
 * SurfaceTexture. switchCamera and resume open a camera by id, let an OnConfigListener edit its
 * parameters, pick a focus mode, set the display rotation, then start preview and a repeating
 * autofocus loop. pause and release tear the camera down, and the saved id and listener let resume
 * reopen it. The texture is read at open time, so setPreviewTexture must come before opening.
 */
package com.syvonix.lib.applet.camera3

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.WindowManager
import com.syvonix.lib.applet.image.getCameraDisplayOrientation
import com.syvonix.lib.applet.modules.log.FLog

class VirtualCamera1(context: Context) : CameraIdProvider<Int> {

    companion object Defaults {

        /**
         * Focus modes are tried in this order, and the first one the camera supports is chosen; if
         * none is supported, the first supported mode is used.
         */
        private val FOCUS_MODE_PRIORITY = listOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_INFINITY,
            Camera.Parameters.FOCUS_MODE_FIXED
        )
    }

    private val display: Display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    private var camera: Camera? = null
    /**
     * Callbacks run on the constructing thread's looper, and constructing on a thread without a
     * Looper throws a NullPointerException at the !!.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private var displayOrientation: Int = 0
    private var configListener: OnConfigListener? = null
    private var previewTexture: SurfaceTexture? = null
    private var paused = false

    /**
     * Each completed focus schedules another attempt 1000 ms later. The loop stops once camera is
     * null, and releaseCamera also removes any pending run.
     */
    private val autoFocusRunnable: Runnable = Runnable {
        if (!isCameraOpen()) return@Runnable
        camera?.autoFocus(autoFocusCallback)
    }

    private val autoFocusCallback: Camera.AutoFocusCallback = Camera.AutoFocusCallback { _, _ ->
        if (!isCameraOpen()) return@AutoFocusCallback
        handler.postDelayed(autoFocusRunnable, 1000)
    }

    /**
     * Ids are queried once at construction, and -1 marks a facing that has no camera.
     */
    private val availableCameraIds = queryCameraIds()
    override fun getAvailableCameraIds() = availableCameraIds

    fun isCurrentCameraAvailable() = CameraIdProvider.CameraIdUtils.isCurrentIdAvailable(this)

    /**
     * Stays -1 until switchCamera sets an id, and returns to -1 after release.
     */
    private var currentCameraId: Int = -1
    override fun getCurrentCameraId() = currentCameraId

    fun isPaused() = paused

    fun isCameraOpen() = camera != null

    fun pause() {
        if (isCameraOpen()) {
            releaseCamera()
        }
        paused = true
    }

    fun resume() {
        openCamera(getCurrentCameraId(), configListener)
        // paused is cleared even if opening fails, because openCamera catches every error.
        paused = false
    }

    fun release() {
        releaseCamera()
        currentCameraId = -1
        configListener = null
    }

    override fun isCameraIdAvailable(id: Int) = CameraIdProvider.CameraIdUtils.isIdAvailable(this, id)

    /**
     * config is typed Any? but must be null or an OnConfigListener. The id is stored before
     * opening, so resume and isCurrentCameraAvailable see it even if the open fails.
     */
    fun switchCamera(cameraId: Int, config: Any?) {
        if (config != null && config !is OnConfigListener) {
            throw IllegalStateException("Only accept OnConfigListener as config parameter")
        }

        currentCameraId = cameraId

        if (isCameraOpen()) {
            releaseCamera()
        }

        openCamera(cameraId, config as? OnConfigListener)
    }

    fun setZoom(zoom: Int) {
        val cam = camera ?: return
        cam.stopPreview()
        val parameters = cam.parameters
        if (parameters.isSmoothZoomSupported) {
            cam.startSmoothZoom(zoom)
        } else if (parameters.isZoomSupported) {
            parameters.zoom = zoom
            cam.parameters = parameters
        }
        cam.startPreview()
    }

    fun setFlashMode(flashMode: String) {
        val cam = camera ?: return
        cam.stopPreview()
        val parameters = cam.parameters
        // Only off and torch pass through unchanged; any other string, such as "on", becomes auto.
        // A mode the camera does not support leaves the parameters unchanged.
        val mode = when (flashMode) {
            Camera.Parameters.FLASH_MODE_OFF -> Camera.Parameters.FLASH_MODE_OFF
            Camera.Parameters.FLASH_MODE_TORCH -> Camera.Parameters.FLASH_MODE_TORCH
            else -> Camera.Parameters.FLASH_MODE_AUTO
        }
        if (parameters.supportedFlashModes?.contains(mode) == true) {
            parameters.flashMode = mode
            cam.parameters = parameters
        }
        cam.startPreview()
    }

    fun setPreviewTexture(texture: SurfaceTexture) {
        previewTexture = texture
    }

    interface OnConfigListener {
        fun onConfigure(parameters: Camera.Parameters)
    }

    /**
     * Scans every camera index, and when several share a facing, the last one seen is kept.
     */
    private fun queryCameraIds(): CameraIdProvider.AvailableCameraIds<Int> {
        var cameraIdFront = -1
        var cameraIdBack = -1
        val cameraInfo = Camera.CameraInfo()
        val cameraCount = Camera.getNumberOfCameras()

        for (camIndex in 0 until cameraCount) {
            Camera.getCameraInfo(camIndex, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraIdBack = camIndex
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIdFront = camIndex
            } else if (cameraIdFront >= 0 && cameraIdBack >= 0) {
                break
            }
        }

        return CameraIdProvider.AvailableCameraIds(cameraIdFront, cameraIdBack)
    }

    /**
     * Synchronized with openCamera, so a release cannot interleave with an open. camera is nulled
     * in finally, so isCameraOpen turns false even if stopPreview or release throws.
     */
    @Synchronized
    private fun releaseCamera() {
        try {
            handler.removeCallbacks(autoFocusRunnable)
            camera?.stopPreview()
            camera?.release()
        } catch (t: Throwable) {
            FLog.d("VirtualCamera1", "drawFrame e.message=${t.message}")
            t.printStackTrace()
        } finally {
            camera = null
        }
    }

    private fun chooseFocusMode(parameters: Camera.Parameters): String {
        val supportedFocusModes = parameters.supportedFocusModes
        var result = supportedFocusModes[0]
        val key = FOCUS_MODE_PRIORITY.find {
            supportedFocusModes.contains(it)
        }
        if (key != null) {
            result = key
        }
        return result
    }

    @Synchronized
    private fun openCamera(cameraId: Int, listener: OnConfigListener?) {
        try {
            camera = Camera.open(cameraId)
            val parameters = camera?.parameters
            if (parameters != null) {
                // The listener runs before focusMode is assigned, so the chosen focus mode
                // replaces any focus mode it set.
                listener?.onConfigure(parameters)
                parameters.focusMode = chooseFocusMode(parameters)
            }
            camera?.parameters = parameters
            val tex = previewTexture
            camera?.setPreviewTexture(tex)
            displayOrientation = getCameraDisplayOrientation(
                display,
                cameraId
            )
            camera?.setDisplayOrientation(displayOrientation)
            camera?.startPreview()
            paused = false
            camera?.autoFocus(autoFocusCallback)

            // In the continuous modes autoFocus locks the focus until cancelAutoFocus resumes it;
            // the other modes keep the autofocus loop.
            if (parameters?.focusMode == Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                || parameters?.focusMode == Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            ) {
                camera?.cancelAutoFocus()
            }
            // The listener is saved only after the whole setup succeeds, for reuse by resume.
            configListener = listener
        } catch (t: Throwable) {
            t.printStackTrace()
            FLog.w("VirtualCamera1", null, t)
            releaseCamera()
        }
    }

}
