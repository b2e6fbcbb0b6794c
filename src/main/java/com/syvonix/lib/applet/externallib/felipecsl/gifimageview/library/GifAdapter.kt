/*
 * Plays GIF bytes frame by frame for a GifView: frames are drawn (android.graphics.Movie) into a
 * bitmap about every 30 ms while the animation runs and handed to the FrameListener on the main
 * thread. Data that is not an animated GIF is decoded as a still image and handed over once.
 */
package com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Movie
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Movie is a deprecated platform class; the suppression covers its uses in this class.
 */
@Suppress("DEPRECATION")
class GifAdapter {

    interface FrameListener {
        fun onFrame(bitmap: Bitmap)
    }

    /**
     * Bound to the main looper, so tick and every onFrame from it run on the main thread whichever
     * thread called startAnimation.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: FrameListener? = null
    private var movie: Movie? = null
    private var still: Bitmap? = null
    /**
     * One bitmap reused by every tick, created lazily at the movie's size (at least 1×1); setBytes
     * and clear drop it.
     */
    private var frame: Bitmap? = null
    private var startTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            // Returning without reposting ends the loop once the movie is cleared or stopAnimation
            // ran.
            val m = movie ?: return
            if (!running) return
            // Guards the modulo against a zero duration; with 2450 ms elapsed and a 1000 ms movie,
            // setTime gets 450.
            val duration = if (m.duration() > 0) m.duration() else 1000
            m.setTime(((SystemClock.uptimeMillis() - startTime) % duration).toInt())
            val bmp = frame ?: Bitmap.createBitmap(maxOf(1, m.width()), maxOf(1, m.height()), Bitmap.Config.ARGB_8888).also { frame = it }
            // Clears to transparent so the previous frame does not show through transparent areas
            // of this one.
            bmp.eraseColor(0)
            m.draw(Canvas(bmp), 0f, 0f)
            // The same bitmap instance is passed on every tick and overwritten on the next one.
            listener?.onFrame(bmp)
            handler.postDelayed(this, FRAME_DELAY)
        }
    }

    fun setFrameListener(listener: FrameListener) {
        this.listener = listener
    }

    fun setBytes(data: ByteArray) {
        // Stops the old tick first; setBytes never restarts playback, so startAnimation must
        // follow.
        stopAnimation()
        frame = null
        val m = try {
            Movie.decodeByteArray(data, 0, data.size)
        } catch (e: Throwable) {
            null
        }
        // Zero-duration or zero-width results are treated as stills and take the BitmapFactory
        // path.
        if (m != null && m.duration() > 0 && m.width() > 0) {
            movie = m
            still = null
        } else {
            movie = null
            // decodeByteArray gives null for data it cannot read; then no frame is sent and both
            // sizes report 0.
            still = BitmapFactory.decodeByteArray(data, 0, data.size)
            // The still is sent only to a listener already set, so setFrameListener must come
            // before setBytes.
            still?.let { listener?.onFrame(it) }
        }
    }

    fun startAnimation() {
        // Does nothing for stills or when already running, so repeated calls do not post duplicate
        // ticks.
        if (movie == null || running) return
        running = true
        // Each start plays from the first frame again.
        startTime = SystemClock.uptimeMillis()
        handler.post(tick)
    }

    fun stopAnimation() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun clear() {
        stopAnimation()
        movie = null
        still = null
        frame = null
    }

    /**
     * The movie's size wins, then the still's, then 0 when nothing is loaded.
     */
    fun getWidth(): Int = movie?.width() ?: still?.width ?: 0

    fun getHeight(): Int = movie?.height() ?: still?.height ?: 0

    companion object {
        private const val FRAME_DELAY = 30L
    }
}
