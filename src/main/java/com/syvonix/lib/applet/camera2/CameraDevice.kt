/*
 * Declares the camera contract, generic over the type of camera id, along with the listener and
 * callback interfaces that report scans, raw frames, results and status. CameraStatus holds the
 * requested resolution, mode, flash mode, frame size and zoom index. It turns these into zoom
 * ratios and preview sizes that depend on screen orientation and screen height. CameraUtil checks
 * whether a device's id is one of its two known facings.
 */
package com.syvonix.lib.applet.camera2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import com.syvonix.lib.applet.camera3.CameraIdProvider.AvailableCameraIds
import com.syvonix.lib.applet.utils.PhysicalSize
import com.google.zxing.Result
import org.json.JSONObject
import java.io.File

interface CameraDevice<ID> {
    companion object

    fun setZoomMode(mode: String)

    fun zoomOf(level: Float):Float

    fun setFlashMode(mode: String)
    val isStarted: Boolean
    fun open()
    fun pause()
    fun resume()
    val isPaused: Boolean
    fun isReady():Boolean
    fun isFrozen(): Boolean
    fun stop()
    val status: CameraStatus
    fun setScanListener(listener: ScanListener?)
    fun isScanning():Boolean
    fun addFrameListener(listener: FrameListener)
    fun removeFrameListener(listener: FrameListener)
    val settings: AvailableCameraIds<ID>

    val id: ID

    fun setPhotoCallback(callback: ResultCallback<File>?)
    fun savePicture(
        file: File,
        json: JSONObject?
    )

    fun takePicture(callback: ResultCallback<Bitmap>)

    interface ScanListener {
        fun onScan(result: Result)
    }

    interface FrameListener {
        fun onFrame(
            camera: CameraDevice<*>,
            frameSrc: ByteArray,
            stride: Int,
            rotation: Int
        )
    }

    interface ResultCallback<T> {
        fun onResult(result: T)
        fun onError(error: Throwable)
    }

    interface StatusListener {
        fun onStatus(status: CameraStatus)
    }

    /**
     * Equality and hashCode use only the four constructor fields and ignore zoomIndex and
     * maxZoomIndex, so statuses that differ only in zoom compare equal. flashMode and frameSize
     * are mutable, so changing them also changes hashCode.
     */
    class CameraStatus(
        val resolution: String = "medium",
        val mode: String = "normal",
        var flashMode: String = "auto",
        var frameSize: String = "medium"
    ) {

        companion object {
            /**
             * Each zoom step adds 0.1 to the ratio: index 0 gives 0.1, index 1 gives 0.2 and index
             * 9 gives 1.0.
             */
            fun zoomRatioOf(zoomIndex: Int) = (zoomIndex + 1.0F) / 10.0F

            /**
             * Only "low" and "medium" appear here; computePreviewSize sends any other resolution
             * to the screen-height cap instead of this map.
             */
            private val resolutionMapPortrait by lazy {
                mapOf(
                    "low" to 960,
                    "medium" to 1440
                )
            }
            private val resolutionMapLandscape by lazy {
                mapOf(
                    "low" to 720,
                    "medium" to 1080
                )
            }
            private val frameSizeMapLandscape by lazy {
                mapOf(
                    "small" to PhysicalSize(
                        384,
                        288
                    ),
                    "medium" to PhysicalSize(
                        640,
                        480
                    ),
                    "large" to PhysicalSize(
                        960,
                        720
                    )
                )
            }
            /**
             * Each size is the landscape size with width and height swapped.
             */
            private val frameSizeMapPortrait by lazy {
                mapOf(
                    "small" to PhysicalSize(
                        288,
                        384
                    ),
                    "medium" to PhysicalSize(
                        480,
                        640
                    ),
                    "large" to PhysicalSize(
                        720,
                        960
                    )
                )
            }
        }

        /**
         * Starts at 1, so a new status reports a zoom of 0.2 and a maxZoom of 0.2.
         */
        private var zoomIndex = 1

        var maxZoomIndex = 1

        /**
         * Stores the index as given and returns its ratio. Only zoomIndexOf limits an index to the
         * range 0 to maxZoomIndex.
         */
        fun setZoomIndex(index: Int): Float {
            zoomIndex = index
            return zoom
        }

        val maxZoom: Float get() = zoomRatioOf(maxZoomIndex)

        val zoom: Float get() = zoomRatioOf(zoomIndex)

        /**
         * Inverts zoomRatioOf by truncating and then clamping. A ratio of 0.35 gives 2.5, which
         * becomes 2, and that drops to 1 if maxZoomIndex is 1. Any ratio of 0.1 or less gives 0.
         */
        fun zoomIndexOf(zoomRatio: Float): Int {
            return Math.min(Math.max((zoomRatio * 10 - 1).toInt(), 0), maxZoomIndex)
        }

        fun getPreviewSize(context: Context): PhysicalSize {
            // Every orientation except landscape, including undefined, counts as portrait.
            val isPortrait = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            val sizes = if (isPortrait) frameSizeMapPortrait else frameSizeMapLandscape
            // An unknown frameSize falls back to "medium", which is 480x640 in portrait.
            return sizes[frameSize] ?: sizes["medium"]!!
        }

        fun computePreviewSize(context: Context, viewSize: PhysicalSize): PhysicalSize {
            // The preview height never exceeds the screen height or 1920 pixels.
            val maxScreenSizeDef = Math.min(context.resources.displayMetrics.heightPixels, 1920)
            val isPortrait = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            // In portrait on a 2400-pixel-high screen, "medium" gives min(1440, 1920) = 1440.
            // "high" or any other value gives the cap, 1920.
            val screenMax = Math.min(
                when (resolution) {
                    "low", "medium" -> ((if (isPortrait) resolutionMapPortrait else resolutionMapLandscape)[resolution])!!
                    else -> maxScreenSizeDef
                }, maxScreenSizeDef
            )
            // Keep the view's aspect ratio and round an odd width up to an even one.
            val previewWidth = (viewSize.width.toFloat() / viewSize.height.toFloat() * screenMax).toInt().let { if(it % 2 == 1)it+1 else it }
            // For example, a 720x1000 view at portrait "low" gives 0.72 × 960 = 691.2. That
            // truncates to 691 and rounds up to 692, so the result is 692x960.
            return PhysicalSize(previewWidth, screenMax)
        }

        override fun equals(other: Any?): Boolean {
            return this===other || (other is CameraStatus && resolution == other.resolution && mode == other.mode && flashMode == other.flashMode && frameSize == other.frameSize)
        }

        override fun hashCode(): Int {
            var result = resolution.hashCode()
            result = 31 * result + mode.hashCode()
            result = 31 * result + flashMode.hashCode()
            result = 31 * result + frameSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "CameraStatus(resolution=$resolution, mode=$mode, flashMode=$flashMode, frameSize=$frameSize)"
        }

        /**
         * Only the exact mode string "scanCode" counts as scan mode.
         */
        val isScanCode: Boolean
            get() = mode == "scanCode"
    }

    object CameraUtil {

        /**
         * A device is valid only if its current id equals the back id or the front id from its own
         * settings.
         */
        fun <ID> isPositionValid(device: CameraDevice<ID>): Boolean {
            return device.id == device.settings.facingBack || device.id ==device.settings.facingFront
        }
    }

}
