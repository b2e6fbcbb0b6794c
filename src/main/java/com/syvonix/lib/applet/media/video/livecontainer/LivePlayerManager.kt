/*
 * Process-wide registry for live players that the host supplies by class name. bindLivePlayer
 * creates a player by reflection and stores it under the caller's id. createLivePlayerView wraps a
 * player and its view in a PipLivePlayerContext stored under the player's nativeViewId. The two
 * maps are separate, so destroyLivePlayer and removeLivePlayerView each clear only their own
 * entry, and both are needed for a full teardown.
 */
package com.syvonix.lib.applet.media.video.livecontainer

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.live.pip.PipLivePlayerContext
import com.syvonix.lib.applet.page.PageCore
import java.util.LinkedHashMap

object LivePlayerManager  {

    /**
     * Keyed by the id given to bindLivePlayer. Binding the same id again replaces the entry
     * without calling onDestroyLivePlayer on the old player.
     */
    private val livePlayers = LinkedHashMap<String, ILivePlayer>()
    /**
     * Keyed by showNativeViewParams.nativeViewId, which can differ from the bind id, so lookups
     * here must use that value.
     */
    private val livePlayerViews = LinkedHashMap<String, PipLivePlayerContext>()

    fun bindLivePlayer(host: Host, livePlayerId: String): ILivePlayer? {
        val livePlayer = createLivePlayer(host)
        livePlayer?.also {
            livePlayers[livePlayerId] = it
        }
        return livePlayer
    }

    fun getLivePlayerView(livePlayerId: String): PipLivePlayerContext? {
        return livePlayerViews[livePlayerId]
    }

    fun removeLivePlayerView(livePlayerId: String): PipLivePlayerContext? {
        return livePlayerViews.remove(livePlayerId)
    }

    fun createLivePlayer(host: Host): ILivePlayer? {
        var livePlayer: ILivePlayer? = null
        try {
            val livePlayerClassName =
                host.getComponentClassNames()?.get("live-player")
            if (livePlayerClassName != null) {
                val livePlayerClass = Class.forName(livePlayerClassName)

                fun Class<*>.newInstanceOrNull(param: Host): ILivePlayer? {
                    var instance: ILivePlayer? = null
                    try {
                        val hostDeclaredConstructor = livePlayerClass.getConstructor(Host::class.java)
                        instance = hostDeclaredConstructor.newInstance(param) as ILivePlayer
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return instance
                }

                // The Host constructor is tried first. If it is missing or throws, the error is
                // only printed and the no-arg constructor is used. A missing class name, an
                // unknown class or a failed cast ends in the outer catch and returns null.
                livePlayer = livePlayerClass.newInstanceOrNull(host)
                    ?: livePlayerClass.newInstance() as ILivePlayer
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return livePlayer
    }

    fun getLivePlayer(livePlayerId: String): ILivePlayer? {
        return livePlayers[livePlayerId]
    }

    fun destroyLivePlayer(context: Context, livePlayerId: String, livePlayerView: View) {
        // A player is destroyed only if it is still registered, so a second call with the same id
        // does nothing. Its view wrapper stays in livePlayerViews.
        livePlayers.remove(livePlayerId)?.also {
            it.onDestroyLivePlayer(context, livePlayerId, livePlayerView)
        }
    }

    fun createLivePlayerView(host: Host, livePlayer: ILivePlayer?, livePlayerView: View?, pageCore: PageCore?): PipLivePlayerContext? {
        // Returns null and registers nothing unless both the player and its view are present. An
        // existing wrapper with the same nativeViewId is replaced.
        return if (livePlayer != null && livePlayerView != null) {
            PipLivePlayerContext(host, livePlayer, livePlayerView, pageCore).also {
                livePlayerViews[livePlayer.showNativeViewParams.nativeViewId] = it
            }
        } else {
            null
        }
    }
}
