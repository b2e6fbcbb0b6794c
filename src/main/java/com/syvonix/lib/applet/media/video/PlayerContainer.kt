/*
 * The video players of one page: insertVideoPlayer creates a VideoPlayer2 at the given position
 * and attaches a player context of the player service to it; update merges new options, operate
 * passes play/pause/seek... messages on, and remove destroys the context and the view. Every
 * request is answered through the page's callback.
 */
package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.google.gson.Gson
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.PlayerOptions
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.Position
import org.json.JSONObject

/**
 * Holds one page's video views, keyed by player id. Each request is answered through pageCore's
 * callback with an ok or fail string.
 */
@SuppressLint("ViewConstructor")
class PlayerContainer(private val pageCore: PageCore) : FrameLayout(pageCore.context), VideoPlayerHandler {

    private val gson = Gson()
    /**
     * insert adds an entry only when none exists for the id; remove takes it out.
     */
    private val players = HashMap<String, VideoPlayer2>()

    val pageCoreId: Int
        get() = pageCore.pageCoreId

    /**
     * The container is registered with PlayerWindowManager only while it is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        PlayerWindowManager.registerVideoPlayerContainer(this)
    }

    override fun onDetachedFromWindow() {
        PlayerWindowManager.unregisterVideoPlayerContainer(this)
        super.onDetachedFromWindow()
    }

    /** The view of playerId in this page. */
    fun findVideoPlayer(playerId: String): VideoPlayer2 =
        players[playerId] ?: throw IllegalStateException("No video player $playerId in page $pageCoreId")

    /**
     * Any parse exception becomes null, and the caller then answers with a fail.
     */
    private fun parse(params: String): PlayerOptions? =
        try {
            gson.fromJson(params, PlayerOptions::class.java)
        } catch (e: Exception) {
            null
        }

    /**
     * Position values are multiplied by the screen density and truncated. For example, width 160
     * at density 2.75 gives 440 px. A missing position gives a zero-size view at 0,0. The existing
     * layout params are reused when they are of this container's type.
     */
    private fun layout(view: VideoPlayer2, position: Position?) {
        val density = resources.displayMetrics.density
        val lp = (view.layoutParams as? LayoutParams) ?: LayoutParams(0, 0)
        lp.width = ((position?.width ?: 0f) * density).toInt()
        lp.height = ((position?.height ?: 0f) * density).toInt()
        lp.leftMargin = ((position?.left ?: 0f) * density).toInt()
        lp.topMargin = ((position?.top ?: 0f) * density).toInt()
        view.layoutParams = lp
    }

    /**
     * Fails when the options cannot be parsed or have no player id. Inserting the same id again
     * reuses its view and only lays it out anew.
     */
    override fun insert(params: String, callbackId: String) {
        val options = parse(params)
        val playerId = options?.videoPlayerId
        if (options == null || playerId.isNullOrEmpty()) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("insertVideoPlayer"))
            return
        }
        val view = players[playerId] ?: VideoPlayer2(context).also {
            players[playerId] = it
            addView(it)
        }
        layout(view, options.position)
        // Ok is answered only inside the lambda, after the context has been attached with the
        // options.
        PlayerServiceManager.createPlayerContext(pageCore.host, pageCoreId, playerId) { playerContext ->
            playerContext.attach(pageCore, view, options)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("insertVideoPlayer"))
        }
    }

    /**
     * Needs a context that already exists for the id. The view is laid out anew only when a
     * position is given and the view is known. Ok comes from mergeOptions' completion lambda.
     */
    override fun update(params: String, callbackId: String) {
        val options = parse(params)
        val playerId = options?.videoPlayerId
        val playerContext = playerId?.let { PlayerServiceManager.getPlayerContext(pageCore.host.appId, pageCoreId, it) }
        if (options == null || playerContext == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateVideoPlayer"))
            return
        }
        options.position?.let { position -> players[playerId]?.let { layout(it, position) } }
        playerContext.mergeOptions(options) {
            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateVideoPlayer"))
        }
    }

    override fun operate(params: String, callbackId: String) {
        // Bad JSON becomes null. A missing videoPlayerId gives an empty string from optString, and
        // that string is then looked up.
        val json = try { JSONObject(params) } catch (e: Exception) { null }
        val playerId = json?.optString("videoPlayerId")
        val playerContext = playerId?.let { PlayerServiceManager.getPlayerContext(pageCore.host.appId, pageCoreId, it) }
        if (json == null || playerContext == null || !json.has("type")) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("operateVideoPlayer"))
            return
        }
        // The whole JSON object, with its "type", is passed on. Ok is answered right after the
        // hand-off.
        playerContext.dispatchJsMessage(json)
        pageCore.invokeCallbackHandler(callbackId, apiOkString("operateVideoPlayer"))
    }

    override fun remove(params: String, callbackId: String) {
        // The view leaves the map before the checks. An unknown or empty id finds nothing and is
        // answered with a fail.
        val playerId = try { JSONObject(params).optString("videoPlayerId") } catch (e: Exception) { null }
        val view = playerId?.let { players.remove(it) }
        if (view == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("removeVideoPlayer"))
            return
        }
        // The context is destroyed before its view leaves the layout.
        PlayerServiceManager.destroyPlayerContext(pageCore.host.appId, pageCoreId, playerId)
        removeView(view)
        pageCore.invokeCallbackHandler(callbackId, apiOkString("removeVideoPlayer"))
    }
}
