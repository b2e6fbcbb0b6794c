/*
 * The device camera behind a page's <camera> component, on the camera2 API. It previews into the
 * surface of its SurfaceHost and adds two readers: YUV frames (for scan-code mode and the page's
 * frame listeners, handed over as RGBA) and JPEG stills (takePicture). Recording a video
 * (savePicture(file, params) starts it, setPhotoCallback(callback) stops it and hands over the
 * file) adds a MediaRecorder surface to the session. The camera runs on its own thread; status,
 * scan, photo and recording results arrive on the main thread. Ids are the camera2 ids as numbers
 * ("0" -> 0), -1 when a facing has no camera.
 *
 * Zoom follows CameraStatus: ratios in steps of 0.1 (index 9 = 1.0x), up to the camera's largest
 * digital zoom, applied as a centred crop of the sensor.
 */
package com.syvonix.lib.applet.camera.realistic

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.util.SparseArray
import android.view.Surface
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.syvonix.lib.applet.camera.SurfaceHost
import com.syvonix.lib.applet.camera2.CameraDevice
import com.syvonix.lib.applet.camera2.CameraDevice.CameraStatus
import com.syvonix.lib.applet.camera3.CameraIdProvider.AvailableCameraIds
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import android.hardware.camera2.CameraDevice as Camera2Device
import android.hardware.camera2.CameraManager as Camera2Manager

/**
 * Drives one camera2 device for a page, running all device work on a lazily started HandlerThread
 * that every public call reaches through post(). open() closes any previous device, reads the
 * chosen camera's characteristics, builds a YUV frame reader and a JPEG reader, and opens the
 * device; onOpened builds a capture session over every surface a request may later target, and
 * onConfigured starts the repeating request and reports the status on the main thread. Any change
 * to flash, zoom, scanning or frame listeners rebuilds that repeating request through repeat().
 * Recording swaps in a session that also holds a MediaRecorder surface, and finishRecording swaps
 * back, either handing the file to a callback or keeping it in finishedRecording. stop() quits the
 * thread, and the next post() starts a fresh one.
 */
