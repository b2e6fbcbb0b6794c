/*
 * Small decisions about a player context: which orientation fullscreen takes, and whether the
 * player has reached a state.
 */
package com.syvonix.lib.applet.media.video

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.media.video.player.PlayerContext

object PlayerUtils {

    /** Landscape for a video wider than tall (or of unknown size), else portrait. */
    fun resolveOrientation(context: PlayerContext): Int {
        val w = context.getVideoWidth()
        val h = context.getVideoHeight()
        return if (w == 0 && h == 0 || w > h) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** Whether the player is at state or past it without having stopped or failed (3..7 but 6). */
    fun isInState(context: PlayerContext, state: Int): Boolean {
        val current = context.getState()
        return current in state..7 && current != 6
    }
}
