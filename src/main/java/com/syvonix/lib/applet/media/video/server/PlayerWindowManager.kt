/*
 * Coordinates fullscreen and picture-in-picture (floating window) display of video, live-player
 * and live-pusher components within one activity. Every operation goes through obtainPlayerWindow,
 * which adds one full-size PlayerWindowView to the activity's content frame on first use and
 * reuses it afterwards. Entering fullscreen records the prior orientation, system UI visibility
 * and cutout mode in pendingFullscreenInfo, moves the player context onto the window's player,
 * then notifies the page and the registered callbacks. Exiting reattaches the page's own player,
 * found through the registered PlayerContainer. PiP start methods compute the component's
 * on-screen rectangle, hand the context to the window and store it in one of three volatile
 * fields, which the stop and close methods clear, while enter and leave events go to the service
 * JS bridge as JSON.
 */
package com.syvonix.lib.applet.media.video.server

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.util.SparseArray
import android.view.WindowManager
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.PlayerContainer
import com.syvonix.lib.applet.media.video.PlayerUtils
import com.syvonix.lib.applet.media.video.PlayerWindowView
import com.syvonix.lib.applet.media.video.VideoPlayer2
import com.syvonix.lib.applet.media.video.live.pip.PipLivePlayerContext
import com.syvonix.lib.applet.media.video.live.pip.PipLivePusherContext
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.modules.ext.forEachCopy
import com.syvonix.lib.applet.modules.ext.getRelativePosition
import com.syvonix.lib.applet.page.FullscreenCapableHandler
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONObject
import java.util.LinkedList

/**
 * Manages the player window which holds the floating layer and the fullscreen mode layer.
 * The window view is added to [android.app.Activity]'s content view.
 */
object PlayerWindowManager {

    /**
     * Listeners for fullscreen changes; registration ignores a callback that is already present,
     * so each is notified once per change.
     */
    private val fullscreenStateCallbacks = LinkedList<OnFullscreenStateCallback>()

    /**
     * Video context currently shown in the floating window, or null; set only after the window has
     * taken it, and cleared by the stop and close methods.
     */
    @Volatile
    var videoPlayerInPipMode: PlayerContext? = null

    /**
     * Floating live-player context, or null; also paused by keepPipMode on a tab switch.
     */
    @Volatile
    var livePlayerInPipMode: PipLivePlayerContext? = null

    /**
     * Floating live-pusher context, or null; also paused by keepPipMode on a tab switch.
     */
    @Volatile
    var livePusherInPipMode: PipLivePusherContext? = null

    /**
     * Page containers keyed by pageCoreId; stopFullscreenMode looks up the page's own player here
     * to reattach it.
     */
    private val vpcMap = SparseArray<PlayerContainer>()
    /**
     * Non-null exactly while fullscreen is active: set at the start of entry and cleared first
     * thing on exit. Both isInFullscreenMode overloads rely on this.
     */
    private var pendingFullscreenInfo: PendingFullscreenInfo? = null
    /**
     * Orientation restored on exit. It is captured only when entering fullscreen for a player that
     * is not already fullscreen, so a repeated start for the same player keeps the original value
     * rather than the landscape one.
     */
    private var notFullscreenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * Snapshot taken on fullscreen entry. stopFullscreenMode clears pendingFullscreen and reads
     * pageId and playerId, but restores orientation from notFullscreenOrientation.
     */
    data class PendingFullscreenInfo(
            val pageId: Int,
            val playerId: String,
            var pendingFullscreen: Boolean,
            var oldOrientationIfNeedRotate: Int,
            val oldSystemUiVisibility: Int,
            val cutoutMode: Int
    )

    /**
     * Receives the page, the player now showing, the player id, the new state and the requested
     * orientation; on exit the orientation passed is always 0.
     */
    interface OnFullscreenStateCallback {
        fun onFullscreenStateChanged(pageId: Int, player: VideoPlayer2, playerId: String, fullscreen: Boolean, orientation: Int)
    }

    private const val TAG = "PlayerWindowManager"

    fun registerVideoPlayerContainer(vpc: PlayerContainer) {
        // Overwrites any container already registered under the same pageCoreId.
        vpcMap.put(vpc.pageCoreId, vpc)
    }

