/*
 * Turns player info callbacks into onVideoWaiting events for the page and drops every other info
 * code without sending anything.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.media.video.player.PlayerContract
import com.syvonix.lib.applet.media.video.player.PlayerContract.InfoListener
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class VideoWaitingListener(
    private val pageCore: PageCore
) : InfoListener {

    override fun onBuffering(player: PlayerContract, what: Int, extra: Int) {
        // Because of the safe calls, the player id is added and the object serialised only for the
        // matched code. Any other what yields null, and the check below skips the bridge call.
        val json = when (what) {
            // buffering started
            701 -> JSONObject()
                .put("eventName", "onVideoWaiting")
            else -> null
        }?.put("videoPlayerId", player.getPlayerId())?.toString()
        if (json != null) {
            pageCore.sendToPageJsBridge("custom_event_onVideoEvent", json)
        }
    }

}
