/*
 * Sends playback progress to the page as an onVideoTimeUpdate event on every position callback,
 * using the custom_event_onVideoEvent channel.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.media.video.player.PlayerContract
import com.syvonix.lib.applet.media.video.player.PlayerContract.PositionChangeListener
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class VideoTimeUpdateListener(
    private val pageCore: PageCore
) : PositionChangeListener {

    override fun onTimeUpdate(player: PlayerContract, position: Int, duration: Int) {
        // Positions arrive in milliseconds and are sent as float seconds. For example, position
        // 1500 and duration 60000 become currentTime 1.5 and duration 60.0.
        val json = JSONObject()
            .put("eventName", "onVideoTimeUpdate")
            .put("duration", duration / 1_000.0f)
            .put("currentTime", position / 1_000.0f)
            .put("videoPlayerId", player.getPlayerId())
            .toString()
        pageCore.sendToPageJsBridge("custom_event_onVideoEvent", json)
    }

}
