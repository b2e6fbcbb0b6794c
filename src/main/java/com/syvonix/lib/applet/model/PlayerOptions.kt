/*
 * A <video> component's attributes as the page sends them (insertVideoPlayer / updateVideoPlayer).
 * Fields are mutable so updates can be merged field by field; videoPlayerId identifies the player.
 * Sources and posters given as applet paths are resolved to local files for the player.
 */
package com.syvonix.lib.applet.model

import android.webkit.URLUtil
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.Position
import java.io.File

class PlayerOptions(
    val videoPlayerId: String? = null,
    var src: String? = null,
    var poster: String? = null,
    var backgroundPoster: String? = null,
    var title: String? = null,
    var position: Position? = null,
    var controls: Boolean? = null,
    var showCenterPlayBtn: Boolean? = null,
    var autoplay: Boolean? = null,
    var loop: Boolean? = null,
    var muted: Boolean? = null,
    var initialTime: Float? = null,
    var duration: Float? = null,
    var objectFit: String? = null,
    var enableDanmu: Boolean? = null,
    var danmuList: List<Map<String, Any?>>? = null,
    var enablePlayGesture: Boolean? = null,
    var enableAutoRotation: Boolean? = null,
    var autoPauseIfNavigate: Boolean? = null,
    var autoPauseIfOpenNative: Boolean? = null,
    /** Drawn in the page's own layer (a same-layer widget) rather than over the page. */
    var sameLayer: Boolean? = null
) {
    @Transient
    private var initialTimeWillWork = false

    /** How the video fills its box ("contain", "fill", "cover"). */
    val fitMode: String
        get() = objectFit ?: "contain"

    /** The duration attribute in milliseconds (0 when not given). */
    val durationInMillSeconds: Int
        get() = ((duration ?: 0f) * 1000).toInt()

    /** Makes initialTime apply to the next start (until consumed). */
    fun setInitialTimeWillWork() {
        initialTimeWillWork = (initialTime ?: 0f) > 0f
    }

    /** Gives the initial time (ms) when it is to be applied; it is consumed when block returns true. */
    fun getInitialTimeInMillSeconds(block: (Int) -> Boolean) {
        if (!initialTimeWillWork) return
        if (block(((initialTime ?: 0f) * 1000).toInt())) initialTimeWillWork = false
    }

    private fun resolve(pageCore: PageCore, path: String?): String? {
        if (path.isNullOrEmpty()) return null
        if (URLUtil.isNetworkUrl(path) || path.startsWith("data:") || path.startsWith("content:")) return path
        val host = pageCore.host
        if (path.startsWith("finfile://")) return host.appConfig.getLocalFileAbsolutePath(host.activity, path)
        if (path.startsWith("file://")) return path.removePrefix("file://")
        val direct = File(path)
        return if (direct.isAbsolute && direct.exists()) path
        else host.appConfig.getMiniAppSourcePendingFile(host.activity, path).absolutePath
    }

    /** The playable source (URL or local path) of src. */
    fun getSource(pageCore: PageCore, callback: (String?) -> Unit) {
        callback(resolve(pageCore, src))
    }

    fun getPoster(pageCore: PageCore): String? = resolve(pageCore, poster)

    /** The image shown in the media notification / background playback (falls back to the poster). */
    fun getBackgroundPoster(pageCore: PageCore): String? = resolve(pageCore, backgroundPoster ?: poster)
}

/** Whether the player pauses when the applet opens a native screen (default yes). */
fun autoPauseIfOpenNative(options: PlayerOptions?): Boolean = options?.autoPauseIfOpenNative != false
