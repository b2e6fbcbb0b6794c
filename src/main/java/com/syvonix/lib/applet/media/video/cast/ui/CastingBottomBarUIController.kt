/*
 * The status bar shown while a video is cast: connecting, casting, failed, and the device's
 * position, playing/paused/stopped state.
 */
package com.syvonix.lib.applet.media.video.cast.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvonix.lib.applet.media.video.cast.bean.CastPositionInfo

class CastingBottomBarUIController(context: Context) {

    /** The bar's text; the player puts it where the bar shows. */
    val statusView = TextView(context).apply { visibility = View.GONE }

    private var state = ""
    private var positionText = ""

    private fun show(text: String) {
        state = text
        statusView.text = if (positionText.isEmpty()) state else "$state $positionText"
    }

    fun castConnectingUIShow() {
        casting = false
        show("Connecting")
    }

    /** hide: the bar hides; top: it sits at the top of the player instead of the bottom. */
    fun setCastingStatusViewHide(hide: Boolean, top: Boolean) {
        statusView.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun castingUIShow() {
        show("Casting")
    }

    fun castFailedUIShow() {
        casting = false
        show("Cast failed")
    }

    fun onCastPlay() {
        show("Playing")
    }

    fun onCastPause() {
        show("Paused")
    }

    fun onCastStop() {
        casting = false
        show("Stopped")
    }

    fun setDuration(info: CastPositionInfo) {
        positionText = "${info.position / 1000}s / ${info.duration / 1000}s"
        show(state)
    }

    companion object {
        @Volatile
        internal var casting = false

        fun isCasting(): Boolean = casting
    }
}
