/*
 * Adds tap detection to the subsampling image view. A press that stays within the system touch
 * slop and is released within 200 ms calls the tap listener. The superclass still receives every
 * event.
 */
package com.syvonix.lib.applet.externallib.subscaleview

import android.annotation.SuppressLint
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView as SubsamplingScaleImageView2
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class SubsamplingScaleTapImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubsamplingScaleImageView2(context, attrs) {

    private var onTapListener: OnTapListener? = null
    private val scaledTouchSlop by lazy { ViewConfiguration.get(getContext()).scaledTouchSlop.toFloat() }
    private var downX = 0f
    private var downY = 0f
    private var tapPending = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Tracking is skipped entirely until a listener is set.
        if (onTapListener == null) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                tapPending = true
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Any move beyond the slop on x or y cancels the pending tap.
                if (abs(event.x - downX) > scaledTouchSlop || abs(event.y - downY) > scaledTouchSlop) {
                    tapPending = false
                }
            }
            MotionEvent.ACTION_UP -> {
                // For example, a press held from 500 to 650 ms counts as a tap, but one held to
                // 750 ms does not.
                if (event.eventTime - event.downTime < 200 && tapPending) {
                    onTapListener?.onTap()
                }
            }
        }
        // Returning the superclass result keeps zooming and panning working on top of tap
        // detection.
        return super.onTouchEvent(event)
    }

    fun setOnTapListener(onTapListener: OnTapListener) {
        this.onTapListener = onTapListener
    }

    interface OnTapListener {
        /**
         * Called when SubsamplingScaleImageView is tapped
         */
        fun onTap()
    }
}
