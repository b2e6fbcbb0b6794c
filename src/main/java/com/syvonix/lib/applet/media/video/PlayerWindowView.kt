/*
 * The layer over an applet activity's content where video goes fullscreen and where the floating
 * (picture-in-picture) video, live player and live pusher windows sit. PlayerWindowManager keeps
 * one per activity (id fin_applet_player_window) and drives it.
 */
package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.live.pip.PipLivePlayerContext
import com.syvonix.lib.applet.media.video.live.pip.PipLivePlayerView
import com.syvonix.lib.applet.media.video.live.pip.PipLivePusherContext
import com.syvonix.lib.applet.media.video.live.pip.PipLivePusherView
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager

@SuppressLint("ViewConstructor")
class PlayerWindowView(private val host: Host) : FrameLayout(host.activity) {

    private val fullscreenPlayer = VideoPlayer2(host.activity).apply {
        tag = "FullscreenPlayer"
        visibility = View.GONE
    }

    private var pipVideo: VideoPlayer2? = null
    private var pipLivePlayer: PipLivePlayerView? = null
    private var pipLivePusher: PipLivePusherView? = null

    init {
        addView(fullscreenPlayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isClickable = false
    }

    /** Whether anything is shown in the layer. */
    fun isShowing(): Boolean =
        isFullScreen() || pipVideo != null || pipLivePlayer != null || pipLivePusher != null

    fun isFullScreen(): Boolean = fullscreenPlayer.visibility == View.VISIBLE

    fun isVideoInPipMode(): Boolean = pipVideo != null

    fun isLivePlayerInPipMode(): Boolean = pipLivePlayer != null

    fun isLivePusherInPipMode(): Boolean = pipLivePusher != null

    /** Shows the fullscreen player and hands it out to take the playback. */
    fun getVideoPlayer(): VideoPlayer2 {
        fullscreenPlayer.visibility = View.VISIBLE
        fullscreenPlayer.bringToFront()
        return fullscreenPlayer
    }

    /** The fullscreen player; once fullscreen has ended it is hidden again. */
    fun getFullscreenPlayer(): VideoPlayer2 {
        if (!PlayerWindowManager.isInFullscreenMode()) {
            fullscreenPlayer.visibility = View.GONE
        }
        return fullscreenPlayer
    }

    private fun floatingParams(startRect: Rect): LayoutParams {
        val width = (startRect.width().takeIf { it > 0 } ?: (resources.displayMetrics.widthPixels / 2))
        val height = (startRect.height().takeIf { it > 0 } ?: (width * 9 / 16))
        return LayoutParams(width, height).apply {
            leftMargin = startRect.left.coerceAtLeast(0)
            topMargin = startRect.top.coerceAtLeast(0)
        }
    }

    /** Floats a video, live player or live pusher in a window starting at startRect. */
    fun attachPipContext(context: Any, startRect: Rect) {
        when (context) {
            is PlayerContext -> {
                val player = pipVideo ?: VideoPlayer2(host.activity).also {
                    pipVideo = it
                    addView(it, floatingParams(startRect))
                }
                context.attachVideoPlayer(player)
            }
            is PipLivePlayerContext -> {
                val view = pipLivePlayer ?: PipLivePlayerView(host).also {
                    pipLivePlayer = it
                    addView(it, floatingParams(startRect))
                }
                view.setOnInternalClose { PlayerWindowManager.closeLivePlayerPipMode(host) }
                view.bindPlayerContext(context)
            }
            is PipLivePusherContext -> {
                val view = pipLivePusher ?: PipLivePusherView(host).also {
                    pipLivePusher = it
                    addView(it, floatingParams(startRect))
                }
                view.setOnInternalClose { PlayerWindowManager.closeLivePusherPipMode(host) }
                view.showLivePusher(context)
            }
        }
    }

    /** The floating video leaves the layer; its context attaches to a page view again. */
    fun detachVideo() {
        pipVideo?.let { removeView(it) }
        pipVideo = null
    }

    fun closeVideoPip() {
        PlayerWindowManager.videoPlayerInPipMode?.pausePlayback()
        detachVideo()
    }

    fun detachLivePlayer() {
        pipLivePlayer?.let {
            it.unbindPlayerContext()
            removeView(it)
        }
        pipLivePlayer = null
    }

    fun closeLivePlayerPip() {
        pipLivePlayer?.onInternalClose()
        detachLivePlayer()
    }

    fun detachLivePusher() {
        pipLivePusher?.let {
            it.release()
            removeView(it)
        }
        pipLivePusher = null
    }

    fun closeLivePusherPip() {
        pipLivePusher?.close()
        detachLivePusher()
    }

    /** Keeps the floating windows inside the layer after the screen turned. */
    fun onScreenChanged() {
        post {
            for (view in listOfNotNull(pipVideo, pipLivePlayer, pipLivePusher)) {
                val lp = view.layoutParams as? LayoutParams ?: continue
                lp.leftMargin = lp.leftMargin.coerceIn(0, (width - lp.width).coerceAtLeast(0))
                lp.topMargin = lp.topMargin.coerceIn(0, (height - lp.height).coerceAtLeast(0))
                view.layoutParams = lp
            }
        }
    }
}
