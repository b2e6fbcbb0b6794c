/*
 * Adapts the platform MediaPlayer to the AbsFinMediaPlayer contract. Setup and control calls are
 * passed straight to the wrapped player, and most failures are caught and sent to playerListener
 * as onError instead of being thrown. At construction the instance registers itself for every
 * MediaPlayer callback and then relays each event to playerListener, naming itself as the source.
 * The expected order is: set a data source, prepare (sync or async), then start, pause or seek.
 * release detaches the callbacks before freeing the native player.
 */
package com.syvonix.lib.applet.media.video.server.android

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import com.syvonix.lib.applet.cache.video.proxy.CacheProxyManager
import com.syvonix.lib.applet.media.video.server.AbsFinMediaPlayer
import com.syvonix.lib.applet.modules.ext.isValidUrl

/**
 * Wraps the framework MediaPlayer and route all events to the provided PlayerListener
 * instance.
 */
class FinAndroidMediaPlayer : AbsFinMediaPlayer(),
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnSeekCompleteListener {

    companion object {

        private const val TAG = "FinAndroidMediaPlayer"

    }

    /**
     * The single wrapped player, created eagerly and never replaced, so this wrapper cannot be
     * reused after release.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * Set to true before either prepare call and back to false once preparation finishes, either
     * after the synchronous prepare returns or in onPrepared.
     */
    private var isPreparing = false

    /**
     * Last percentage from onBufferingUpdate, served by getBufferedPercentage; it stays 0 until
     * the first update arrives.
     */
    private var bufferedPercent = 0

    /**
     * Runs during construction, so callbacks are attached before any data source is set.
     */
    init {
        setOptions()
        setListeners(this)
    }

    /**
     * True when any track of the current source is video; reading trackInfo before the player is
     * prepared throws, and that case yields false.
     */
    private val isVideo: Boolean
        get() {
            return try {
                val trackInfo = mediaPlayer.trackInfo
                trackInfo.any { it.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    /**
     * Passing this attaches all seven listeners; passing null, as release does, detaches them all.
     */
    private fun setListeners(listener: FinAndroidMediaPlayer?) {
        mediaPlayer.apply {
            setOnBufferingUpdateListener(listener)
            setOnCompletionListener(listener)
            setOnErrorListener(listener)
            setOnInfoListener(listener)
            setOnPreparedListener(listener)
            setOnSeekCompleteListener(listener)
            setOnVideoSizeChangedListener(listener)
        }
    }

    override fun setOptions() {}

    /**
     * A null url does nothing. Strings that are not valid URLs, such as local paths, and anything
     * containing .m3u8 or .mpd go to the player unchanged. Every other valid URL is swapped for
     * the URL returned by CacheProxyManager, so an http mp4 is played through its proxy URL.
     * Errors are reported as onError with codes 0, 0.
     */
    override fun setDataSource(context: Context, url: String?, options: Map<String, String>?) {
        url?.let {
            try {
                if (!url.isValidUrl() || it.contains(".m3u8") || it.contains(".mpd")) {
                    mediaPlayer.setDataSource(context, Uri.parse(it), options)
                } else {
                    val proxyUrl = CacheProxyManager.getInstance(context).getProxyUrl(it)
                    mediaPlayer.setDataSource(context, Uri.parse(proxyUrl), options)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                playerListener?.onError(this, 0, 0, e.localizedMessage)
            }
        }
    }

    /**
     * Plays only the region given by the descriptor's start offset and length; a null descriptor
     * is reported rather than thrown.
     */
    override fun setDataSource(descriptor: AssetFileDescriptor?) {
        if (descriptor == null) {
            playerListener?.onError(this, 0, 0, "AssetFileDescriptor object is null")
            return
        }
        try {
            mediaPlayer.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        try {
            mediaPlayer.setDisplay(holder)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    /**
     * A non-null surface that is no longer valid is only logged and ignored, leaving the current
     * output in place; null is passed through.
     */
    override fun setSurface(surface: Surface?) {
        if (surface != null && !surface.isValid) {
            Log.e(TAG, "setSurface - The surface is not valid")
            return
        }
        try {
            mediaPlayer.setSurface(surface)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    override fun setVolume(volume1: Float, volume2: Float) {
        mediaPlayer.setVolume(volume1, volume2)
    }

    /**
     * Reads the rate from playbackParams. A reported 0 is treated as 1, and any exception also
     * yields 1.
     */
    override val speed: Float
        get() {
            return try {
                val playbackParams = mediaPlayer.playbackParams
                var speed: Float = playbackParams.speed
                if (speed == 0f) speed = 1f
                speed
            } catch (e: Exception) {
                e.printStackTrace()
                1f
            }
        }

    /**
     * Copies the current params with the new speed and applies them; failures here use codes -1,
     * -1 instead of the 0, 0 used elsewhere.
     */
    override fun setSpeed(speed: Float) {
        try {
            mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(speed)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, -1, -1, e.localizedMessage)
        }
    }

    override var isLooping: Boolean
        get() = mediaPlayer.isLooping
        set(looping) {
            mediaPlayer.isLooping = looping
        }

    override val isPlaying: Boolean
        get() = mediaPlayer.isPlaying

    /**
     * Blocks until preparation ends. Only IllegalStateException is caught; any other exception
     * from prepare reaches the caller.
     */
    override fun prepare() {
        try {
            isPreparing = true
            mediaPlayer.prepare()
            isPreparing = false
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    /**
     * Returns at once; completion is signalled through onPrepared.
     */
    override fun prepareAsync() {
        try {
            isPreparing = true
            mediaPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    /**
     * start, pause, stop and seekTo turn a call made in the wrong player state into onError
     * instead of an exception.
     */
    override fun start() {
        try {
            mediaPlayer.start()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    override fun pause() {
        try {
            mediaPlayer.pause()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    override fun stop() {
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    override fun reset() {
        mediaPlayer.reset()
    }

    /**
     * Listeners are cleared first, so no event reaches playerListener once the native player is
     * freed.
     */
    override fun release() {
        setListeners(null)
        mediaPlayer.release()
    }

    override val duration: Int
        get() = mediaPlayer.duration

    override val currentPosition: Int
        get() = mediaPlayer.currentPosition

    /**
     * From API 26 the seek goes to the closest frame, not just the nearest sync frame. Older
     * versions take an Int in milliseconds, so time is narrowed with toInt.
     */
    override fun seekTo(time: Long) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(time, MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer.seekTo(time.toInt())
            }
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, 0, 0, e.localizedMessage)
        }
    }

    override fun setAudioStreamType(streamType: Int) {
        mediaPlayer.setAudioStreamType(streamType)
    }

    override fun setAudioAttributes(attributes: AudioAttributes) {
        mediaPlayer.setAudioAttributes(attributes)
    }

    /**
     * Caches the percentage for polling before forwarding it.
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        bufferedPercent = percent
        playerListener?.onBufferingUpdate(this, percent)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        playerListener?.onCompletion(this)
    }

    /**
     * Returning true marks the error as handled, so the framework does not follow it with
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e(TAG, "onError(what=$what, extra=$extra)")
        playerListener?.onError(this, what, extra)
        return true
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        playerListener?.onInfo(this, what, extra)
        return true
    }

    /**
     * isPreparing is cleared before the listener runs, so code inside onPrepared sees preparation
     * as finished.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        isPreparing = false
        playerListener?.onPrepared(this)
        if (!isVideo) {
            // Audio-only sources render no frame, so report rendering start once prepared
            playerListener?.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        }
    }

    /**
     * Reads the size from the player instead of the callback arguments and drops any report where
     * the width or height is 0.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        if (videoWidth != 0 && videoHeight != 0) {
            playerListener?.onVideoSizeChanged(videoWidth, videoHeight)
        }
    }

    override fun onSeekComplete(mp: MediaPlayer?) {
        playerListener?.onSeekComplete(this)
    }

    /**
     * This backend does not measure network speed and always reports 0.
     */
    override val tcpSpeed: Long
        get() {
            return 0L
        }

    override fun getBufferedPercentage(): Int {
        return bufferedPercent
    }

    /**
     * Fixed name that identifies this backend.
     */
    override fun getTag(): String {
        return "MediaPlayer"
    }

    /**
     * These are 0 while no video size is known.
     */
    override fun getVideoHeight(): Int = mediaPlayer.videoHeight

    override fun getVideoWidth(): Int = mediaPlayer.videoWidth

}
