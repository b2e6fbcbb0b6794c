/*
 * One player of the player service: a media engine driven through the states the page side
 * expects (0 idle, 1 source set, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped,
 * 7 completed, 8 error), reporting state, position (every 250 ms while playing), buffering,
 * info, seek, completion and error events to the listeners the page side registered. In the
 * background the video surface is dropped and the app manager shows the media notification.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.syvonix.lib.applet.media.video.BackgroundPlaybackListeners
import com.syvonix.lib.applet.media.video.BufferingListeners
import com.syvonix.lib.applet.media.video.CompletionListeners
import com.syvonix.lib.applet.media.video.ErrorListeners
import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.InfoListeners
import com.syvonix.lib.applet.media.video.PositionChangeListeners
import com.syvonix.lib.applet.media.video.PreparedCallback
import com.syvonix.lib.applet.media.video.PreparedListeners
import com.syvonix.lib.applet.media.video.SeekCompleteListeners
import com.syvonix.lib.applet.media.video.StateChangeListeners
import com.syvonix.lib.applet.media.video.VideoPlayerConfig

/**
 * Acts as the IPlayer stub the page side calls and as the listener of its own engine, so each
 * engine event becomes a state move or a listener call here.
 */
internal class MediaPlayerProxy(
    private val pageId: Int,
    private val playerId: String,
    private val manager: AppPlayerManager
) : IPlayer.Stub(), AbsFinMediaPlayer.PlayerListener {

    /**
     * Runs on the main looper; the position ticker is posted and removed only through this
     * handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * release swaps in a fresh engine, so the proxy can take a new source from state 0 afterwards.
     */
    private var engine: AbsFinMediaPlayer = newEngine()

    /**
     * Holds state codes 0 to 8; getDuration, getCurrentPosition and seekTo reach the engine only
     * for 3..7.
     */
    @Volatile
    private var playerState = 0

    private var config: VideoPlayerConfig? = null
    private var source: String? = null
    /**
     * Kept from prepareAsyncWithCallback until onPrepared, which clears it before calling it, so
     * it fires at most once.
     */
    private var preparedCallback: PreparedCallback? = null
    private var muted = false
    private var looping = false
    private var inBackground = false
    /**
     * Set only when onVideoViewPause did the pausing, so onVideoViewResume never resumes a pause
     * the page asked for.
     */
    private var pausedByView = false
    /**
     * Stored even in the background, where the engine is not given it.
     */
    private var surface: Surface? = null
    private var title: String? = null
    private var poster: String? = null
    private var videoWidth = 0
    private var videoHeight = 0

    private var stateListener: StateChangeListeners? = null
    private var positionListener: PositionChangeListeners? = null
    private var backgroundListener: BackgroundPlaybackListeners? = null
    private var preparedListener: PreparedListeners? = null
    private var infoListener: InfoListeners? = null
    private var bufferingListener: BufferingListeners? = null
    private var seekListener: SeekCompleteListeners? = null
    private var completionListener: CompletionListeners? = null
    private var errorListener: ErrorListeners? = null

    /**
     * Reschedules itself every 250 ms only while the state is 4; the first tick after leaving 4
     * ends the loop.
     */
    private val positionTicker = object : Runnable {
        override fun run() {
            if (playerState == 4) {
                positionListener?.onPositionChanged(this@MediaPlayerProxy, getCurrentPosition(), getDuration())
                handler.postDelayed(this, 250L)
            }
        }
    }

    private fun newEngine(): AbsFinMediaPlayer =
        FinMediaPlayerClient.createPlayer().also { it.playerListener = this }

    /**
     * Every state change passes here: the listener hears it, the ticker is removed and reposted
     * only for 4 (so a repeated start never runs two tickers), and the manager refreshes its
     * notification.
     */
    private fun moveTo(newState: Int) {
        playerState = newState
        stateListener?.onStateChanged(this, newState)
        handler.removeCallbacks(positionTicker)
        if (newState == 4) handler.post(positionTicker)
        manager.updateNotify(this)
    }

    override fun getPageId(): Int = pageId

    override fun getPlayerId(): String = playerId

    override fun getTag(): String = engine.getTag()

    override fun getState(): Int = playerState

    /**
     * Outside 3..7 the engine has no prepared source, so 0 is reported; for example, while
     * preparing (2) the duration reads 0.
     */
    override fun getDuration(): Int = if (playerState in 3..7) engine.duration else 0

    override fun getCurrentPosition(): Int = if (playerState in 3..7) engine.currentPosition else 0

    override fun getVideoWidth(): Int = videoWidth

    override fun getVideoHeight(): Int = videoHeight

    override fun isPlaying(): Boolean = playerState == 4

    override fun isPaused(): Boolean = playerState == 5

    override fun isMuted(): Boolean = muted

    override fun isInBackgroundPlayback(): Boolean = inBackground

    override fun setup(config: VideoPlayerConfig?) {
        this.config = config
    }

    /**
     * Any non-idle engine is reset before the new source, and looping and volume are applied
     * again. An engine error raised during setDataSource sets 8, which is kept instead of being
     * overwritten by 1.
     */
    override fun setDataSource(source: String?) {
        if (playerState != 0) {
            engine.reset()
            playerState = 0
        }
        this.source = source
        engine.setDataSource(manager.context, source, null)
        engine.isLooping = looping
        applyVolume()
        if (playerState != 8) moveTo(1)
    }

    /**
     * From 1 or 6 an async prepare starts and answers in onPrepared. From 7 the engine rewinds and
     * counts as prepared at once. From 3 or 5 the callback runs now. In other states the callback
     * is only stored.
     */
    override fun prepareAsyncWithCallback(callback: PreparedCallback?) {
        preparedCallback = callback
        when (playerState) {
            1, 6 -> {
                moveTo(2)
                engine.prepareAsync()
            }
            7 -> {
                // A completed source plays again from the start.
                engine.seekTo(0)
                moveTo(3)
                callback?.onPrepared()
                preparedCallback = null
            }
            3, 5 -> {
                callback?.onPrepared()
                preparedCallback = null
            }
        }
    }

    /**
     * Allowed from 3, 4, 5 and 7; from 6 a prepare is needed first (see restart). If the engine
     * raises an error during start, state 8 stays.
     */
    override fun start() {
        if (playerState in 3..7 && playerState != 6) {
            engine.start()
            if (playerState != 8) moveTo(4)
        }
    }

    /** From stopped: prepares the source again and starts once prepared. */
    override fun restart() {
        if (playerState == 6) {
            prepareAsyncWithCallback(object : PreparedCallback.Stub() {
                override fun onPrepared() {
                    start()
                }
            })
        } else {
            start()
        }
    }

    /**
     * Only a playing player pauses; in any other state this does nothing.
     */
    override fun pause() {
        if (playerState == 4) {
            engine.pause()
            moveTo(5)
        }
    }

    /**
     * Covers 2 through 7; idle, source-set and error states are left unchanged.
     */
    override fun stop() {
        if (playerState in 2..7) {
            engine.stop()
            moveTo(6)
        }
    }

    /**
     * Goes through moveTo, so listeners and the notification hear of the reset, unlike release.
     */
    override fun reset() {
        engine.reset()
        source = null
        videoWidth = 0
        videoHeight = 0
        moveTo(0)
    }

    /**
     * The ticker is cancelled before the engine goes. State is set to 0 directly, so no state
     * listener is told.
     */
    override fun release() {
        handler.removeCallbacks(positionTicker)
        if (inBackground) manager.hideNotify(this)
        engine.release()
        engine = newEngine()
        playerState = 0
        manager.removeIPlayer(this)
    }

    /**
     * Outside 3..7 the seek is dropped; the engine's answer arrives in onSeekComplete.
     */
    override fun seekTo(position: Int) {
        if (playerState in 3..7) engine.seekTo(position.toLong())
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
        if (!inBackground) engine.setSurface(surface)
    }

    override fun setPlaybackSpeed(speed: Float) {
        engine.setSpeed(speed)
    }

    /**
     * The title is what startBackgroundPlayback shows in the notification.
     */
    override fun setPlaybackInfo(title: String?, poster: String?, duration: Int) {
        this.title = title
        this.poster = poster
    }

    override fun setMuted(muted: Boolean) {
        this.muted = muted
        applyVolume()
    }

    /**
     * Muting is volume 0 on both channels; unmuting restores full volume 1.
     */
    private fun applyVolume() {
        val volume = if (muted) 0f else 1f
        engine.setVolume(volume, volume)
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        engine.isLooping = looping
    }

    /**
     * A second call returns early. The engine loses its surface, so playback continues without
     * drawing while the notification shows.
     */
    override fun startBackgroundPlayback() {
        if (inBackground) return
        inBackground = true
        engine.setSurface(null)
        manager.showNotify(this, title, null)
        backgroundListener?.onBackgroundPlaybackChanged(this, true)
    }

    /**
     * inBackground is cleared before setSurface, because setSurface hands the surface to the
     * engine only outside the background.
     */
    override fun stopBackgroundPlayback(surface: Surface?) {
        if (!inBackground) return
        inBackground = false
        setSurface(surface)
        manager.hideNotify(this)
        backgroundListener?.onBackgroundPlaybackChanged(this, false)
    }

    /** The page's view went away: playback pauses unless it runs in the background. */
    override fun onVideoViewPause() {
        if (playerState == 4 && !inBackground) {
            pause()
            pausedByView = true
        }
    }

    /**
     * The flag is cleared either way, so one resume cannot restart a later, page-requested pause.
     */
    override fun onVideoViewResume() {
        if (pausedByView && playerState == 5) {
            start()
        }
        pausedByView = false
    }

    override fun setOnStateChangeCallback(listener: StateChangeListeners?) {
        stateListener = listener
    }

    override fun setOnPositionChangeCallback(listener: PositionChangeListeners?) {
        positionListener = listener
    }

    override fun setOnBackgroundPlaybackListener(listener: BackgroundPlaybackListeners?) {
        backgroundListener = listener
    }

    override fun setOnPreparedListener(listener: PreparedListeners?) {
        preparedListener = listener
    }

    override fun setOnInfoListener(listener: InfoListeners?) {
        infoListener = listener
    }

    override fun setOnBufferingUpdateListener(listener: BufferingListeners?) {
        bufferingListener = listener
    }

    override fun setOnSeekCompleteListener(listener: SeekCompleteListeners?) {
        seekListener = listener
    }

    override fun setOnCompletionListener(listener: CompletionListeners?) {
        completionListener = listener
    }

    override fun setOnErrorListener(listener: ErrorListeners?) {
        errorListener = listener
    }

    // ---- engine events ----

    override fun onPrepared(player: AbsFinMediaPlayer) {
        // Prepare events outside 2 are ignored, for example after stop or reset came first. The
        // callback is taken and cleared before it runs, so a prepare started inside it keeps its
        // own callback.
        if (playerState != 2) return
        moveTo(3)
        preparedListener?.onPrepared(this)
        val callback = preparedCallback
        preparedCallback = null
        callback?.onPrepared()
    }

    override fun onCompletion(player: AbsFinMediaPlayer) {
        // While looping, the engine repeats on its own, so the state stays 4 and no completion is
        // reported.
        if (!looping) {
            moveTo(7)
            completionListener?.onCompletion(this)
        }
    }

    override fun onBufferingUpdate(player: AbsFinMediaPlayer, percent: Int) {
        bufferingListener?.onBufferUpdate(this, percent)
    }

    /**
     * While playing or paused, the new position is pushed at once; paused has no ticker to report
     * it.
     */
    override fun onSeekComplete(player: AbsFinMediaPlayer) {
        seekListener?.onSeekComplete(this)
        if (playerState == 4 || playerState == 5) {
            positionListener?.onPositionChanged(this, getCurrentPosition(), getDuration())
        }
    }

    override fun onInfo(player: AbsFinMediaPlayer, what: Int, extra: Int) {
        infoListener?.onInfo(this, what, extra)
    }

    override fun onError(player: AbsFinMediaPlayer, what: Int, extra: Int, message: String?) {
        // Any engine error moves to 8, which only setDataSource, reset or release leaves.
        moveTo(8)
        errorListener?.onError(this, what, extra)
    }

    /**
     * Kept for getVideoWidth and getVideoHeight; reset puts both back to 0.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }
}