class RealisticCamera1(
    private val context: Context,
    private val surfaceHost: SurfaceHost
) : CameraDevice<Int> {

    /**
     * Declared before settings because queryCameraIds, run while settings is initialised, reads
     * it; moving it below would leave it null at that point.
     */
    private val manager = context.getSystemService(Context.CAMERA_SERVICE) as Camera2Manager
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set by handler() and cleared by stop(), so a null here means the next post() starts a new
     * camera thread.
     */
    private var thread: HandlerThread? = null
    /**
     * Values are stored as given under integer keys; only getTag reads them back in this class.
     */
    private val tags = SparseArray<Any?>()

    /**
     * Computed once at construction: the first numeric camera2 id of each facing, or -1 for a
     * facing with no camera.
     */
    override val settings: AvailableCameraIds<Int> = queryCameraIds()

    /**
     * Starts on the back camera; when there is none this is -1 and open() only logs.
     */
    override var id: Int = settings.facingBack
        private set

    /**
     * Replaced by openCamera; openDevice resets its zoom limits and index, and setFlashMode and
     * zoomOf change it in place.
     */
    override var status: CameraStatus = CameraStatus()
        private set

    private var statusListener: CameraDevice.StatusListener? = null
    private var zoomMode: String = "normal"

    /**
     * These device fields are written only from the camera thread, in open, the device and session
     * callbacks and the recording steps.
     */
    private var device: Camera2Device? = null
    private var session: CameraCaptureSession? = null
    private var frameReader: ImageReader? = null
    private var photoReader: ImageReader? = null
    /**
     * Read by photoRotation to turn stills and videos upright.
     */
    private var sensorOrientation = 0
    /**
     * The sensor area that applyZoom crops; when null no crop region is set.
     */
    private var activeArray: Rect? = null
    private var maxDigitalZoom = 1f
    private var hasFlash = false

    /**
     * Volatile because isStarted and isScanning read it from any thread; it turns true only once a
     * preview session is configured.
     */
    @Volatile
    private var started = false

    /**
     * Read in onOpened, so a device that finishes opening after pause() is closed at once instead
     * of being kept.
     */
    @Volatile
    private var paused = false

    /**
     * Copy-on-write so the camera thread can iterate in onFrame while listeners are added or
     * removed from other threads.
     */
    private val frameListeners = CopyOnWriteArrayList<CameraDevice.FrameListener>()

    @Volatile
    private var scanListener: CameraDevice.ScanListener? = null
    /**
     * One reader reused for every frame; decode resets it after each attempt so no state carries
     * over.
     */
    private val barcodeReader = MultiFormatReader()

    @Volatile
    private var decoding = false

    /**
     * Callback of the still in flight; a second takePicture before the first image arrives
     * replaces it, and onPhoto clears it.
     */
    private var pendingPhoto: CameraDevice.ResultCallback<Bitmap>? = null

    /**
     * Non-null exactly while a recording is going on; it makes repeat use the record template and
     * add the recorder surface.
     */
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null

    /** A recording the time limit ended, waiting for setPhotoCallback to collect it. */
    private var finishedRecording: File? = null
    /**
     * Posted on the camera handler with the time limit; deliver = false sends the finished file to
     * finishedRecording for a later setPhotoCallback.
     */
    private val recordTimeout = Runnable { finishRecording(null, deliver = false) }

    // ---- tags ----

    /** Attaches a value (camera id, web view id, page core id...) to this camera under key. */
    fun putTag(key: Int, value: Any?) {
        tags.put(key, value)
    }

    /**
     * Same store as putTag: a later value under a key replaces the earlier one.
     */
    fun setParam(key: Int, value: Any?) = putTag(key, value)

    fun getTag(key: Int): Any? = tags.get(key)

    // ---- opening ----

    /** Opens camera cameraId with status (resolution, mode, flash, frame size); listener hears each open. */
    fun openCamera(cameraId: Int, status: CameraStatus, listener: CameraDevice.StatusListener?) {
        id = cameraId
        this.status = status
        statusListener = listener
        // Cleared so onOpened keeps the device this call opens.
        paused = false
        open()
    }

    fun startPreview(cameraId: Int, status: CameraStatus, listener: CameraDevice.StatusListener?) =
        openCamera(cameraId, status, listener)

    /** Switches to camera cameraId (front/back) with the same settings. */
    fun setPositionIndex(cameraId: Int) {
        // Only skips when the same camera already has a running session; a camera that is still
        // opening or failed is opened again.
        if (cameraId == id && started) return
        id = cameraId
        open()
    }

    override fun open() {
        post {
            // Closing first releases the previous device and ends any recording without delivering
            // it, so each open starts from nothing.
            closeCamera()
            // Checked on every open; without the permission nothing opens and the status listener
            // never hears anything.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                FLog.w(TAG, "no camera permission")
                return@post
            }
            if (id < 0) {
                FLog.w(TAG, "no camera of the asked facing")
                return@post
            }
            // Failures of characteristics lookup or openCamera are only logged; the listener is
            // not called.
            try {
                openDevice()
            } catch (e: Exception) {
                FLog.e(TAG, "open camera $id failed", e)
            }
        }
    }

    /**
     * Runs on the camera thread; the numeric id converts back to the camera2 string id because
     * queryCameraIds kept only numeric ids.
     */
    @Suppress("MissingPermission")
    private fun openDevice() {
        val characteristics = manager.getCameraCharacteristics(id.toString())
        // Without a stream configuration map no sizes can be chosen, so the device is not opened
        // at all.
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
        hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
        // Index 9 is 1.0x and each step adds 0.1x, so a 4.0x limit gives 40 - 1 = 39; a camera
        // with no digital zoom (1.0) gives 9, and the floor of 9 keeps 1.0x always reachable.
        status.maxZoomIndex = ((maxDigitalZoom * 10).toInt() - 1).coerceAtLeast(9)
        // Every open starts again at 1.0x.
        status.setZoomIndex(9)

        val wanted = status.getPreviewSize(context)
        // Sensor sizes are landscape, so the wanted size is passed larger side first: 720x1280
        // asks for 1280x720, and of 1280x720 and 1920x1080 the first wins with distance 0 against
        // 1000.
        val frameSize = closest(map.getOutputSizes(ImageFormat.YUV_420_888), maxOf(wanted.width, wanted.height), minOf(wanted.width, wanted.height))
        // The largest JPEG by area, the product taken as Long; the frame size stands in when the
        // camera lists no JPEG sizes.
        val photoSize = map.getOutputSizes(ImageFormat.JPEG).maxByOrNull { it.width.toLong() * it.height } ?: frameSize
        // Readers of a previous open are closed before being replaced, since their surfaces are
        // not reused.
        frameReader?.close()
        photoReader?.close()
        // Frames keep two images and stills one; both listeners run on the camera thread,
        // alongside all other device work.
        frameReader = ImageReader.newInstance(frameSize.width, frameSize.height, ImageFormat.YUV_420_888, 2).apply {
            setOnImageAvailableListener({ reader -> onFrame(reader) }, handler())
        }
        photoReader = ImageReader.newInstance(photoSize.width, photoSize.height, ImageFormat.JPEG, 1).apply {
            setOnImageAvailableListener({ reader -> onPhoto(reader) }, handler())
        }
        manager.openCamera(id.toString(), object : Camera2Device.StateCallback() {
            override fun onOpened(camera: Camera2Device) {
                if (paused) {
                    camera.close()
                    return
                }
                device = camera
                createSession()
            }

            // Clears device only when it is this camera, since a newer device may already be
            // stored after a reopen.
            override fun onDisconnected(camera: Camera2Device) {
                camera.close()
                if (device == camera) device = null
                started = false
            }

            override fun onError(camera: Camera2Device, error: Int) {
                FLog.e(TAG, "camera $id error $error")
                camera.close()
                if (device == camera) device = null
                started = false
            }
        }, handler())
    }

    /**
     * Picks the size with the smallest sum of width and height differences; a null or empty list
     * returns the asked size itself, and minByOrNull returns non-null for any non-empty array.
     */
    private fun closest(sizes: Array<Size>?, width: Int, height: Int): Size {
        if (sizes.isNullOrEmpty()) return Size(width, height)
        return sizes.minByOrNull { abs(it.width - width) + abs(it.height - height) }!!
    }

    /**
     * A session's surfaces are fixed when it is created, so every surface any later request may
     * target is listed here; repeat picks a subset per request.
     */
    @Suppress("DEPRECATION")
    private fun createSession() {
        val camera = device ?: return
        val preview = surfaceHost.surface
        val targets = mutableListOf(preview)
        frameReader?.surface?.let { targets.add(it) }
        photoReader?.surface?.let { targets.add(it) }
        recorder?.surface?.let { targets.add(it) }
        try {
            camera.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(s: CameraCaptureSession) {
                    session = s
                    repeat()
                    started = true
                    // The status object in use now is captured, so the listener gets it even if
                    // openCamera replaces status before the post runs.
                    val current = status
                    mainHandler.post { statusListener?.onStatus(current) }
                }

                override fun onConfigureFailed(s: CameraCaptureSession) {
                    FLog.e(TAG, "session of camera $id could not be configured")
                    // A failed configuration leaves started false and tells no listener.
                    started = false
                }
            }, handler())
        } catch (e: Exception) {
            FLog.e(TAG, "createCaptureSession failed", e)
        }
    }

    /** (Re)starts the repeating preview request with the current flash, zoom and targets. */
    private fun repeat() {
        // Both device and session must exist; calls made before the session is configured do
        // nothing and onConfigured calls this again.
        val camera = device ?: return
        val s = session ?: return
        try {
            val recording = recorder != null
            val builder = camera.createCaptureRequest(if (recording) Camera2Device.TEMPLATE_RECORD else Camera2Device.TEMPLATE_PREVIEW)
            builder.addTarget(surfaceHost.surface)
            // The frame reader is targeted only when something consumes frames, so onFrame gets no
            // images otherwise.
            if (frameListeners.isNotEmpty() || (scanListener != null && status.isScanCode)) {
                frameReader?.surface?.let { builder.addTarget(it) }
            }
            recorder?.surface?.let { builder.addTarget(it) }
            builder.set(CaptureRequest.CONTROL_AF_MODE,
                if (recording) CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO else CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            applyFlash(builder, still = false)
            applyZoom(builder)
            // Replaces any earlier repeating request, so flash, zoom and target changes apply from
            // the next frame.
            s.setRepeatingRequest(builder.build(), null, handler())
        } catch (e: CameraAccessException) {
            FLog.e(TAG, "preview request failed", e)
        } catch (e: IllegalStateException) {
            FLog.e(TAG, "preview request failed", e)
        }
    }

    private fun applyFlash(builder: CaptureRequest.Builder, still: Boolean) {
        // Without a flash unit the template's exposure defaults are left as they are.
        if (!hasFlash) return
        when (status.flashMode) {
            "torch" -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            }
            "on" -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)
                if (still) builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE)
            }
            "off" -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }
            else -> builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
        }
    }

    private fun applyZoom(builder: CaptureRequest.Builder) {
        val array = activeArray ?: return
        // The zoom is clamped between 1.0 and the camera's limit; with a 4000x3000 active array
        // and 2.0x the crop is 2000x1500 at (1000, 750), giving Rect(1000, 750, 3000, 2250).
        val factor = status.zoom.coerceIn(1f, maxDigitalZoom.coerceAtLeast(1f))
        val w = (array.width() / factor).toInt()
        val h = (array.height() / factor).toInt()
        val left = array.left + (array.width() - w) / 2
        val top = array.top + (array.height() - h) / 2
        builder.set(CaptureRequest.SCALER_CROP_REGION, Rect(left, top, left + w, top + h))
    }

    // ---- settings ----

    override fun setZoomMode(mode: String) {
        zoomMode = mode
    }

    /** Zooms to level (a ratio, 1.0 = no zoom) as far as the camera allows; the zoom reached. */
    override fun zoomOf(level: Float): Float {
        // Status turns the ratio into a step index and returns the zoom it set; the crop changes
        // once repeat runs on the camera thread.
        val zoom = status.setZoomIndex(status.zoomIndexOf(level))
        post { repeat() }
        return zoom
    }

    /** "auto", "on", "off" or "torch". */
    override fun setFlashMode(mode: String) {
        // Stored at once, so the next still uses it even before the preview request is rebuilt.
        status.flashMode = mode
        post { repeat() }
    }

    override val isStarted: Boolean
        get() = started

    override val isPaused: Boolean
        get() = paused

    /** Recording a video. */
    override fun isReady(): Boolean = recorder != null

    /** In scan-code mode: no photos or videos. */
    override fun isFrozen(): Boolean = status.isScanCode

    override fun pause() {
        if (paused) return
        // The flag is set before the close is posted, so a device still opening is closed in
        // onOpened; readers stay for resume.
        paused = true
        post { closeCamera() }
    }

    override fun resume() {
        if (!paused) return
        paused = false
        // resume reopens fully through open(), with the same id and status.
        open()
    }

    override fun stop() {
        paused = false
        val t = thread ?: return
        val h = cameraHandler ?: return
        // The cleanup is posted to the old handler and quitSafely lets the tasks already queued
        // before it run first.
        h.post {
            closeCamera()
            frameReader?.close()
            frameReader = null
            photoReader?.close()
            photoReader = null
            t.quitSafely()
        }
        // Clearing the handler and thread under the same lock as handler() means the next post()
        // starts a new thread instead of using the one being quit.
        synchronized(this) {
            thread = null
            cameraHandler = null
        }
    }

    private fun closeCamera() {
        // A recording cut short here is stopped without delivery; a good file goes to
        // finishedRecording for setPhotoCallback to collect.
        if (recorder != null) finishRecording(null, deliver = false)
        started = false
        try {
            // Errors closing an already broken session are ignored so the device is still closed.
            session?.close()
        } catch (e: Exception) {
        }
        session = null
        device?.close()
        device = null
    }

    // ---- scanning and frames ----

    override fun setScanListener(listener: CameraDevice.ScanListener?) {
        scanListener = listener
        // The repeating request is rebuilt so the frame reader is added or dropped as scanning
        // needs.
        post { repeat() }
    }

    override fun isScanning(): Boolean = started && scanListener != null && status.isScanCode

    override fun addFrameListener(listener: CameraDevice.FrameListener) {
        // A listener already present is not added twice.
        if (!frameListeners.contains(listener)) frameListeners.add(listener)
        post { repeat() }
    }

    override fun removeFrameListener(listener: CameraDevice.FrameListener) {
        frameListeners.remove(listener)
        post { repeat() }
    }

    private fun onFrame(reader: ImageReader) {
        // Takes the newest image and drops older ones; null when none is waiting.
        val image = reader.acquireLatestImage() ?: return
        try {
            val scanner = scanListener
            // Barcodes are decoded only in scan-code mode with a scan listener set.
            if (scanner != null && status.isScanCode && !decoding) {
                decode(image, scanner)
            }
            if (frameListeners.isNotEmpty()) {
                // The RGBA copy is made once per frame and the same array goes to every listener.
                val rgba = toRgba(image)
                frameListeners.forEach { it.onFrame(this, rgba, image.width, image.height) }
            }
        } finally {
            // Closed in every case, since the reader holds only two images and would stop
            // delivering once both are held.
            image.close()
        }
    }

    /**
     * Copies the Y plane row by row to drop row padding: with width 1280 and rowStride 1344, row r
     * is read from r * 1344 and written at r * 1280; the Y plane of YUV_420_888 has a pixel stride
     * of 1.
     */
    private fun decode(image: Image, scanner: CameraDevice.ScanListener) {
        val plane = image.planes[0]
        val width = image.width
        val height = image.height
        val rowStride = plane.rowStride
        val buffer = plane.buffer
        val luminance = ByteArray(width * height)
        for (row in 0 until height) {
            buffer.position(row * rowStride)
            buffer.get(luminance, row * width, width)
        }
        decoding = true
        try {
            val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
            val result = barcodeReader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            // The listener is read again on the main thread, so one cleared in the meantime is not
            // called.
            mainHandler.post { scanListener?.onScan(result) }
        } catch (e: NotFoundException) {
        } catch (e: Exception) {
            FLog.d(TAG, "decode: ${e.message}")
        } finally {
            barcodeReader.reset()
            decoding = false
        }
    }

    /** The YUV_420_888 image as RGBA bytes (4 per pixel). */
    private fun toRgba(image: Image): ByteArray {
        // Chroma is sampled once per 2x2 block, hence row / 2 and col / 2, and pixelStride covers
        // both interleaved and planar U/V layouts; the output is R, G, B, A with alpha 255, so Y =
        // U = V = 128 gives grey 128, 128, 128.
        val width = image.width
        val height = image.height
        val y = image.planes[0]
        val u = image.planes[1]
        val v = image.planes[2]
        val out = ByteArray(width * height * 4)
        var i = 0
        for (row in 0 until height) {
            for (col in 0 until width) {
                val yy = (y.buffer.get(row * y.rowStride + col * y.pixelStride).toInt() and 0xff)
                val uvIndexU = (row / 2) * u.rowStride + (col / 2) * u.pixelStride
                val uvIndexV = (row / 2) * v.rowStride + (col / 2) * v.pixelStride
                val uu = (u.buffer.get(uvIndexU).toInt() and 0xff) - 128
                val vv = (v.buffer.get(uvIndexV).toInt() and 0xff) - 128
                out[i++] = (yy + 1.402f * vv).toInt().coerceIn(0, 255).toByte()
                out[i++] = (yy - 0.344f * uu - 0.714f * vv).toInt().coerceIn(0, 255).toByte()
                out[i++] = (yy + 1.772f * uu).toInt().coerceIn(0, 255).toByte()
                out[i++] = 0xff.toByte()
            }
        }
        return out
    }

    // ---- photos ----

    override fun takePicture(callback: CameraDevice.ResultCallback<Bitmap>) {
        post {
            val camera = device
            val s = session
            val reader = photoReader
            // Without an open device, session and JPEG reader the callback gets an error on the
            // main thread.
            if (camera == null || s == null || reader == null) {
                mainHandler.post { callback.onError(IllegalStateException("camera is not open")) }
                return@post
            }
            try {
                // Set before the capture is sent so onPhoto finds it; a failure to send clears it
                // again.
                pendingPhoto = callback
                val builder = camera.createCaptureRequest(Camera2Device.TEMPLATE_STILL_CAPTURE)
                builder.addTarget(reader.surface)
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                applyFlash(builder, still = true)
                applyZoom(builder)
                // A single capture to the JPEG reader only; the repeating preview keeps running
                // around it.
                s.capture(builder.build(), null, handler())
            } catch (e: Exception) {
                pendingPhoto = null
                mainHandler.post { callback.onError(e) }
            }
        }
    }

    private fun onPhoto(reader: ImageReader) {
        val image = reader.acquireLatestImage() ?: return
        // Taken and cleared first, so each callback hears at most one image; an image with no
        // pending callback is still decoded but goes to nobody.
        val callback = pendingPhoto
        pendingPhoto = null
        try {
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            // A JPEG that will not decode becomes an error for the callback.
            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalStateException("the photo could not be decoded")
            val rotation = photoRotation()
            if (rotation != 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                // Rotated through a matrix with filtering on, producing a new bitmap of swapped
                // size for 90 or 270 degrees.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            val result = bitmap
            mainHandler.post { callback?.onResult(result) }
        } catch (e: Exception) {
            mainHandler.post { callback?.onError(e) }
        } finally {
            image.close()
        }
    }

    /** Degrees to turn a sensor image upright on the current screen. */
    @Suppress("DEPRECATION")
    private fun photoRotation(): Int {
        // The display rotation is combined with the sensor orientation, added for the front camera
        // and subtracted for the back camera.
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager).defaultDisplay
        val degrees = when (display.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // A back sensor at 90 gives 90 in portrait and 0 at ROTATION_90; a front sensor at 270
        // gives 0 at ROTATION_90.
        return if (id == settings.facingFront) {
            (sensorOrientation + degrees) % 360
        } else {
            (sensorOrientation - degrees + 360) % 360
        }
    }

    // ---- video ----

    /**
     * Starts recording a video into file; params {"data": {"timeout": seconds}} limit its length
     * (30 s by default and at most).
     */
    override fun savePicture(file: File, json: JSONObject?) {
        // A missing timeout gives 30 s; 0 or negative becomes 1 and 45 becomes 30.
        val timeout = (json?.optJSONObject("data")?.optInt("timeout", 30) ?: 30).coerceIn(1, 30)
        post {
            // Ignored when no device is open or a recording is already going on; no callback is
            // told.
            if (device == null || recorder != null) return@post
            // An earlier recording never collected is forgotten here.
            finishedRecording = null
            // The video uses the frame reader's size, or 1280x720 when no reader exists.
            val size = frameReader?.let { Size(it.width, it.height) } ?: Size(1280, 720)
            @Suppress("DEPRECATION")
            val r = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()
            try {
                // MediaRecorder needs this order: sources, then output format, then file and
                // encoder settings, then prepare.
                r.setAudioSource(MediaRecorder.AudioSource.MIC)
                r.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                r.setOutputFile(file.absolutePath)
                r.setVideoEncodingBitRate(4_000_000)
                r.setVideoFrameRate(30)
                r.setVideoSize(size.width, size.height)
                r.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // Uses the same upright rotation as stills, stored as a hint in the MPEG-4 file.
                r.setOrientationHint(photoRotation())
                r.prepare()
            } catch (e: Exception) {
                FLog.e(TAG, "recorder could not be prepared", e)
                r.release()
                return@post
            }
            // Set before the new session is built so repeat picks the record template and adds the
            // recorder surface; the old session is closed because its surfaces cannot change.
            recorder = r
            recordFile = file
            session?.close()
            session = null
            createSessionThenRecord(r, timeout * 1000L)
        }
    }

    /**
     * Builds a session that includes the recorder surface, then starts recording once the
     * repeating request feeds it.
     */
    @Suppress("DEPRECATION")
    private fun createSessionThenRecord(r: MediaRecorder, limitMs: Long) {
        val camera = device ?: return
        val targets = mutableListOf(surfaceHost.surface, r.surface)
        frameReader?.surface?.let { targets.add(it) }
        photoReader?.surface?.let { targets.add(it) }
        camera.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                session = s
                repeat()
                try {
                    // Started only after the repeating request is in place, and the time limit is
                    // armed from this moment.
                    r.start()
                    handler().postDelayed(recordTimeout, limitMs)
                } catch (e: Exception) {
                    FLog.e(TAG, "recording could not start", e)
                    finishRecording(null, deliver = false)
                }
            }

            override fun onConfigureFailed(s: CameraCaptureSession) {
                FLog.e(TAG, "record session could not be configured")
                finishRecording(null, deliver = false)
            }
        }, handler())
    }

    /**
     * Stops the recording going on and hands its file to callback (a recording the time limit
     * already ended is handed over too); null stops it and keeps the file from nobody.
     */
    override fun setPhotoCallback(callback: CameraDevice.ResultCallback<File>?) {
        post {
            // While recording, the recording is stopped now; a null callback stops it without
            // delivery, leaving a good file in finishedRecording.
            if (recorder != null) {
                finishRecording(callback, deliver = callback != null)
            } else {
                // Otherwise a recording the time limit or a close already ended is handed over
                // once and then forgotten.
                val done = finishedRecording
                finishedRecording = null
                // A null callback with no recording going on just drops any parked file.
                if (callback != null) {
                    mainHandler.post {
                        if (done != null) callback.onResult(done) else callback.onError(IllegalStateException("Not recording"))
                    }
                }
            }
        }
    }

    /**
     * Only the first call after a recording does anything; later calls find recorder null and
     * return.
     */
    private fun finishRecording(callback: CameraDevice.ResultCallback<File>?, deliver: Boolean) {
        // Removed first so a pending time limit cannot end a later recording.
        cameraHandler?.removeCallbacks(recordTimeout)
        val r = recorder ?: return
        val file = recordFile
        // Cleared before stopping so repeat and isReady stop treating the camera as recording.
        recorder = null
        recordFile = null
        var ok = true
        try {
            // stop throws when no data was written, for example right after start; the empty file
            // is deleted.
            r.stop()
        } catch (e: RuntimeException) {
            // Stopped right after starting: no video was written.
            ok = false
            file?.delete()
        }
        r.release()
        // The preview session is rebuilt without the recorder surface, but not once stop() has
        // cleared the handler.
        if (device != null && cameraHandler != null) {
            session?.close()
            session = null
            createSession()
        }
        // With delivery the callback always gets an answer; without it only a good file is kept
        // for setPhotoCallback.
        if (deliver && callback != null) {
            mainHandler.post {
                if (ok && file != null) callback.onResult(file) else callback.onError(IllegalStateException("Not recording"))
            }
        } else if (ok) {
            finishedRecording = file
        }
    }

    // ---- helpers ----

    private var cameraHandler: Handler? = null

    /** The handler of the camera thread (started again after stop()). */
    @Synchronized
    private fun handler(): Handler {
        // Synchronized with stop's block on the same instance; returns the current handler or
        // starts a new thread, so work posted after stop() runs on a fresh thread.
        cameraHandler?.let { return it }
        val t = HandlerThread("RealisticCamera1").also { it.start() }
        thread = t
        return Handler(t.looper).also { cameraHandler = it }
    }

    private fun post(block: () -> Unit) {
        // Every device operation goes through here, so they run one at a time in order on the
        // camera thread.
        handler().post(block)
    }

    /**
     * Keeps the first numeric id of each facing; non-numeric ids and external cameras are skipped.
     */
    private fun queryCameraIds(): AvailableCameraIds<Int> {
        var front = -1
        var back = -1
        try {
            for (cameraId in manager.cameraIdList) {
                val number = cameraId.toIntOrNull() ?: continue
                when (manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING)) {
                    CameraMetadata.LENS_FACING_FRONT -> if (front < 0) front = number
                    CameraMetadata.LENS_FACING_BACK -> if (back < 0) back = number
                }
            }
        } catch (e: Exception) {
            // A failure part way keeps the ids found so far; the rest stay -1.
            FLog.e(TAG, "camera ids could not be read", e)
        }
        // Front first, then back, matching the facingFront and facingBack read elsewhere in this
        // class.
        return AvailableCameraIds(front, back)
    }

    companion object {
        private const val TAG = "RealisticCamera1"
    }
}
