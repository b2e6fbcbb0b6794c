/*
 * Wraps one live player with its view and page so picture-in-picture code can drive it and find it
 * again by a key. Play and stop go through an event handler built from the player and view, while
 * entering, leaving and closing picture-in-picture are handed to PlayerWindowManager for the host.
 * setPipEnabled(true) must come before startPipMode, and initMd5Key before md5Key is read.
 */
package com.syvonix.lib.applet.media.video.live.pip

import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.livecontainer.NoOpNativeViewCallback
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.HashUtils

class PipLivePlayerContext(
    val host: Host,
    val player: ILivePlayer?,
    val view: View?,
    val pageCore: PageCore?
) {
    private var pipEnabled = false
    /**
     * Set by initMd5Key and empty until that runs.
     */
    var md5Key: String = ""
        private set
    var isPaused = false
        private set

    val livePlayerParams: LivePlayerParams?
        get() = player?.livePlayerParams

    val nativeViewId: String?
        get() = player?.showNativeViewParams?.nativeViewId

    val isInPipMode: Boolean
        get() = PlayerWindowManager.isLivePlayerInPipMode(host)

    /**
     * Built anew on every call; null when the view or player is missing, which turns play and stop
     * into no-ops.
     */
    private fun createEventHandler(): ILivePlayer.EventHandler? {
        return if (view != null && player != null) {
            player.onCreateEventHandler(host.activity, player.showNativeViewParams.nativeViewId, view)
        } else {
            null
        }
    }

    fun initMd5Key() {
        // A key once set is kept, so later changes to src or the page path do not alter it.
        if (md5Key.isNotEmpty()) return
        md5Key = HashUtils.getMD5String(pageCore?.path + livePlayerParams?.src)
    }

    fun setPipEnabled(enabled: Boolean) {
        this.pipEnabled = enabled
    }

    fun setPause(paused: Boolean) {
        this.isPaused = paused
    }

    /**
     * Without ignoreAutoPlay only a player with autoplay off is played, since an autoplay player
     * starts by itself once created.
     */
    fun play(ignoreAutoPlay: Boolean = false) {
        createEventHandler()?.let { eventHandler ->
            livePlayerParams?.let { livePlayerParams ->
                if (ignoreAutoPlay || livePlayerParams.autoplay != true) {
                    eventHandler.livePlayerPlay(emptyList<Any>(), NoOpNativeViewCallback())
                }
            }
        }
    }

    fun stop() {
        createEventHandler()?.let { eventHandler ->
            eventHandler.liveplayerStop(emptyList<Any>(), NoOpNativeViewCallback())
        }
    }

    fun startPipMode(isEnter: Boolean = true) {
        if (pipEnabled) {
            PlayerWindowManager.startLivePlayerPipMode(this, isEnter)
        }
    }

    fun stopPipMode(pipContext: PipLivePlayerContext? = null) {
        PlayerWindowManager.stopLivePlayerPipMode(host, pipContext)
    }

    fun closePipMode() {
        PlayerWindowManager.closeLivePlayerPipMode(host)
    }
}
