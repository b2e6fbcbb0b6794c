/*
 * Forwards each buffer-progress callback to the page as an onVideoProgress event. The event
 * carries the player id and buffered value and is sent on the custom_event_onVideoEvent bridge
 * channel. It keeps no state, so every callback produces one message.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.media.video.player.PlayerContract
import com.syvonix.lib.applet.media.video.player.PlayerContract.BufferUpdateListener
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class VideoBufferedListener(
    private val pageCore: PageCore
) : BufferUpdateListener {

    override fun onBufferProgress(player: PlayerContract, buffered: Int) {
        val json = JSONObject()
            .put("eventName", "onVideoProgress")
            .put("videoPlayerId", player.getPlayerId())
            .put("buffered", buffered)
            .toString()
        pageCore.sendToPageJsBridge("custom_event_onVideoEvent", json)
    }

}
