/*
 * A page's video view: the video surface (a TextureView, or a surface an embedded widget hands
 * over), a danmu (bullet comment) layer and the control bars. The player context attaches to it,
 * takes its surface through the surface listener and shows the poster or paused frame it is
 * given until playback draws.
 */
package com.syvonix.lib.applet.media.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File

class VideoPlayer2(context: Context) : VideoPlayerView(context) {

    var pageId: Int = -1
        private set
    var playerId: String = ""
        private set

    private var surface: Surface? = null
    private var surfaceListener: ((Surface?) -> Unit)? = null
    private val surfaceReadyCallbacks = ArrayList<(Surface?) -> Unit>()
    private var frameCaptureCallback: ((Bitmap?, File?, Uri?, Int, Int, Boolean) -> Unit)? = null
    private var sameLayer = false
    private var fullscreen = false
    private var danmuEnabled = false

    val videoController = VideoController(context)

    /** The same controller, as embedded widgets reach it. */
    val controller: VideoController
        get() = videoController

    val controlBars = ControlBarsView(context)

    private val danmuLayer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        visibility = GONE
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoController, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(danmuLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(controlBars, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Which page and player this view shows, and the frame to show until playback draws. */
    fun setPageInfo(pageId: Int, playerId: String, frame: Bitmap?) {
        this.pageId = pageId
        this.playerId = playerId
        controlBars.onFrame(frame, "frame")
    }

    /** Gets each new surface (null when it goes away); the current one is given at once. */
    fun setSurfaceListener(listener: (Surface?) -> Unit) {
        surfaceListener = listener
        surface?.let { listener(it) }
    }

    /** Runs once with the surface as soon as there is one. */
    fun onSurfaceReady(block: (Surface?) -> Unit) {
        val s = surface
        if (s != null) block(s) else surfaceReadyCallbacks.add(block)
    }

    private fun onSurface(newSurface: Surface?) {
        surface = newSurface
        surfaceListener?.invoke(newSurface)
        if (newSurface != null && surfaceReadyCallbacks.isNotEmpty()) {
            val callbacks = ArrayList(surfaceReadyCallbacks)
            surfaceReadyCallbacks.clear()
            callbacks.forEach { it(newSurface) }
        }
        notifyControlsChanged()
    }

    /** What the view shows now. */
    fun snapshot(): Bitmap? = videoController.snapshot()

    fun setFrameCaptureCallback(callback: (Bitmap?, File?, Uri?, Int, Int, Boolean) -> Unit) {
        frameCaptureCallback = callback
    }

    fun setDanmuEnable(enable: Boolean) {
        danmuEnabled = enable
        danmuLayer.visibility = if (enable) VISIBLE else GONE
    }

    /** Shows a bullet comment in the given CSS colour while danmu is on. */
    fun sendDanmu(text: String, color: String) {
        val view = TextView(context).apply {
            this.text = text
            setTextColor(try { Color.parseColor(color) } catch (e: IllegalArgumentException) { Color.WHITE })
        }
        danmuLayer.addView(view)
        postDelayed({ danmuLayer.removeView(view) }, DANMU_DURATION)
    }

    /** Drops the comments on screen (the list changed). */
    fun refreshDanmu() {
        danmuLayer.removeAllViews()
    }

    fun isSameLayer(): Boolean = sameLayer

    fun setSameLayer(sameLayer: Boolean) {
        this.sameLayer = sameLayer
    }

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    fun isTouchEnabled(): Boolean = isEnabled && controlBars.visibility == VISIBLE

    /** Draws the controls onto an embedded widget's surface canvas. */
    fun draw(canvas: Canvas, surface: Surface?) {
        controlBars.draw(canvas)
    }

    /** The video surface and how the picture is fitted into it. */
    inner class VideoController(context: Context) : FrameLayout(context), TextureView.SurfaceTextureListener {

        private val textureView = TextureView(context).also { it.surfaceTextureListener = this }
        private var ownSurface: Surface? = null
        private var videoWidth = 0
        private var videoHeight = 0
        private var fitMode = "contain"
        private var rotationDegrees = 0

        init {
            addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        fun snapshot(): Bitmap? = if (textureView.isAvailable) textureView.bitmap else null

        fun setCurrentRotation(rotation: Int) {
            rotationDegrees = rotation
            applyTransform()
        }

        fun setObjectFitMode(mode: String?) {
            fitMode = mode ?: "contain"
            applyTransform()
        }

        fun setVideoSize(width: Int, height: Int) {
            videoWidth = width
            videoHeight = height
            applyTransform()
        }

        /** Renders into a surface an embedded widget owns instead of the view's own. */
        fun setVideoSurface(surface: Surface) {
            onSurface(surface)
        }

        /** Stops drawing into the current surface. */
        fun stop() {
            onSurface(null)
        }

        private fun applyTransform() {
            val w = width.toFloat()
            val h = height.toFloat()
            if (w <= 0f || h <= 0f || videoWidth <= 0 || videoHeight <= 0) return
            val sx = w / videoWidth
            val sy = h / videoHeight
            val matrix = Matrix()
            when (fitMode) {
                "fill" -> Unit
                "cover" -> {
                    val s = maxOf(sx, sy)
                    matrix.setScale(s * videoWidth / w, s * videoHeight / h, w / 2, h / 2)
                }
                else -> {
                    val s = minOf(sx, sy)
                    matrix.setScale(s * videoWidth / w, s * videoHeight / h, w / 2, h / 2)
                }
            }
            if (rotationDegrees != 0) matrix.postRotate(rotationDegrees.toFloat(), w / 2, h / 2)
            textureView.setTransform(matrix)
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            applyTransform()
        }

        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            ownSurface = Surface(texture)
            onSurface(ownSurface)
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            applyTransform()
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            if (surface === ownSurface) onSurface(null)
            ownSurface?.release()
            ownSurface = null
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            controlBars.onPlaybackDrawn()
        }
    }

    private companion object {
        const val DANMU_DURATION = 5000L
    }
}
