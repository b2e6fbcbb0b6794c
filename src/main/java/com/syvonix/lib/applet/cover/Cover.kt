/*
 * A native view laid over the page (image, text or scroll cover): its params, the frame its
 * content goes in, the cover it sits in, and the adapter that lays it out from its params. Touches
 * are reported to the callback.
 */
package com.syvonix.lib.applet.cover

import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.components.coverview.model.Position

internal interface Cover<T : CoverAdapter> {

    var parentCover: Cover<out CoverAdapter>?

    var coverParams: CoverParams

    val contentView: FrameLayout

    val callback: CoverCallback?

    val coverAdapter: T

    fun applyCoverParams(coverParams: CoverParams)

    /** Puts a child cover into this one. */
    fun addCover(cover: Cover<out CoverAdapter>)

    /** Lets a child cover being attached to this one take over its scroll state. */
    fun syncScrollState(cover: Cover<out CoverAdapter>) {
    }

    /**
     * Records where an animation left the cover (x, y in pixels) in its position, in dp, so that
     * later updates start from there.
     */
    fun applyOffsetParams(x: Float, y: Float) {
        val density = contentView.resources.displayMetrics.density
        val position = coverParams.position ?: Position().also { coverParams.position = it }
        if (position.offsetTop != null) {
            position.offsetLeft = x / density
            position.offsetTop = y / density
        } else {
            position.left = x / density
            position.top = y / density
        }
    }

    interface CoverCallback {

        fun onCoverViewTap(cover: Cover<out CoverAdapter>, event: MotionEvent)

        /** A tap that did not move: reported as a tap. */
        fun onCoverClick(cover: Cover<out CoverAdapter>, event: MotionEvent) {
            onCoverViewTap(cover, event)
        }
    }
}

/** Redraws an image cover at the scale an animation ended with. */
internal fun CoverView.scaleFinal() {
    invalidate()
}
