/*
 * The base of a page's video view: a frame that tells an embedded controller (the page-side
 * widget drawing the controls) when it should draw again.
 */
package com.syvonix.lib.applet.media.video

import android.content.Context
import android.widget.FrameLayout

open class VideoPlayerView(context: Context) : FrameLayout(context) {

    /** Told to redraw when the view's controls change. */
    var callback: VideoPlayerCallback? = null

    interface VideoPlayerCallback {
        fun runFrameLoop()
    }

    protected fun notifyControlsChanged() {
        callback?.runFrameLoop()
    }
}
