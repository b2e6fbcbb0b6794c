/*
 * Draws the video player's controls onto a same-layer surface and forwards touches to them. It
 * holds no player of its own: videoPlayer is read each time through the shared
 * VideoEmbeddedClients, so it is available once the matching player client has been registered
 * there. After a surface is created, the frame loop re-posts itself every 16 ms. Once more than
 * 500 ms have passed, it calls drawClient once and stops.
 */
package com.syvonix.lib.applet.embedded.player

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.media.video.VideoPlayer2
import com.syvonix.lib.applet.media.video.VideoPlayerView
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.SurfaceWidgetClient
import com.syvonix.lib.applet.utils.ThreadUtils
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class VideoControllerEmbeddedClient(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget,
    videoEmbeddedClients: VideoEmbeddedClients
) : SurfaceWidgetClient(pageCore, params, widget), VideoPlayerView.VideoPlayerCallback {
    /**
     * Set on each onSurfaceCreated. If runFrameLoop runs while this is still 0, the elapsed time
     * is huge, so it draws immediately.
     */
    private var surfaceCreatedTime: Long = 0
    private var frameLoopStopped: Boolean = false
    /**
     * Shared with the player client for the same video-player-id. Both the player and touch
     * handling are resolved through it.
     */
    private val videoClients: VideoEmbeddedClients = videoEmbeddedClients

    override fun getViewId(): String? =
        videoPlayer?.playerId

    override fun draw(canvas: Canvas, surface: Surface?) {
        var videoPlayer = videoPlayer
        videoPlayer ?: kotlin.run {
            videoPlayer = videoClients.videoClient?.getVideoPlayer()
        }
        videoPlayer ?: kotlin.run {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            return
        }
        // 清屏
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Exceptions from the player's draw are printed and swallowed, so they do not propagate to
        // the caller.
        try {
            videoPlayer?.draw(canvas, surface)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        surfaceCreatedTime = System.currentTimeMillis()
    }

    override fun dispatchTouch(event: MotionEvent): Boolean {
        FLog.d("VideoControllerEmbeddedWC", "onTouchEvent event: $event")
        val videoPlayer = videoPlayer
        FLog.d("VideoControllerEmbeddedWC", "onTouchEvent videoPlayer: $videoPlayer")
        // Without a player, the touch is reported as unhandled.
        videoPlayer ?: return false
        return videoPlayer.controller.dispatchTouchEvent(event)
    }

    val videoPlayer: VideoPlayer2?
        get() {
            return videoClients.videoClient?.getVideoPlayer()
        }

    /**
     * Still calls super, but the result is whether the player accepts touch. A null event or a
     * missing player yields false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return event?.run {
            super.onTouchEvent(this)
            videoPlayer?.isTouchEnabled() ?: false
        } ?: false
    }


    /**
     * Example: surface created at t=0. A run at t=100 skips drawing and re-posts after 16 ms. The
     * first run past t=500, say t=512, calls drawClient and sets the flag, so nothing is
     * re-posted.
     */
    override fun runFrameLoop() {
        if (System.currentTimeMillis() - surfaceCreatedTime > 500) {
            drawClient()
            frameLoopStopped = true
        }
        if (!frameLoopStopped) {
            ThreadUtils.getMainHandler().postDelayed({ runFrameLoop() }, 16L)
        }
    }
}
