/*
 * Relays player errors to the page as onVideoError events that carry the player id and message on
 * the custom_event_onVideoEvent channel. The what and extra codes are not included.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.media.video.player.PlayerContract
import com.syvonix.lib.applet.media.video.player.PlayerContract.ErrorListener
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class VideoErrorListener(
    private val pageCore: PageCore
) : ErrorListener {

    override fun onError(player: PlayerContract, what: Int, extra: Int, errMsg: String?) {
        // With org.json a null errMsg removes the key, so such an event has no errMsg field.
        val json = JSONObject()
            .put("eventName", "onVideoError")
            .put("videoPlayerId", player.getPlayerId())
            .put("errMsg", errMsg)
            .toString()
        pageCore.sendToPageJsBridge("custom_event_onVideoEvent", json)
    }

}
