/*
 * Translates player state codes into page events. Each handled state builds a JSON object with its
 * event name, and the shared tail then adds the player id and sends it on the
 * custom_event_onVideoEvent channel. Unhandled states produce null and send nothing.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.media.video.player.PlayerContract
import com.syvonix.lib.applet.media.video.player.PlayerContract.StateChangeListener
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class VideoStateListener(
    private val pageCore: PageCore
) : StateChangeListener {

    override fun onStateChanged(player: PlayerContract, state: Int) {
        val json = when (state) {
            2 -> JSONObject()
                .put("eventName", "onVideoPreloadedMetaData")

            // Only this event carries metadata. Width and height are passed as read, and duration
            // goes from milliseconds to float seconds, so 90500 becomes 90.5.
            3 -> JSONObject()
                .put("eventName", "onVideoLoadedMetaData")
                .put("width", player.getVideoWidth())
                .put("height", player.getVideoHeight())
                .put("duration", player.getDuration() / 1_000.0f)

            4 -> JSONObject()
                .put("eventName", "onVideoPlay")

            // Both codes emit the same onVideoPause event.
            5, 6 -> JSONObject()
                .put("eventName", "onVideoPause")

            7 -> JSONObject()
                .put("eventName", "onVideoEnded")

            else -> null
        }?.put("videoPlayerId", player.getPlayerId())?.toString()
        if (json != null) {
            pageCore.sendToPageJsBridge("custom_event_onVideoEvent", json)
        }
    }
}