    fun unregisterVideoPlayerContainer(vpc: PlayerContainer) {
        // Removes by pageCoreId, so it also removes a different container registered later under
        // the same id.
        vpcMap.remove(vpc.pageCoreId)
    }

    fun registerOnFullscreenStateCallback(callback: OnFullscreenStateCallback) {
        if (fullscreenStateCallbacks.contains(callback)) {
            return
        }
        fullscreenStateCallbacks.add(callback)
    }

    fun unregisterOnFullscreenStateCallback(callback: OnFullscreenStateCallback) {
        if (!fullscreenStateCallbacks.contains(callback)) return
        fullscreenStateCallbacks.remove(callback)
    }

    /**
     * Each query asks the window view, creating that view first if the activity has none yet.
     */
    fun isVideoInPipMode(host: Host) = obtainPlayerWindow(host).isVideoInPipMode()

    fun isLivePlayerInPipMode(host: Host) = obtainPlayerWindow(host).isLivePlayerInPipMode()

    fun isLivePusherInPipMode(host: Host) = obtainPlayerWindow(host).isLivePusherInPipMode()

    /**
     * Each close touches the window only when its field is set, so closing kinds that are not
     * floating costs nothing.
     */
    fun closeAllPipMode(host: Host) {
        closeVideoPipMode(host)
        closeLivePlayerPipMode(host)
        closeLivePusherPipMode(host)
    }

    fun isInPipMode(host: Host): Boolean {
        return isVideoInPipMode(host)
            || isLivePlayerInPipMode(host)
            || isLivePusherInPipMode(host)
    }

    /**
     * The window is touched only when a video is recorded as floating, but the field is always
     * cleared, so the state ends empty either way.
     */
    fun closeVideoPipMode(host: Host) {
        if (videoPlayerInPipMode != null) {
            val playerWindow = obtainPlayerWindow(host)
            playerWindow.closeVideoPip()
        }
        videoPlayerInPipMode = null
    }

    fun closeLivePlayerPipMode(host: Host) {
        if (livePlayerInPipMode != null) {
            val playerWindow = obtainPlayerWindow(host)
            playerWindow.closeLivePlayerPip()
        }
        livePlayerInPipMode = null
    }

    fun closeLivePusherPipMode(host: Host) {
        if (livePusherInPipMode != null) {
            val playerWindow = obtainPlayerWindow(host)
            playerWindow.closeLivePusherPip()
        }
        livePusherInPipMode = null
    }

    fun takeControl(host: Host): PlayerWindowView {
        return obtainPlayerWindow(host)
    }

