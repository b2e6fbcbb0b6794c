/*
 * Embeds a video player into a page rendered in the same layer as the web content. On construction
 * it reads the "data" param as PlayerOptions and asks the page core, on the UI thread, to insert a
 * same-layer player. It then registers a fullscreen callback and polls the player service until a
 * player exists for that id. applySurface hands the embedded Surface to the player's controller.
 * It runs after polling succeeds, after each matching fullscreen change, and one second after
 * surface creation, so the binding completes whichever of player and surface arrives last. Player
 * callbacks come from a controller client that may only appear later.
 */
package com.syvonix.lib.applet.embedded.player

import android.view.Surface
import com.syvonix.lib.applet.media.video.VideoPlayer2
import com.syvonix.lib.applet.media.video.VideoPlayerView
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.PlayerOptions
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.FullscreenCapableHandler
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.EmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class VideoPlayerEmbeddedWidget(
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget,
        private val videoEmbeddedClients: VideoEmbeddedClients
) : EmbeddedWidgetClient(pageCore, params, widget) {

    companion object {
        private const val TAG = "VideoPlayerEmbeddedWC"
    }

    /**
     * Set by the polling lookup and replaced by whatever instance the fullscreen callback reports
     * for the same id; viewId and every controller call read it.
     */
    private var videoPlayer: VideoPlayer2? = null
    private var surface: Surface? = null
    private var destroyed = false

    /**
     * Assigned in initPlayer only after the options parse successfully; onDestroy reads it to
     * unregister.
     */
    private lateinit var onFullscreenStateCallback: PlayerWindowManager.OnFullscreenStateCallback

    /**
     * Does nothing until both the player and the surface are known, so callers need not care which
     * of them came first.
     */
    private fun applySurface() {
        val videoPlayer = videoPlayer ?: return
        val surface = surface ?: return
        videoPlayer.controller.setVideoSurface(surface)
    }

    private fun initPlayer() {

        // An absent or blank "data" param means no player is inserted, polled or bound.
        val dataString = params.get("data")
        if (dataString.isNullOrBlank()) {
            return
        }
        var playerOptions: PlayerOptions? = null
        try {
             // A parse failure is only printed, which leaves playerOptions null and skips
             // everything below.
             playerOptions  = gSon.fromJson(dataString, PlayerOptions::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        playerOptions?.let {
            val videoPlayerId = it.videoPlayerId
            val appId = pageCore.host.appId
            pageCore.activity.runOnUiThread(object : Runnable {
                override fun run() {
                    // sameLayer is set just before serialization so the JSON sent with
                    // "insertVideoPlayer" carries it.
                    it.sameLayer = true
                    pageCore.onWebViewMessage(
                            pageCore.pageWebView,
                            "insertVideoPlayer",
                            gSon.toJson(it),
                            null
                    )
                }

            })

            val callback = object: PlayerWindowManager.OnFullscreenStateCallback {
                // Receives changes for every player in the window manager; only the one whose
                // playerId equals this widget's id is acted on.
                override fun onFullscreenStateChanged(identifier: Int, videoPlayer: VideoPlayer2, playerId: String, isFullscreen: Boolean, screenOrientation: Int) {
                    FLog.d(TAG, "onFullscreenStateChanged $identifier, $playerId, $isFullscreen, $screenOrientation")
                    if (playerId == videoPlayerId) {
                        // Adopting the reported instance and then calling applySurface makes the
                        // embedded surface follow the player that is now active.
                        this@VideoPlayerEmbeddedWidget.videoPlayer = videoPlayer
                        FLog.d(TAG, "onFullscreenStateChanged ${videoPlayer == PlayerWindowManager
                                .obtainPlayerWindow(pageCore.host)
                                .getFullscreenPlayer()}")
                        // Tells the page core and, if it can handle fullscreen, the current page
                        // view to recompute fullscreen state and layout.
                        pageCore.setVideoEmbeddedFullScreen(isFullscreen)
                        val pageView = pageCore.host.currentPage()
                        if (pageView is FullscreenCapableHandler) {
                            pageView.updateFullscreenState()
                            pageView.updateLayout()
                        }
                        applySurface()
                    } else {
                        FLog.d(TAG, "onFullscreenStateChanged playerId dose not matched!")
                    }
                }
            }

            onFullscreenStateCallback = callback
            PlayerWindowManager.registerOnFullscreenStateCallback(callback)


            // Retries until the player service has created the player for this id.
            fun getVideoPlayer() {
                if (destroyed) return

                // The player context is keyed by app id, page core id and player id together.
                val context = PlayerServiceManager.getPlayerContext(appId, pageCore.pageCoreId, videoPlayerId ?: return)

                val videoPlayer = context?.videoPlayer

                FLog.d(TAG, "getVideoPlayer videoPlayer: $videoPlayer")

                // The player is created asynchronously after "insertVideoPlayer", so the lookup
                // repeats every 20 ms, with no retry limit, until it succeeds or the widget is destroyed.
                if (videoPlayer == null) {
                    pageCore.postDelayed({
                        getVideoPlayer()
                    }, 20)
                    return
                }
                this.videoPlayer = videoPlayer
                // Callbacks are bound before the surface is applied, and both happen only once the
                // player is known.
                bindControllerClient()
                applySurface()
            }
            getVideoPlayer()
        }
    }

    private fun bindControllerClient() {
        // If no controller client exists yet, a listener waits for one and clears itself on the
        // first delivery, so it fires at most once.
        val videoControllerEmbeddedClient = videoEmbeddedClients.controllerClient
        FLog.d(TAG, "setVideoPlayerCallback videoControllerEmbeddedClient: $videoControllerEmbeddedClient")
        if (videoControllerEmbeddedClient == null) {
            videoEmbeddedClients.listener = (object : VideoEmbeddedClients.ControllerListener{
                override fun onControllerChanged(videoControllerEmbeddedClient: VideoControllerEmbeddedClient) {
                    FLog.d(TAG, "setVideoPlayerCallback onVideoControllerEmbeddedClientAvailable: $videoControllerEmbeddedClient")
                    videoEmbeddedClients.listener = null
                    applyPlayerCallback(videoControllerEmbeddedClient)
                }
            })
        } else {
            applyPlayerCallback(videoControllerEmbeddedClient)
        }
    }

    init {
        initPlayer()
    }

    override fun getViewId(): String? =
        videoPlayer?.playerId

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true

        // Playback stops before the client is removed and the fullscreen callback is unregistered;
        // the final call detaches the player callback.
        getVideoPlayer()?.controller?.stop()

        val videoClientsManager = pageCore.embeddedManager.videoEmbeddedClientsManager
        videoPlayer?.let { videoClientsManager.removeClient(it.playerId) }

        if (this::onFullscreenStateCallback.isInitialized) {
            PlayerWindowManager.unregisterOnFullscreenStateCallback(onFullscreenStateCallback)
        }
        applyPlayerCallback(null)
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        // A null surface is ignored; otherwise it is stored and applied after a 1000 ms delay.
        surface?.let {
            this.surface = surface
            pageCore.postDelayed({ applySurface() }, 1000)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        // Stops playback, keeps the player reference and clears the stored surface when it is the
        // destroyed one.
        getVideoPlayer()?.controller?.stop()
        if (this.surface === surface) this.surface = null
    }

    /**
     * Passing null detaches the current callback from the player.
     */
    private fun applyPlayerCallback(callback: VideoPlayerView.VideoPlayerCallback?) {
        val player: VideoPlayerView? = getVideoPlayer()
        FLog.d(TAG, "setVideoPlayerCallback videoPlayer: $player, $callback")
        player?.callback = callback
    }

    fun getVideoPlayer(): VideoPlayer2? {
        if (videoPlayer != null) return videoPlayer
        return null
    }

}
