/*
 * Picks the media engine for a player of the player service. Only the platform MediaPlayer
 * engine is built in; no ijkplayer engine is bundled.
 */
package com.syvonix.lib.applet.media.video.server

import com.syvonix.lib.applet.media.video.server.android.FinAndroidMediaPlayer

object FinMediaPlayerClient {

    /** Whether an ijkplayer engine is present (it renders through a surface set per view). */
    @JvmStatic
    fun hasIjkPlayer(): Boolean = false

    @JvmStatic
    fun createPlayer(): AbsFinMediaPlayer = FinAndroidMediaPlayer()
}
