/*
 * Shows a GIF by handing the bytes to a GifAdapter, which decodes and times the frames and pushes
 * each frame bitmap back through a frame listener into setImageBitmap. start, stop and the size
 * getters pass straight through to the adapter. Detaching the view clears the adapter. When a tap
 * listener is set, touch events are also checked for a short press that stays within the touch
 * slop, and the event still goes on to the normal ImageView handling.
 */
package com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageView
import kotlin.math.abs

/**
 * ImageView which also takes care of Gif animations.
 */
@SuppressLint("AppCompatCustomView")
class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs), GifView {

    /**
     * Created lazily on first use, which happens in the init block, so the adapter exists before
     * any frame can arrive.
     */
    private val gifAdapter: GifAdapter by lazy { GifAdapter() }
    private var onTapListener: OnTapListener? = null
    /**
     * The system touch slop in pixels, read lazily because it needs the view's context.
     */
    private val scaledTouchSlop by lazy { ViewConfiguration.get(getContext()).scaledTouchSlop.toFloat() }
    private var downX = 0f
    private var downY = 0f
    private var tapPending = false

    init {
        // Each decoded frame replaces the displayed bitmap, so the animation is drawn through the
        // normal ImageView path.
        gifAdapter.setFrameListener(object : GifAdapter.FrameListener {
            override fun onFrame(bitmap: Bitmap) {
                setImageBitmap(bitmap)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the adapter's frames and animation when the view leaves the window.
        gifAdapter.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener no tap tracking is done at all.
        if (onTapListener == null) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new press restarts tracking from this point.
                tapPending = true
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving further than the slop on either axis cancels the tap for the rest of this
                // gesture.
                if (abs(event.x - downX) > scaledTouchSlop || abs(event.y - downY) > scaledTouchSlop) {
                    tapPending = false
                }
            }
            MotionEvent.ACTION_UP -> {
                // Both times are in milliseconds, so a press from 1000 to 1150 is 150 and fires
                // the tap, while 1000 to 1250 does not.
                if (event.eventTime - event.downTime < MAX_CLICK_DURATION && tapPending) {
                    onTapListener?.onTap()
                }
            }
        }
        // The event is always passed on, so taps never block the default touch handling.
        return super.onTouchEvent(event)
    }

    override fun setGif(data: ByteArray) {
        gifAdapter.setBytes(data)
    }

    fun setOnTapListener(onTapListener: OnTapListener) {
        this.onTapListener = onTapListener
    }

    override fun start() {
        gifAdapter.startAnimation()
    }

    override fun stop() {
        gifAdapter.stopAnimation()
    }

    override fun getGifWidth(): Int {
        return gifAdapter.getWidth()
    }

    override fun getGifHeight(): Int {
        return gifAdapter.getHeight()
    }

    interface OnTapListener {
        /**
         * Called when GifImageView is tapped
         */
        fun onTap()
    }

    companion object {
        /**
         * Longest press, in milliseconds, still treated as a tap.
         */
        private const val MAX_CLICK_DURATION = 200
    }
}
