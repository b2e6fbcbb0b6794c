/*
 * Wraps one live pusher with its view and page, mirroring the player context: pushing starts and
 * stops through an event handler built on each call, and picture-in-picture changes go to
 * PlayerWindowManager for the host. The key naming the pusher is the MD5 of page path and push
 * url, made by computeKey so other code can derive the same key without an instance.
 * setPipEnabled(true) must precede startPipMode.
 */
package com.syvonix.lib.applet.media.video.live.pip

import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.livecontainer.NoOpNativeViewCallback
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.HashUtils

class PipLivePusherContext(
    val host: Host,
    val pusher: ILivePusher?,
    val view: View?,
    val pageCore: PageCore?
) {
    private var pipEnabled = false
    var md5Key: String = ""
        private set
    var isPaused = false
        private set

    companion object {

        /**
         * Returns an empty string when either the page path or the url is null or empty; otherwise
         * hashes the path followed directly by the url, with no separator.
         */
        fun computeKey(pageCore: PageCore?, url: String?): String {
            return if (pageCore?.path.isNullOrEmpty() || url.isNullOrEmpty()) {
                ""
            } else HashUtils.getMD5String("${pageCore?.path}$url")
        }
    }

    val livePusherParams: LivePusherParams?
        get() = pusher?.livePusherParams

    val nativeViewId: String?
        get() = pusher?.showNativeViewParams?.nativeViewId

    val isInPipMode: Boolean
        get() = PlayerWindowManager.isLivePusherInPipMode(host)

    private fun createEventHandler(): ILivePusher.EventHandler? {
        return if (view != null && pusher != null) {
            pusher.onCreateEventHandler(host.activity, pusher.showNativeViewParams.nativeViewId, view)
        } else {
            null
        }
    }

    fun initMd5Key() {
        // Only a non-empty key is kept, so a call made while the path or url is still missing
        // leaves the key empty and a later call tries again.
        if (md5Key.isNotEmpty()) return
        md5Key = computeKey(pageCore, livePusherParams?.url)
    }

    fun setPipEnabled(enabled: Boolean) {
        this.pipEnabled = enabled
    }

    fun setPause(paused: Boolean) {
        this.isPaused = paused
    }

    fun start(ignoreAutoPlay: Boolean = false) {
        createEventHandler()?.let { eventHandler ->
            livePusherParams?.let { livePusherParams ->
                if (ignoreAutoPlay || livePusherParams.autopush != true) {
                    eventHandler.livePusherStart(emptyList<Any>(), NoOpNativeViewCallback())
                }
            }
        }
    }

    fun stop() {
        createEventHandler()?.let { eventHandler ->
            eventHandler.livePusherStop(emptyList<Any>(), NoOpNativeViewCallback())
        }
    }

    fun startPipMode(isEnter: Boolean = true) {
        if (pipEnabled) {
            PlayerWindowManager.startLivePusherPipMode(this, isEnter)
        }
    }

    fun stopPipMode(livePusherContext: PipLivePusherContext = this, stop: Boolean = false) {
        PlayerWindowManager.stopLivePusherPipMode(host, livePusherContext, stop)
    }

    fun closePipMode() {
        PlayerWindowManager.closeLivePusherPipMode(host)
    }
}
