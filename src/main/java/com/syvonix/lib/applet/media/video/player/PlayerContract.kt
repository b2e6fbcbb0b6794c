/*
 * What a page-side player answers (its id, position, duration and video size) and the listener
 * interfaces its events reach page code through.
 */
package com.syvonix.lib.applet.media.video.player

import android.graphics.Bitmap

interface PlayerContract {

    fun getPlayerId(): String

    /** Milliseconds. */
    fun getCurrentPosition(): Int

    /** Milliseconds. */
    fun getDuration(): Int

    fun getVideoWidth(): Int

    fun getVideoHeight(): Int

    /** state: 0 idle, 1 source set, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped, 7 completed, 8 error. */
    interface StateChangeListener {
        fun onStateChanged(player: PlayerContract, state: Int)
    }

    interface PositionChangeListener {
        fun onTimeUpdate(player: PlayerContract, position: Int, duration: Int)
    }

    /** frame is what the view showed when playback went to the background. */
    interface BackgroundPlaybackListener {
        fun onBackgroundPlayback(player: PlayerContract, inBackground: Boolean, frame: Bitmap?)
    }

    interface PreparedListener {
        fun onPrepared(player: PlayerContract)
    }

    /** Info events; what 701 means buffering started, 702 that it ended. */
    interface InfoListener {
        fun onBuffering(player: PlayerContract, what: Int, extra: Int)
    }

    /** buffered: percent of the source. */
    interface BufferUpdateListener {
        fun onBufferProgress(player: PlayerContract, buffered: Int)
    }

    interface SeekCompleteListener {
        fun onSeeked(player: PlayerContract)
    }

    interface CompletionListener {
        fun onCompletion(player: PlayerContract)
    }

    interface ErrorListener {
        fun onError(player: PlayerContract, what: Int, extra: Int, errMsg: String?)
    }
}
