/*
 * Reports control-bar show and hide toggles to the page as onVideoControlsToggle events on the
 * custom_event_onVideoEvent bridge channel. The player id comes from getPlayerIdOrOverride on the
 * PlayerContext, not from getPlayerId as in the other video listeners.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.media.video.ControlBarsView
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

internal class VideoControlsListener(
    private val pageCore: PageCore
) : ControlBarsView.ControlsToggleListener {

    override fun onControlsToggle(player: PlayerContext, show: Boolean) {
        val json = JSONObject()
            .put("eventName", "onVideoControlsToggle")
            .put("videoPlayerId", player.getPlayerIdOrOverride())
            .put("show", show)
            .toString()
        pageCore.sendToPageJsBridge("custom_event_onVideoEvent", json)
    }

}
