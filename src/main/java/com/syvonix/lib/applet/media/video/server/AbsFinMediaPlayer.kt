/*
 * A media engine behind a player of the player service: source, transport, volume and speed,
 * plus the listener its events go to. FinAndroidMediaPlayer is the platform MediaPlayer one.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.view.Surface
import android.view.SurfaceHolder

abstract class AbsFinMediaPlayer {

    /** Where the engine reports; null drops its events. */
    var playerListener: PlayerListener? = null

    interface PlayerListener {

        fun onPrepared(player: AbsFinMediaPlayer)

        fun onCompletion(player: AbsFinMediaPlayer)

        fun onBufferingUpdate(player: AbsFinMediaPlayer, percent: Int)

        fun onSeekComplete(player: AbsFinMediaPlayer)

        fun onInfo(player: AbsFinMediaPlayer, what: Int, extra: Int)

        fun onError(player: AbsFinMediaPlayer, what: Int, extra: Int, message: String? = null)

        fun onVideoSizeChanged(width: Int, height: Int)
    }

    abstract fun setOptions()

    abstract fun setDataSource(context: Context, url: String?, options: Map<String, String>?)

    abstract fun setDataSource(descriptor: AssetFileDescriptor?)

    abstract fun setDisplay(holder: SurfaceHolder?)

    abstract fun setSurface(surface: Surface?)

    abstract fun setVolume(volume1: Float, volume2: Float)

    abstract val speed: Float

    abstract fun setSpeed(speed: Float)

    abstract var isLooping: Boolean

    abstract val isPlaying: Boolean

    abstract fun prepare()

    abstract fun prepareAsync()

    abstract fun start()

    abstract fun pause()

    abstract fun stop()

    abstract fun reset()

    abstract fun release()

    /** Milliseconds. */
    abstract val duration: Int

    abstract val currentPosition: Int

    abstract fun seekTo(time: Long)

    abstract fun setAudioStreamType(streamType: Int)

    abstract fun setAudioAttributes(attributes: AudioAttributes)

    /** Download speed in bytes per second, where the engine measures it. */
    abstract val tcpSpeed: Long

    abstract fun getBufferedPercentage(): Int

    /** The engine's name. */
    abstract fun getTag(): String

    abstract fun getVideoHeight(): Int

    abstract fun getVideoWidth(): Int
}
