/*
 * Hands out video player contexts for a mini-app, keyed by app id, page id and player id, backed
 * by a bound player service. createPlayerContext first puts an empty cache entry, then either
 * reuses a prepared context or binds the service, asks the binder for a player and wraps it.
 * obtainPlayerContext and getPlayerContext only read that cache. Callbacks wait in
 * onConnectedTasks until the service connects, and a non-empty queue is also what marks a
 * connection as in progress.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.PlayerBinder
import com.syvonix.lib.applet.media.video.VideoPlayerConfig
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.StorageUtil
import java.util.HashMap
import java.util.LinkedList

object PlayerServiceManager {

    private const val TAG = "PlayerServiceManager"

    /**
     * Set only when the service connects, and reset to null by deathRecipient when the binder's
     * process dies.
     */
    var playerBinder: PlayerBinder? = null
        private set

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            PlayerBinder.PlayerBinderStub.asInterface(service).also { binder ->
                try {
                    // If linking fails, the error is only printed and the binder is still stored
                    // and used.
                    binder.asBinder().linkToDeath(deathRecipient, 0)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                playerBinder = binder
                // The tasks run only after playerBinder is assigned, because each of them
                // dereferences it with !!. Tasks queued while they run are run as well, so the
                // queue ends empty and later calls see the service as not connecting.
                while (onConnectedTasks.isNotEmpty()) {
                    onConnectedTasks.removeFirst().run()
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    private val deathRecipient = IBinder.DeathRecipient {
        playerBinder = null
    }

    /**
     * An empty queue means "not connecting". A task queued by obtainPlayerContext therefore also
     * makes bindService queue rather than bind again.
     */
    private var onConnectedTasks = LinkedList<Runnable>()

    private val playerCache = HashMap<Key, Wrapper>()

    /**
     * A binder whose process has died but that deathRecipient has not yet cleared counts as not
     * ready.
     */
    fun isReady(): Boolean {
        return playerBinder?.asBinder()?.isBinderAlive == true
    }

    private fun isConnecting(): Boolean {
        return onConnectedTasks.isNotEmpty()
    }

    /**
     * Runs function at once when ready, queues it while connecting, and otherwise binds, starts
     * and queues. When isEmbedVideoPlayerWording is true, context is cast to Activity.
     */
    private fun bindService(context: Context, isEmbedVideoPlayerWording: Boolean, function: (PlayerBinder) -> Unit) {
        if (isReady()) {
            if (isEmbedVideoPlayerWording) {
                PlayerService.start(context as Activity, true)
            }
            function.invoke(playerBinder!!)
        } else if (isConnecting()) {
            onConnectedTasks.add(Runnable { function.invoke(playerBinder!!) })
        } else {
            val intent = Intent(context.applicationContext, PlayerService::class.java)
            intent.putExtra("isEmbedVideoPlayerWording", isEmbedVideoPlayerWording)
            intent.putExtra("isLogEnable", FLog.isEnableLog())
            context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            if (isEmbedVideoPlayerWording) {
                PlayerService.start(context as Activity, true)
            } else {
                context.applicationContext.startService(intent)
            }

            // Queued after bindService returns. This still works because the connection callback
            // is delivered later on the main thread.
            onConnectedTasks.add(Runnable {
                function.invoke(playerBinder!!)
            })
        }
    }

    private fun obtainPlayer(host: Host, pageId: Int, playerId: String, function: (IPlayer) -> Unit) {
        val activity = host.activity
        val pageCore = host.getCurrentPage()?.pageCore
        // Falls back to false when there is no current page.
        val isEmbedVideoPlayerWording = pageCore?.embeddedManager?.isVideoPlayerActive ?: false
        bindService(activity, isEmbedVideoPlayerWording) {
            val player = it.getPlayer(host.appId, pageId, playerId)
            player.setup(VideoPlayerConfig(StorageUtil.getImageLoaderPath(activity)))
            function.invoke(player)
        }
    }

    /**
     * createPlayerContext must have run first. With no entry, the call only logs and onGet never
     * runs.
     */
    fun obtainPlayerContext(appId: String, pageId: Int, playerId: String, onGet: (PlayerContext) -> Unit) {
        val key = Key(appId, pageId, playerId)
        val wrapper = playerCache[key]
        if (wrapper == null) {
            FLog.d(TAG, "You need call createPlayerContext before obtainPlayerContext")
        } else {
            if (wrapper.player == null) {
                // This task is queued after the one bindService added for the pending creation, so
                // the player is stored before it reads the cache.
                onConnectedTasks.add(Runnable {
                    // 等待服务连接、播放器创建完成后再回调
                    getPlayerContext(appId, pageId, playerId)?.let(onGet)
                })
            } else {
                getPlayerContext(appId, pageId, playerId)?.let(onGet)
            }
        }
    }

    fun createPlayerContext(
        host: Host,
        pageId: Int,
        playerId: String,
        sourceHash: String? = null,
        player: PlayerContext? = null,
        onGet: (PlayerContext) -> Unit
    ) {
        val appId = host.appId
        val key = Key(appId, pageId, playerId)
        val wrapper = playerCache[key]
        if (wrapper == null) {
            // The placeholder is stored before any work, so calls repeated during connection take
            // the else branch and do not bind again.
            playerCache[key] = Wrapper()
            // A prepared context is reused only when its source hash matches, for example when
            // moving it into a fullscreen page. Its old key is dropped and its ids are overridden,
            // so it answers only to the new key.
            if (player != null && player.prepared && sourceHash == player.getSourceHashOrNull()) {
                playerCache[key]?.player = player
                playerCache.remove(Key(appId, player.getPageIdOrNull(), player.getPlayerId()))
                player.clearVideoPlayer()
                player.setPageIdOverrideOrNull(pageId)
                player.setPlayerIdOverrideOrNull(playerId)
                player.inFullscreen = true
                onGet.invoke(player)
            } else {
                obtainPlayer(host, pageId, playerId) {
                    val newPlayer = PlayerContext(host, it)
                    playerCache[key]?.player = newPlayer
                    onGet.invoke(newPlayer)
                }
            }
        } else {
            // If the entry exists but its player is still null, onGet is not called.
            wrapper.player?.also { context ->
                onGet.invoke(context)
            }
        }
    }

    fun destroyPlayerContext(appId: String, pageId: Int, playerId: String) {
        val key = Key(appId, pageId, playerId)
        // The player is released before the entry is removed.
        playerCache[key]?.release()
        playerCache.remove(key)
    }

    fun getPlayerContext(appId: String, pageId: Int, playerId: String): PlayerContext? {
        val key = Key(appId, pageId, playerId)
        return playerCache[key]?.player
    }

    data class Key(val appId: String, val pageId: Int, val playerId: String)

    /**
     * Lets the cache hold an entry before its player exists.
     */
    data class Wrapper(var player: PlayerContext? = null) {
        fun release() {
            player?.releasePlayer()
            player = null
        }
    }

}