    /**
     * Looks up the window by its fixed id inside the content FrameLayout. On a miss it builds one,
     * assigns that id and adds it with MATCH_PARENT both ways, so later calls find the same
     * instance. The view tree may change here, so calls belong on the UI thread.
     */
    fun obtainPlayerWindow(host: Host): PlayerWindowView {
        (host.activity.findViewById(android.R.id.content) as FrameLayout).also { decorView ->
            val windowId = R.id.fin_applet_player_window
            val windowView = decorView.findViewById<PlayerWindowView>(windowId)
            if (windowView != null) {
                return windowView
            } else {
                val playerWindowView = PlayerWindowView(host)
                playerWindowView.id = windowId
                decorView.addView(playerWindowView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                return playerWindowView
            }
        }
    }

    fun isInFullscreenMode(): Boolean {
        return pendingFullscreenInfo != null
    }

    /**
     * True only when fullscreen is active for this exact page and player; if another player is
     * fullscreen it returns false.
     */
    fun isInFullscreenMode(pageId: Int, playerId: String): Boolean {
        return isInFullscreenMode() && pendingFullscreenInfo?.pageId == pageId
            && pendingFullscreenInfo?.playerId == playerId
    }

    /**
     * A videoDirection of -1 lets PlayerUtils pick the orientation from the context; 90 maps to
     * landscape, -90 to reverse landscape, and any other value, such as 0, to portrait.
     */
    fun startFullscreenMode(host: Host, pageId: Int, playerId: String, videoDirection: Int = -1) {
        val activity = host.activity

        if (!isInFullscreenMode(pageId, playerId)) {
            notFullscreenOrientation = activity.requestedOrientation
        }

        val oldOrientation = activity.requestedOrientation
        val window = activity.window
        val decorView = window.decorView
        val oldSystemUiVisibility = decorView.systemUiVisibility

        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices record the
        // default mode.
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.attributes.layoutInDisplayCutoutMode
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }

        // 记录进入全屏前的状态
        pendingFullscreenInfo = PendingFullscreenInfo(
            pageId, playerId, true, oldOrientation, oldSystemUiVisibility, cutoutMode
        )

        // The pending info is already stored, so isInFullscreenMode is true while this lookup is
        // outstanding; the block runs only once a context exists.
        PlayerServiceManager.obtainPlayerContext(host.appId, pageId, playerId) { context ->

            val playerWindow = obtainPlayerWindow(host)
            val orientation = when (videoDirection) {
                -1 -> {
                    PlayerUtils.resolveOrientation(context)
                }
                90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                -90 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            activity.requestedOrientation = orientation
            // The window's own player takes over the context, moving playback from the page's view
            // into the fullscreen layer.
            val newPlayer = playerWindow.getVideoPlayer()
            val oldPlayer = context.videoPlayer

            // The window player copies the page player's same-layer flag, or false if the page has
            // no player, and setFullscreen receives the same flag.
            val s = oldPlayer?.isSameLayer() ?: false
            if (newPlayer.isSameLayer() != s) {
                newPlayer.setSameLayer(s)
                newPlayer.setFullscreen(s)
            }
            context.attachVideoPlayer(newPlayer)

            // 通知 widget 当前已转为全屏
            val fch = host.currentPage
            // The page update is posted rather than run inline, so it runs after the current UI
            // work finishes.
            if (fch != null && fch is FullscreenCapableHandler) {
                fch.post {
                    fch.updateFullscreenState(true, true)
                }
            }

            // Callbacks receive the orientation actually requested on the activity, e.g. LANDSCAPE
            // for a videoDirection of 90.
            fullscreenStateCallbacks.forEachCopy {
                it.onFullscreenStateChanged(pageId, newPlayer, playerId, true, activity.requestedOrientation)
            }

            // 屏幕变化后刷新小窗
            pipViewScreenChange(host)
        }

    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun stopFullscreenMode(host: Host) {
        val activity = host.activity
        // The field is cleared before any other work, so isInFullscreenMode is false while
        // callbacks run and a second call does nothing.
        val tmp = pendingFullscreenInfo
        pendingFullscreenInfo = null
        if (tmp != null) {
            tmp.pendingFullscreen = false
            // The fullscreen player's pageId and playerId identify which context to move back to
            // the page.
            val dummyVp2 = obtainPlayerWindow(host).getFullscreenPlayer()

            activity.requestedOrientation = notFullscreenOrientation

            val c = PlayerServiceManager.getPlayerContext(host.appId, dummyVp2.pageId, dummyVp2.playerId)
            // The page's own player is found through the container registered for the recorded
            // pageId.
            val vp2 = vpcMap[tmp.pageId].findVideoPlayer(tmp.playerId)

            // If the context is gone, the page player is not reattached, but widgets and callbacks
            // are still told that fullscreen ended.
            if (null != c) {
                c.attachVideoPlayer(vp2)
                c.setLocking(false)
            }

            // 通知 widget 当前已退出全屏
            val fch = host.currentPage
            if (fch != null && fch is FullscreenCapableHandler) {
                fch.post {
                    fch.updateFullscreenState(false, false)
                }
            }

            fullscreenStateCallbacks.forEachCopy {
                it.onFullscreenStateChanged(tmp.pageId, vp2, tmp.playerId, false, 0)
            }

            // 屏幕变化后刷新小窗
            pipViewScreenChange(host)
        }
    }

    /**
     * Does nothing if a live player is already floating or the component has no view yet; in both
     * cases livePlayerInPipMode stays unchanged.
     */
    fun startLivePlayerPipMode(livePlayerContext: PipLivePlayerContext, pause: Boolean) {
        val host: Host = livePlayerContext.host
        if (isLivePlayerInPipMode(host)) {
            return
        }
        val playerWindow = obtainPlayerWindow(host)

        val nativeVideoView = livePlayerContext.view
        if (nativeVideoView != null) {
            // The start rect is the view's bounds relative to the content view. For example, a
            // 300x200 view at (0,100) gives Rect(0,100,300,300), so the floating window starts
            // where the view sits.
            val relativePos = nativeVideoView.getRelativePosition(android.R.id.content)
            val startRect = android.graphics.Rect(
                relativePos.x,
                relativePos.y,
                relativePos.x + nativeVideoView.width,
                relativePos.y + nativeVideoView.height
            )

            // 支持小窗进入时暂停
            if (pause) {
                livePlayerContext.setPause(true)
            }
            liveComponentNotifyEnterOrLeave(livePlayerContext.host, livePlayerContext.nativeViewId, true)
            playerWindow.attachPipContext(livePlayerContext, startRect)

            // Recorded last, only after the window holds the context.
            livePlayerInPipMode = livePlayerContext
        }
    }

    /**
     * Same flow as the live player, measured from the pusher's camera view.
     */
    fun startLivePusherPipMode(livePusherContext: PipLivePusherContext, pause: Boolean) {
        val host: Host = livePusherContext.host
        if (isLivePusherInPipMode(host)) {
            return
        }
        val playerWindow = obtainPlayerWindow(host)

        val nativeCameraView = livePusherContext.view
        if (nativeCameraView != null) {
            val relativePos = nativeCameraView.getRelativePosition(android.R.id.content)
            val startRect = android.graphics.Rect(
                relativePos.x,
                relativePos.y,
                relativePos.x + nativeCameraView.width,
                relativePos.y + nativeCameraView.height
            )

            // 支持小窗进入时暂停
            if (pause) {
                livePusherContext.setPause(true)
            }
            liveComponentNotifyEnterOrLeave(host, livePusherContext.nativeViewId, true)
            playerWindow.attachPipContext(livePusherContext, startRect)

            livePusherInPipMode = livePusherContext
        }
    }

    /**
     * Starts only when the context exists, PlayerUtils reports it in the required state and it has
     * a player view; otherwise nothing changes.
     */
    fun startVideoPipMode(host: Host, pageId: Int, playerId: String, keep: Boolean) {
        if (isVideoInPipMode(host)) {
            return
        }
        val playerWindow = obtainPlayerWindow(host)
        val playerContext = PlayerServiceManager.getPlayerContext(host.appId, pageId, playerId)
        if (playerContext != null && PlayerUtils.isInState(playerContext, 3)) {
            var videoView = playerContext.videoPlayer
            if (videoView != null) {
                val relativePos = videoView.getRelativePosition(android.R.id.content)
                val startRect = Rect(
                        relativePos.x,
                        relativePos.y,
                        relativePos.x + videoView.width,
                        relativePos.y + videoView.height
                )

                // 进入小窗前保持播放器状态
                if (keep) {
                    playerContext.prepared = true
                    playerContext.computeSourceHash()
                }

                // 通知 widget 当前已进入小窗
                videoNotifyEnterOrLeave(host, playerContext, true)

                playerWindow.attachPipContext(playerContext, startRect)

                // Playback starts only after the window holds the context.
                playerContext.startPlayback(true)

                videoPlayerInPipMode = playerContext
            }
        }
    }

    /**
     * Returns early, leaving the field set, when the context reports it is no longer in PiP;
     * otherwise the window drops the video and the prepared flag ends false.
     */
    fun stopVideoPipMode(host: Host) {
        val pipContext = videoPlayerInPipMode
        if (pipContext != null) {
            if (!pipContext.isVideoInPip()) {
                return
            }
            val playerWindow = obtainPlayerWindow(host)
            playerWindow.detachVideo()

            // 通知 widget 当前小窗关闭
            videoNotifyEnterOrLeave(host, pipContext, false)

            // 当小窗不为 prepared 状态时
            // 从小窗中退出时需要抛出请求的渲染表面
            if (!pipContext.prepared) {
                // Once the page player's surface is ready, it is handed back to the context.
                pipContext.videoPlayer?.onSurfaceReady { s ->
                    pipContext.setSurface(s)
                }
            }

            pipContext.prepared = false
        }
        videoPlayerInPipMode = null
    }

    /**
     * The recorded context drives the window detach and the widget event, while stopPipMode is
     * called on the argument, which may be null.
     */
    fun stopLivePlayerPipMode(host: Host, livePlayerContext: PipLivePlayerContext? = null) {
        val c = livePlayerInPipMode
        if (c != null) {
            // 已经提前从小窗中退出，忽略退出逻辑
            if (!c.isInPipMode) {
                return
            }
            obtainPlayerWindow(host).detachLivePlayer()

            // 通知 widget 当前小窗关闭
            liveComponentNotifyEnterOrLeave(host, c.nativeViewId, false)

            // 恢复到之前的播放状态
            livePlayerContext?.stopPipMode()
        }
        livePlayerInPipMode = null
    }

    fun stopLivePusherPipMode(host: Host, livePusherContext: PipLivePusherContext, reset: Boolean) {
        // Without reset, only the context's stopPipMode runs, 500 ms later on the main thread; the
        // window, the field and the widgets are left untouched.
        if (!reset) {
            // 非 reset 请求时延迟 500 毫秒关闭
            ThreadUtils.mainHandler.postDelayed({
                livePusherContext.stopPipMode(livePusherContext, true)
            }, 500L)
            return
        }

        // With reset, a recorded pusher still in PiP is detached, widgets are told, the given
        // context is stopped and stopPipMode follows 800 ms later. If no pusher is recorded, only
        // the field is cleared.
        livePusherInPipMode?.let {
            // 已经提前从小窗中退出，忽略退出逻辑
            if (!it.isInPipMode) {
                return
            }
            obtainPlayerWindow(host).detachLivePusher()

            // 通知 widget 当前小窗关闭
            liveComponentNotifyEnterOrLeave(it.host, it.nativeViewId, false)

            // 恢复到之前的推流状态，延迟 800 毫秒关闭
            livePusherContext.stop()
            ThreadUtils.mainHandler.postDelayed({
                livePusherContext.stopPipMode(livePusherContext, true)
            }, 800L)
        }
        livePusherInPipMode = null
    }

    /**
     * Any type other than switchTab does nothing.
     */
    fun keepPipMode(type: String) {
        // 某些情况下，需要让小窗状态保持不变：
        //  1- 当调用 switchTab 时，不修改小窗状态
        if (type == "switchTab") {
            videoPlayerInPipMode?.prepared = true
            videoPlayerInPipMode?.computeSourceHash()

            livePlayerInPipMode?.setPause(true)

            livePusherInPipMode?.setPause(true)
        }
    }

    // 屏幕变化时通知小窗刷新
    fun pipViewScreenChange(host: Host) {
        // Only a floating video is refreshed; floating live components are not notified of screen
        // changes.
        if (videoPlayerInPipMode != null) {
            val playerWindow = obtainPlayerWindow(host)
            playerWindow.onScreenChanged()
        }
    }

    // 通知 widget 视频进入或退出小窗
    fun videoNotifyEnterOrLeave(host: Host, pContext: PlayerContext, enter: Boolean) {
        val eventOf = JSONObject()
        eventOf.put("type", if (enter) "enter" else "leave")

        val playerId = pContext.getPlayerIdOrOverride()

        // The event name embeds the player id: id v1 entering gives
        // pictureInPictureStatus_v1_enter, with the payload {"type":"enter"}.
        val event = if (enter) {
            "pictureInPictureStatus_${playerId}_enter"
        } else {
            "pictureInPictureStatus_${playerId}_leave"
        }
        host.sendToServiceJSBridge(event, eventOf.toString(), 0, null)
    }

    // 通知 widget 直播组件进入或退出小窗
    fun liveComponentNotifyEnterOrLeave(host: Host, nativeViewId: String?, enter: Boolean) {
        // Unlike the video event, the name is fixed and the component is identified by
        // nativeViewId inside the payload. A null id makes JSONObject.put drop that key.
        val eventOf = JSONObject()
        eventOf.put("type", if (enter) "enter" else "leave")
        eventOf.put("nativeViewId", nativeViewId)
        host.sendToServiceJSBridge("liveComponentPictureInPictureStatus", eventOf.toString(), 0, null)
    }
}
