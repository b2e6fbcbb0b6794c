/*
 * Notifies the page with an onVideoSeeked event once a seek finishes, reading the position from
 * the player at that moment.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.media.video.player.PlayerContract
import com.syvonix.lib.applet.media.video.player.PlayerContract.SeekCompleteListener
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class VideoSeekedListener(
    private val pageCore: PageCore
) : SeekCompleteListener {

    override fun onSeeked(player: PlayerContract) {
        // This divides by the float 1_000f, like the float division in the time update, so an
        // integral position of 1999 ms reports 1.999.
        val json = JSONObject()
            .put("eventName", "onVideoSeeked")
            .put("videoPlayerId", player.getPlayerId())
            .put("position", player.getCurrentPosition() / 1_000f)
            .toString()
        pageCore.sendToPageJsBridge("custom_event_onVideoEvent", json)
    }

}
