/*
 * Keeps one VideoEmbeddedClients holder per video-player-id. Player and controller clients created
 * in either order therefore land in the same holder and can reach each other. Each create method
 * gets or creates the holder, builds a new client with it, and stores that client there, replacing
 * any earlier client of the same kind. removeClient drops the holder for an id, so the next create
 * for that id starts a fresh holder.
 */
package com.syvonix.lib.applet.embedded.player

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.EmbeddedWidgetManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 *  @Description PageView下同层渲染的video相关client管理类
 */
class VideoEmbeddedClientsManager {
    /** key=videoPlayerId value=VideoEmbeddedClients */
    private val clientsMap: HashMap<String, VideoEmbeddedClients> by lazy {
        HashMap<String, VideoEmbeddedClients>()
    }

    fun createVideoPlayerClient(
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): VideoPlayerEmbeddedWidget? {
        val videoPlayerId = params["video-player-id"]
        // A missing or blank id returns null without touching the map.
        if(videoPlayerId.isNullOrBlank()) return null

        var videoClients = clientsMap[videoPlayerId]
        if (videoClients == null) {
            videoClients = VideoEmbeddedClients()
            clientsMap[videoPlayerId] = videoClients
        }

        // A new client is built on every call, even if the holder already has one; the holder
        // keeps only the newest.
        val videoPlayerClient = VideoPlayerEmbeddedWidget(pageCore, params, widget, videoClients)
        videoClients.videoClient = videoPlayerClient
        FLog.d(TAG, "createVideoPlayerEmbeddedClient $clientsMap")
        return videoPlayerClient
    }

    fun createVideoControllerClient(
        embeddedManager: EmbeddedWidgetManager,
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): VideoControllerEmbeddedClient? {
        val videoPlayerId = params["video-player-id"]
        // Same guard as for the player client: a missing or blank id returns null.
        if(videoPlayerId.isNullOrBlank()) return null

        var videoClients = clientsMap[videoPlayerId]
        if (videoClients == null) {
            videoClients = VideoEmbeddedClients()
            clientsMap[videoPlayerId] = videoClients
        }

        val controller = VideoControllerEmbeddedClient(pageCore, params, widget, videoClients)
        // Goes through the holder's setter, which notifies its listener when one is set.
        videoClients.controllerClient = controller
        FLog.d(TAG, "createVideoControllerEmbeddedClient $clientsMap")
        return controller
    }

    /**
     * Only the map entry is dropped. A controller built earlier keeps its own reference to the old
     * holder.
     */
    fun removeClient(videoPlayerId: String) {
        clientsMap.remove(videoPlayerId)
    }

    companion object {
        private const val TAG = "VideoEmbeddedClientsManager"
    }
}
