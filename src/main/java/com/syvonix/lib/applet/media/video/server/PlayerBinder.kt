/*
 * Hands out players through one AppPlayerManager per app id, creating managers on demand and
 * dropping them when they release themselves. ageIncrease forwards an age tick to every manager,
 * and destroyForeground is passed on to the service.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.IBinder
import com.syvonix.lib.applet.media.video.IPlayer
import java.util.HashMap

internal class PlayerBinder(val service: PlayerService) :
    com.syvonix.lib.applet.media.video.PlayerBinder.PlayerBinderStub() {

    companion object {
        private const val TAG = "PlayerBinder"
        const val AGE_CHANGE_PERIOD = 15 * 1000L
    }

    private val appPlayerManagerMap = HashMap<String, AppPlayerManager>()

    private val deathRecipient = IBinder.DeathRecipient { }

    init {
        linkToDeath(deathRecipient, 0)
    }

    @Synchronized
    private fun ageIncrease() {
        // Iterates over a copy because a manager that reaches its age limit calls
        // releaseAppPlayerManager, which removes it from the map during the loop.
        val copyMap = HashMap(appPlayerManagerMap)
        copyMap.forEach { (_, manager) ->
            manager.ageIncrease()
        }
    }

    /**
     * Synchronized so concurrent getPlayer calls for one app end up with the same manager.
     */
    @Synchronized
    private fun obtainAppPlayerManager(appId: String): AppPlayerManager {
        var manager = appPlayerManagerMap[appId]
        if (manager == null) {
            manager = AppPlayerManager(this, appId)
            appPlayerManagerMap[appId] = manager
        }
        return manager
    }

    override fun getPlayer(appId: String, pageId: Int, playerId: String): IPlayer {
        return obtainAppPlayerManager(appId).getIPlayer(pageId, playerId)
    }

    fun releaseAppPlayerManager(appId: String) {
        appPlayerManagerMap.remove(appId)
    }

    override fun destroyForeground() {
        service.destroyNormalForeground()
    }

}
