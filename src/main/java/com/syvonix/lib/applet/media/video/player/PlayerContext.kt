/*
 * Wraps a remote IPlayer, with almost every call guarded by PlayerServiceManager.isReady(), and
 * binds it to one page, its PlayerOptions and whichever VideoPlayer2 view currently shows the
 * picture. attach stores the page and options, adds the page-side listeners, applies the options
 * (which may start autoplay) and then calls attachVideoPlayer. attachVideoPlayer can run again
 * later to move playback, covers, frames and the surface to another view. Player callbacks arrive
 * on Stub objects, each keeping its own listener list, and are reposted to the main thread.
 * dispatchJsMessage, mergeOptions, startByState and startAutoplay drive the player by its integer
 * state, and releasePlayer clears everything so the stubs are registered again on the next
 * setDataSourceAndPrepare.
 */
package com.syvonix.lib.applet.media.video.player

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Patterns
import android.view.Surface
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.syvonix.lib.applet.helper.media.RetrieverUtils
import com.syvonix.lib.applet.lifecycle.Lifecycle
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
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
import com.syvonix.lib.applet.media.video.VideoPlayer2
import com.syvonix.lib.applet.media.video.listener.VideoBufferedListener
import com.syvonix.lib.applet.media.video.listener.VideoControlsListener
import com.syvonix.lib.applet.media.video.listener.VideoErrorListener
import com.syvonix.lib.applet.media.video.listener.VideoSeekedListener
import com.syvonix.lib.applet.media.video.listener.VideoStateListener
import com.syvonix.lib.applet.media.video.listener.VideoTimeUpdateListener
import com.syvonix.lib.applet.media.video.listener.VideoWaitingListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.BackgroundPlaybackListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.BufferUpdateListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.CompletionListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.ErrorListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.InfoListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.PositionChangeListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.PreparedListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.SeekCompleteListener
import com.syvonix.lib.applet.media.video.player.PlayerContract.StateChangeListener
import com.syvonix.lib.applet.media.video.server.FinMediaPlayerClient
import com.syvonix.lib.applet.media.video.server.OnPreparedImpl
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.PlayerOptions
import com.syvonix.lib.applet.model.autoPauseIfOpenNative
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.ext.contains
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.forEachCopy
import com.syvonix.lib.applet.modules.ext.isFalse
import com.syvonix.lib.applet.modules.ext.isNotFalse
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.Position
import com.syvonix.lib.applet.cover.Cover
import com.syvonix.lib.applet.utils.AsyncTaskRunner
import com.syvonix.lib.applet.utils.FrameSource
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.LinkedList
import org.json.JSONObject

/**
 * Holds one IPlayer for its whole life. host supplies the activity, the lifecycle registry and the
 * app config used below.
 */
class PlayerContext constructor(
    val host: Host,
    private val iPlayer: IPlayer
) : PlayerContract {

    /**
     * Used for network checks, dp conversion, local poster paths and startByState calls made from
     * JS messages and option changes.
     */
    private val activity = host.activity
    /**
     * Boolean flags kept by string key. Bundle.getBoolean returns false for an absent key, so
     * every flag reads false until set. Keys include IS_DANMU_ACTIVE, IS_LOCKING,
     * "isActivityPaused", "autoPlayIfResume" and "autoPlayIfResumeNative".
     */
    private val extras = Bundle()

    /**
     * Set by attach and cleared by releasePlayer. Several methods dereference it with !!, so they
     * must run between those two calls.
     */
    private var pageCoreInstance: PageCore? = null
    /**
     * Set by attach and updated in place by mergeOptions. While it is null, mergeOptions,
     * startByState and startAutoplay do nothing.
     */
    private var options: PlayerOptions? = null
    /**
     * The view currently showing playback. attachVideoPlayer replaces it; clearVideoPlayer and
     * releasePlayer null it.
     */
    var videoPlayer: VideoPlayer2? = null
    /**
     * Only startPlayback sets this, and nothing here sets it back to false.
     */
    private var started = false
    /**
     * Last frame from captureFrameFromSource. frameSource records where it came from, either
     * "poster" or "frame". Both are replayed to each new FrameListener.
     */
    private var lastFrame: Bitmap? = null
    private var frameSource = ""
    private var frameListener: FrameListener? = null
    /**
     * Filled by computeSourceHash and returned unchanged by getSourceHashOrNull.
     */
    private var sourceHash = ""

    /**
     * Guards registerListeners so the stubs go to iPlayer once per release cycle. releasePlayer
     * resets it.
     */
    private var listenersAttached = false
    /**
     * Snapshot taken in enterBackgroundPlayback. It is handed to background listeners and shown on
     * a newly attached view during background playback. exitBackgroundPlayback clears it.
     */
    private var backgroundFrame: Bitmap? = null
    /**
     * Pairs a playback position with the frame captured while paused there. positionListeners
     * drops it once the position moves. Example: paused at 12000 gives (12000, bitmap); switching
     * views again while still at 12000 reuses that bitmap rather than taking a new snapshot.
     */
    private var positionFrame: Pair<Int, Bitmap?>? = null
    /**
     * Last surface reported by the current view's surface listener. It is handed back to the
     * player when background playback ends.
     */
    private var surface: Surface? = null
    /**
     * Ids returned instead of the player's own while inFullscreen. They stay at -1 and "" until
     * the setters run.
     */
    private var pageIdOverride = -1
    private var playerIdOverride = ""

    /**
     * Latest buffer progress in percent, used by the offline limit in seekTo. 0 turns that limit
     * off.
     */
    private var maxSeekPercent = 0

    /**
     * inFullscreen switches id lookups to the overrides, and it also stops applyOptions from
     * changing danmu.
     */
    var inFullscreen = false
    var pipEnabled = false
    var prepared = false
    /**
     * Computed in attachVideoPlayer from the view being replaced; read-only outside this class.
     */
    var controlsHidden = true
        private set

    /**
     * Each stub ignores the player argument and reports this context instead. The call is reposted
     * to the main thread because the stubs receive calls from iPlayer.
     */
    private val stateListeners = object : StateChangeListeners.Stub() {
        val listeners = LinkedList<StateChangeListener>()
        override fun onStateChanged(player: IPlayer?, what: Int) {
            dispatchOnMain(listeners) { it.onStateChanged(this@PlayerContext, what) }
        }
    }

    private val positionListeners = object : PositionChangeListeners.Stub() {
        val listeners = LinkedList<PositionChangeListener>()
        override fun onPositionChanged(player: IPlayer?, position: Int, duration: Int) {
            // A new position makes the remembered paused frame stale, so it is dropped before
            // listeners run.
            if (positionFrame?.first != position) {
                positionFrame = null
            }
            dispatchOnMain(listeners) { it.onTimeUpdate(this@PlayerContext, position, duration) }
        }
    }

    private val backgroundListeners = object : BackgroundPlaybackListeners.Stub() {
        val listeners = LinkedList<BackgroundPlaybackListener>()
        override fun onBackgroundPlaybackChanged(player: IPlayer?, what: Boolean) {
            // backgroundFrame is read when the posted task runs, not when the callback arrives.
            dispatchOnMain(listeners) { it.onBackgroundPlayback(this@PlayerContext, what, backgroundFrame) }
        }
    }

    private val preparedListeners = object : PreparedListeners.Stub() {
        val listeners = LinkedList<PreparedListener>()
        override fun onPrepared(player: IPlayer?) {
            dispatchOnMain(listeners) { it.onPrepared(this@PlayerContext) }
        }
    }

    private val infoListeners = object : InfoListeners.Stub() {
        val listeners = LinkedList<InfoListener>()
        override fun onInfo(player: IPlayer?, what: Int, extra: Int): Boolean {
            // Info events reach listeners as onBuffering with the raw what and extra. The stub
            // always reports them as handled.
            dispatchOnMain(listeners) { it.onBuffering(this@PlayerContext, what, extra) }
            return true
        }
    }

    private val bufferingListeners = object : BufferingListeners.Stub() {
        val listeners = LinkedList<BufferUpdateListener>()
        override fun onBufferUpdate(player: IPlayer?, progress: Int) {
            // Stored on the callback thread before dispatch, so seekTo sees the new limit even
            // before listeners run.
            maxSeekPercent = progress
            dispatchOnMain(listeners) { it.onBufferProgress(this@PlayerContext, progress) }
        }
    }

    private val seekListeners = object : SeekCompleteListeners.Stub() {
        val listeners = LinkedList<SeekCompleteListener>()
        override fun onSeekComplete(player: IPlayer?) {
            dispatchOnMain(listeners) { it.onSeeked(this@PlayerContext) }
        }
    }

    private val completionListeners = object : CompletionListeners.Stub() {
        val listeners = LinkedList<CompletionListener>()
        override fun onCompletion(player: IPlayer?) {
            // Completion first ends background playback, returning the last known surface to the
            // player, and only then notifies listeners.
            exitBackgroundPlayback(surface)
            dispatchOnMain(listeners) { it.onCompletion(this@PlayerContext) }
        }
    }

    private val errorListeners = object : ErrorListeners.Stub() {
        val listeners = LinkedList<ErrorListener>()
        override fun onError(player: IPlayer?, what: Int, extra: Int): Boolean {
            exitBackgroundPlayback(surface)
            // The message only restates what and extra, for example "error(what=1, extra=-4)".
            dispatchOnMain(listeners) { it.onError(this@PlayerContext, what, extra, "error(what=$what, extra=$extra)") }
            return true
        }
    }

    /**
     * Added to the host lifecycle in attach and removed in releasePlayer. It forwards the host's
     * resume and pause to the player's video-view hooks.
     */
    private val lifecycleObserver = object : LifecycleObserverAdapter() {
        override fun onResume() {
            resumeVideoView()
        }

        override fun onPause() {
            pauseVideoView()
        }
    }

    /**
     * Order matters: the initial-time mark, looping, mute, danmu and playback info are all set
     * before startAutoplay runs last, so autoplay starts with them in effect. Danmu is left alone
     * in fullscreen, and the poster lookup needs pageCoreInstance to be set.
     */
    private fun applyOptions() {
        options?.run {
            // A null initialTime counts as 0, so only a positive start time is marked.
            if (initialTime.orZero().toFloat() > 0) {
                setInitialTimeWillWork()
            }

            setLooping(this.loop == true)
            setMuted(this.muted == true)
            if (!inFullscreen) {
                setDanmuActive(this.enableDanmu == true)
            }
            setPlaybackInfo(this.title, this.getBackgroundPoster(pageCoreInstance!!), this.durationInMillSeconds)
            setAutoRotation(this.enableAutoRotation == true)
            startAutoplay()
        }
    }

    /**
     * Hands every stub to iPlayer. Once attached, the lists inside the stubs decide who actually
     * receives events.
     */
    private fun registerListeners() {
        if (!listenersAttached) {
            iPlayer.run {
                setOnStateChangeCallback(stateListeners)
                setOnPositionChangeCallback(positionListeners)
                setOnBackgroundPlaybackListener(backgroundListeners)
                setOnPreparedListener(preparedListeners)
                setOnInfoListener(infoListeners)
                setOnBufferingUpdateListener(bufferingListeners)
                setOnSeekCompleteListener(seekListeners)
                setOnCompletionListener(completionListeners)
                setOnErrorListener(errorListeners)
            }
            listenersAttached = true
        }
    }

    /**
     * RemoteException is printed and swallowed, so the lifecycle observer never throws.
     * resumeVideoView does the same.
     */
    fun pauseVideoView() {
        if (!PlayerServiceManager.isReady()) return
        try {
            iPlayer.onVideoViewPause()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun resumeVideoView() {
        if (!PlayerServiceManager.isReady()) return
        try {
            iPlayer.onVideoViewResume()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the view hooks, pause, stop and the other direct player calls do not catch
     * RemoteException.
     */
    fun pausePlayback() {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.pause()
    }

    /**
     * The lifecycle observer is removed even when the service is not ready. Then the current view
     * is snapshotted, while it is still referenced, and every listener list is emptied, including
     * the page listeners added by attach, so no queued callback reaches them. References are dropped and the player released. listenersAttached is reset so the next
     * setDataSourceAndPrepare hands the stubs over again.
     */
    fun releasePlayer() {
        host.lifecycleRegistry.removeObserver(lifecycleObserver)
        if (!PlayerServiceManager.isReady()) return
        videoPlayer?.snapshot()
        stateListeners.listeners.clear()
        positionListeners.listeners.clear()
        backgroundListeners.listeners.clear()
        preparedListeners.listeners.clear()
        infoListeners.listeners.clear()
        seekListeners.listeners.clear()
        bufferingListeners.listeners.clear()
        completionListeners.listeners.clear()
        errorListeners.listeners.clear()
        pageCoreInstance = null
        options = null
        videoPlayer = null
        lastFrame = null
        backgroundFrame = null
        positionFrame = null
        iPlayer.release()
        listenersAttached = false
    }

    /**
     * After a reset, when hasIjkPlayer reports true, the surface listener is installed again so
     * the view's next surface reaches the player.
     */
    fun resetPlayer() {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.reset()
        if (FinMediaPlayerClient.hasIjkPlayer()) videoPlayer?.setSurfaceListener { setSurface(it) }
    }

    /**
     * The snapshot is taken before background playback starts, so it shows the last frame the view
     * rendered.
     */
    fun enterBackgroundPlayback() {
        if (!PlayerServiceManager.isReady()) return
        backgroundFrame = videoPlayer?.videoController?.snapshot()
        iPlayer.startBackgroundPlayback()
    }

    fun stopPlayback() {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.stop()
    }

    fun exitFullscreen() {
        PlayerWindowManager.stopFullscreenMode(host)
    }

    fun exitPipMode() {
        PlayerWindowManager.stopVideoPipMode(host)
    }

    /**
     * Returns false for a null or unknown key.
     */
    fun getExtraFlag(key: String?): Boolean {
        return extras.getBoolean(key)
    }

    /**
     * Example: in fullscreen with an override of 5, this returns 5. Passing false always asks the
     * player.
     */
    fun getPageIdFor(switchWhenFullscreen: Boolean = true): Int {
        return if (switchWhenFullscreen && inFullscreen) pageIdOverride else getPageIdOrNull()
    }

    /**
     * Returns -1 rather than failing when the service is not ready.
     */
    fun getPageIdOrNull(): Int {
        if (!PlayerServiceManager.isReady()) return -1
        return iPlayer.pageId
    }

    /**
     * Returns an empty string when the service is not ready.
     */
    override fun getPlayerId(): String {
        if (!PlayerServiceManager.isReady()) return ""
        return iPlayer.playerId
    }

    fun getPlayerIdOrOverride(switchWhenFullscreen: Boolean = true): String {
        return if (switchWhenFullscreen && inFullscreen) playerIdOverride else getPlayerId()
    }

    fun isVideoInPip(): Boolean {
        return PlayerWindowManager.isVideoInPipMode(host)
    }

    fun isDanmuActive(): Boolean {
        return extras.getBoolean(PlayerContext.IS_DANMU_ACTIVE)
    }

    fun isInBackgroundPlayback(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return iPlayer.isInBackgroundPlayback
    }

    fun isLocking(): Boolean {
        return extras.getBoolean(PlayerContext.IS_LOCKING)
    }

    /**
     * Uses the override ids while inFullscreen, so it asks about the fullscreen entry.
     */
    fun isInFullscreenMode(): Boolean {
        return PlayerWindowManager.isInFullscreenMode(getPageIdFor(), getPlayerIdOrOverride())
    }

    fun isMuted(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return iPlayer.isMuted
    }

    fun isPaused(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return iPlayer.isPaused
    }

    fun isPlaying(): Boolean {
        if (!PlayerServiceManager.isReady()) return false
        return iPlayer.isPlaying
    }

    /**
     * Only captures a poster or first frame for the source. It does not give the source to the
     * player.
     */
    fun loadSource() {
        options?.getSource(pageCoreInstance!!) { source -> captureFrameFromSource(source) }
    }

    /**
     * Sets the source, makes sure the stubs are registered and captures a preview frame. Preparing
     * is left to the caller, as startByState and startAutoplay do.
     */
    fun setDataSourceAndPrepare(s: String?) {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.setDataSource(s)
        registerListeners()
        captureFrameFromSource(s)
    }

    /**
     * The flag is kept in extras so attachVideoPlayer can apply it to the next view.
     */
    fun setDanmuActive(enable: Boolean) {
        extras.putBoolean(PlayerContext.IS_DANMU_ACTIVE, enable)
        videoPlayer?.setDanmuEnable(enable)
    }

    fun setLocking(enable: Boolean) {
        extras.putBoolean(PlayerContext.IS_LOCKING, enable)
    }

    fun setMuted(mute: Boolean) {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.setMuted(mute)
    }

    fun setLooping(looping: Boolean) {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.setLooping(looping)
    }

    fun setExtraFlag(flag: String?, value: Boolean) {
        extras.putBoolean(flag, value)
    }

    /**
     * RemoteException from the player propagates to the caller, which includes dispatchJsMessage
     * for "playbackRate".
     */
    @Throws(RemoteException::class)
    fun setPlaybackSpeed(speed: Float) {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.setPlaybackSpeed(speed)
    }

    /**
     * Poster resolution: null becomes "", a string matching Patterns.WEB_URL is passed as is, and
     * anything else is turned into an absolute local path by the app config.
     */
    fun setPlaybackInfo(title: String?, backgroundPoster: String?, duration: Int) {
        if (!PlayerServiceManager.isReady()) return
        val posterUrl = when {
            backgroundPoster == null -> ""
            Patterns.WEB_URL.matcher(backgroundPoster).matches() -> backgroundPoster
            else -> host.appConfig.getLocalFileAbsolutePath(activity, backgroundPoster)
        }
        iPlayer.setPlaybackInfo(title, posterUrl, duration)
    }

    /**
     * Only the current view gets the callback; a view attached later does not unless this is
     * called again.
     */
    fun setFrameCaptureCallback(frameCaptureCallback: ((Bitmap?, File?, Uri?, Int, Int, Boolean) -> Unit)) {
        videoPlayer?.setFrameCaptureCallback(frameCaptureCallback)
    }

    fun setRotation(rotation: Int) {
        videoPlayer?.videoController?.setCurrentRotation(rotation)
    }

    fun prepareAsync(callback: PreparedCallback?) {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.prepareAsyncWithCallback(callback)
    }

    /**
     * The listener is told before lastFrame and frameSource are updated, and both run on the main
     * thread.
     */
    private fun captureFrameFromSource(source: String?) {
        captureFrameAsync(source) { frame, from ->
            frameListener?.onFrame(frame, from)
            lastFrame = frame
            frameSource = from
        }
    }

    // Uses the poster if one is set, otherwise grabs the first frame of the source
    private fun captureFrameAsync(source: String?, callback: (Bitmap?, String) -> Unit) {
        // Local copy so the check and the later poster lookup read the same options object.
        val options = this.options
        val poster = options?.poster
        // With a poster set the method returns after starting the load, even when pageCoreInstance
        // is null, so no frame is pulled from the source in that case.
        if (!poster.isNullOrEmpty()) {
            pageCoreInstance?.run {
                ImageLoader.get(context).loadWithReferer(
                    options.getPoster(this),
                    this.host.finAppInfo,
                    PosterLoadCallback(this@PlayerContext, callback)
                )
            }
            return
        }

        // A null source yields no frame and no callback.
        if (source != null) {
            // Runs off the main thread. Web URLs use the setDataSource overload with an empty
            // header map, and other strings are opened as local paths. The frame at time 0 is
            // taken before the retriever is released, the result is posted back to the main thread
            // and failures are only printed.
            AsyncTaskRunner.runAsync {
                val retriever = MediaMetadataRetriever()
                try {
                    if (Patterns.WEB_URL.matcher(source).matches()) {
                        retriever.setDataSource(source, emptyMap())
                    } else {
                        retriever.setDataSource(source)
                    }
                    return@runAsync retriever.getFrameAtTime(0)
                } finally {
                    RetrieverUtils.release(retriever)
                }
            }.onSuccess { frame ->
                ThreadUtils.mainHandler().post { callback(frame, "frame") }
            }.onError { it.printStackTrace() }.attachTo(host).start()
        }
    }

    /**
     * Returns the constructor's player, which is never null.
     */
    fun getPlayerOrNull(): IPlayer {
        return iPlayer
    }

    fun getOptionsOrNull(): PlayerOptions? {
        return options
    }

    /**
     * A frame captured earlier is replayed at once, so a listener set after capture still gets the
     * current image.
     */
    fun setFrameListener(frameListener: FrameListener?) {
        this.frameListener = frameListener
        lastFrame?.let { frameListener?.onFrame(it, this.frameSource) }
    }

    /**
     * Returns 1 when the service is not ready, while position and size return 0.
     */
    override fun getDuration(): Int {
        return if (!PlayerServiceManager.isReady()) 1 else iPlayer.duration
    }

    fun setPageIdOverrideOrNull(pageId: Int) {
        this.pageIdOverride = pageId
    }

    fun setPlayerIdOverrideOrNull(playerId: String) {
        this.playerIdOverride = playerId
    }

    override fun getCurrentPosition(): Int {
        return if (!PlayerServiceManager.isReady()) 0 else iPlayer.currentPosition
    }

    /**
     * Returns -1 when the service is not ready. The state switches below treat that like a player
     * with no source.
     */
    fun getState(): Int {
        return if (!PlayerServiceManager.isReady()) -1 else iPlayer.state
    }

    override fun getVideoHeight(): Int {
        return if (!PlayerServiceManager.isReady()) 0 else iPlayer.videoHeight
    }

    override fun getVideoWidth(): Int {
        return if (!PlayerServiceManager.isReady()) 0 else iPlayer.videoWidth
    }

    /**
     * Does nothing unless pipEnabled was set by a caller.
     */
    fun startPipMode(evenInBg: Boolean = true) {
        if (!pipEnabled) return
        PlayerWindowManager.startVideoPipMode(host, getPageIdFor(), getPlayerIdOrOverride(), evenInBg)
    }

    fun closePipMode() {
        PlayerWindowManager.closeVideoPipMode(host)
    }

    /**
     * direction: -1 unspecified, 0 portrait, 90 landscape
     */
    fun startFullscreenMode(direction: Int = -1) {
        PlayerWindowManager.startFullscreenMode(host, getPageIdFor(), getPlayerIdOrOverride(), direction)
    }

    /**
     * Returns the poster or first frame last captured, not a live snapshot of playback.
     */
    fun snapshotOrNull(): Bitmap? {
        return lastFrame
    }

    fun getPageCoreInstanceOrNull(): PageCore? {
        return pageCoreInstance
    }

    fun clearVideoPlayer() {
        videoPlayer = null
    }

    /**
     * Positions at or past the duration restart from 0. Example: with a duration of 60000, 75000
     * seeks to 0 and 30000 seeks to 30000.
     */
    private fun seekClampedOrNull(value: Int) {
        if (value >= getDuration()) seekTo(0) else seekTo(value)
    }

    /**
     * Seeks are dropped while the service is not ready or the state is one of 0, 1, 2, 6 or -1.
     */
    fun seekTo(location: Int) {
        if (!PlayerServiceManager.isReady()) return
        if (getState().contains(0, 1, 2, 6, -1)) return

        // Offline: don't seek past the buffered part of a network source
        if (URLUtil.isNetworkUrl(options?.src) && !NetworkUtils.isNetworkAvailable(this.activity)
            && maxSeekPercent > 0 && location > getDuration() * maxSeekPercent / 100
        ) {
            // Example: with a duration of 100000 and 40 percent buffered, the limit is 100000 * 40
            // / 100 = 40000, so a seek to 50000 is logged and dropped. Before any buffer report,
            // maxSeekPercent is 0 and the check is skipped.
            FLog.d(TAG, "seekTo $location returned")
            return
        }
        iPlayer.seekTo(location)
    }

    /**
     * Duplicates are ignored. The new listener is called at once, on the calling thread, with the
     * current state, so it never waits for the next change.
     */
    fun addStateListener(callback: StateChangeListener) {
        if (!PlayerServiceManager.isReady()) return
        stateListeners.listeners.addToList(callback)
        callback.onStateChanged(this, getState())
    }

    /**
     * Like addStateListener, it gives the current position and duration immediately.
     */
    fun addPositionListener(callback: PositionChangeListener) {
        if (!PlayerServiceManager.isReady()) return
        positionListeners.listeners.addToList(callback)
        callback.onTimeUpdate(this, getCurrentPosition(), getDuration())
    }

    /**
     * Sends the current background status and frame at once.
     */
    fun addBackgroundListener(listener: BackgroundPlaybackListener) {
        if (!PlayerServiceManager.isReady()) return
        backgroundListeners.listeners.addToList(listener)
        listener.onBackgroundPlayback(this, isInBackgroundPlayback(), backgroundFrame)
    }

    /**
     * Buffering, info, seek and error listeners get no initial call; they hear only later events.
     */
    fun addBufferingListener(listener: BufferUpdateListener) {
        if (!PlayerServiceManager.isReady()) return
        bufferingListeners.listeners.addToList(listener)
    }

    fun addInfoListener(listener: InfoListener) {
        if (!PlayerServiceManager.isReady()) return
        infoListeners.listeners.addToList(listener)
    }

    fun addSeekListener(listener: SeekCompleteListener) {
        if (!PlayerServiceManager.isReady()) return
        seekListeners.listeners.addToList(listener)
    }

    fun addErrorListener(listener: ErrorListener) {
        if (!PlayerServiceManager.isReady()) return
        errorListeners.listeners.addToList(listener)
    }

    /**
     * Removing a listener that was never added does nothing. All removals are skipped while the
     * service is not ready.
     */
    fun removeStateListener(callback: StateChangeListener) {
        if (!PlayerServiceManager.isReady()) return
        stateListeners.listeners.removeList(callback)
    }

    fun removePositionListener(callback: PositionChangeListener) {
        if (!PlayerServiceManager.isReady()) return
        positionListeners.listeners.removeList(callback)
    }

    fun removeBackgroundListener(listener: BackgroundPlaybackListener) {
        if (!PlayerServiceManager.isReady()) return
        backgroundListeners.listeners.removeList(listener)
    }

    fun removeBufferingListener(listener: BufferUpdateListener) {
        if (!PlayerServiceManager.isReady()) return
        bufferingListeners.listeners.removeList(listener)
    }

    fun removeInfoListener(listener: InfoListener) {
        if (!PlayerServiceManager.isReady()) return
        infoListeners.listeners.removeList(listener)
    }

    fun removeSeekListener(listener: SeekCompleteListener) {
        if (!PlayerServiceManager.isReady()) return
        seekListeners.listeners.removeList(listener)
    }

    fun removeErrorListener(listener: ErrorListener) {
        if (!PlayerServiceManager.isReady()) return
        errorListeners.listeners.removeList(listener)
    }

    /**
     * Reports an error from this side using -1 for both codes. A null message becomes an empty
     * string.
     */
    fun dispatchError(message: String?) {
        dispatchOnMain(errorListeners.listeners) { it.onError(this, -1, -1, message ?: "") }
    }

    /**
     * 1. merge [options] into the current options by reflection
     * 2. dispatch onOptionsValueChanged(name, newValue) to each field value changed from old options
     */
    fun mergeOptions(options: PlayerOptions, onComplete: () -> Unit) {
        // Each changed field triggers onOptionValueChanged, and then the control bars get the
        // merged options. When no options are attached, nothing is merged and onComplete is never
        // called.
        mergeOptionsByReflection(options, ::onOptionValueChanged) { _, currentOption ->
            videoPlayer?.controlBars?.updateOptions(currentOption)
            onComplete()
        }
    }

    /**
     * Walks every non-final field declared on PlayerOptions and copies the new value onto the
     * current options. A null new value never overwrites, and values equal by equals are skipped.
     * The callback runs after the field is set, so handlers reading options see the new value.
     * Example: loop false to true sets the field, calls back with ("loop", true) and counts 1.
     */
    private fun mergeOptionsByReflection(
        newOptions: PlayerOptions,
        onOptionsValueChanged: ((name: String, newValue: Any) -> Unit),
        completed: ((changedCount: Int, currentOption: PlayerOptions) -> Unit)
    ) {
        options?.run {
            var changedCount = 0
            PlayerOptions::class.java.declaredFields.forEach { field ->
                if (!Modifier.isFinal(field.modifiers)) {
                    // Access is opened only for the get and set, then closed again.
                    field.isAccessible = true
                    val newValue = field.get(newOptions)
                    val oldValue = field.get(this)
                    if (newValue != null && newValue != oldValue) {
                        field.set(this, newValue)
                        onOptionsValueChanged(field.name, newValue)
                        changedCount++
                    }
                    field.isAccessible = false
                }
            }
            completed(changedCount, this)
        }
    }

    fun getTag(): String {
        return if (!PlayerServiceManager.isReady()) "" else iPlayer.tag
    }

    /**
     * Dispatches on the "type" field. Unknown types are ignored, and a missing "type" makes
     * getString throw JSONException to the caller.
     */
    fun dispatchJsMessage(json: JSONObject) {
        when (json.getString("type")) {
            "sendDanmu" -> {
                val text = json.getString("text")
                val color = json.getString("color")
                videoPlayer?.sendDanmu(text, color)
            }
            "requestFullScreen" -> {
                // -1 when the message gives no direction, which triggers the size-based choice
                // below.
                val direction = json.optInt("direction", -1)
                startFullscreenMode(
                    if (direction == -1) {
                        // Landscape (90) when the video size is still unknown or wider than high, otherwise portrait (0)
                        if (getVideoWidth() == 0 && getVideoHeight() == 0 || getVideoWidth() > getVideoHeight()) 90 else 0
                    } else {
                        direction
                    }
                )
            }
            "exitFullScreen" -> {
                exitFullscreen()
            }
            "pause" -> {
                // Pause is only passed on in state 4.
                if (getState() == 4) pausePlayback()
            }
            "playbackRate" -> {
                setPlaybackSpeed(json.getDouble("rate").toFloat())
            }
            "seek" -> {
                // The position arrives in seconds and is converted to milliseconds: 12 becomes
                // 12000. It is only used in states 3 to 7.
                if (getState() in 3..7) seekTo(json.getInt("position") * 1000)
            }
            "requestBackgroundPlayback" -> {
                // Unlike enterBackgroundPlayback, this takes no snapshot, so backgroundFrame keeps
                // whatever it held.
                iPlayer.startBackgroundPlayback()
            }
            "exitBackgroundPlayback" -> {
                exitBackgroundPlayback(surface)
            }
            "play" -> {
                startByState(activity)
            }
            "stop" -> {
                // Stop is skipped when the state is -1, which includes the service not being
                // ready.
                if (getState() != -1) {
                    stopPlayback()
                }
            }
        }
    }

    /**
     * The background frame is cleared first, then the given surface is handed back to the player
     * for rendering.
     */
    fun exitBackgroundPlayback(surface: Surface?) {
        if (!PlayerServiceManager.isReady()) return
        backgroundFrame = null
        iPlayer.stopBackgroundPlayback(surface)
    }

    /**
     * The list is read when the posted task runs, so listeners added or removed in the meantime
     * count.
     */
    private fun <T> dispatchOnMain(list: List<T>, action: (T) -> Unit) {
        ThreadUtils.mainHandler().post { list.forEachCopy(action) }
    }

    /**
     * Null and duplicate elements, compared with equals, are ignored.
     */
    private fun <T : Any> MutableList<T>.addToList(element: T?) {
        if (element == null) return
        if (this.contains(element)) return
        add(element)
    }

    private fun <T : Any> MutableList<T>.removeList(element: T?) {
        if (element == null) return
        if (this.contains(element)) {
            remove(element)
        }
    }

    /**
     * Applies one changed option after it has already been written into options. The casts assume
     * each name carries its expected type. "duration" and "enablePlayGesture" need no action here.
     */
    private fun onOptionValueChanged(name: String, value: Any?) {
        FLog.d(TAG, "dispatchOptionsValueChanged(name=$name, value=$value)")
        when (name) {
            "danmuList" -> {
                videoPlayer?.refreshDanmu()
            }
            "initialTime" -> {
                // The initial time is only marked in states 0 to 3.
                if (getState().contains(0, 1, 2, 3)) {
                    options?.setInitialTimeWillWork()
                }
            }
            "duration" -> {}
            "objectFit" -> {
                val fit = value as String
                videoPlayer?.videoController?.setObjectFitMode(fit)
                videoPlayer?.controlBars?.setObjectFitMode(fit)
            }
            "enableDanmu" -> {
                videoPlayer?.setDanmuEnable(value as Boolean)
            }
            "controls" -> {
                videoPlayer?.controlBars?.refreshControls()
            }
            "src" -> {
                // A new source stops playback and reruns startAutoplay, which acts only on the
                // state the player is in afterwards.
                stopPlayback()
                startAutoplay()
            }
            "loop" -> {
                setLooping(value as Boolean)
            }
            "muted" -> {
                setMuted(value as Boolean)
            }
            "enablePlayGesture" -> {}
            "showCenterPlayBtn" -> {
                videoPlayer?.controlBars?.refreshControls()
            }
            "autoplay" -> {
                if (value as Boolean) startByState(activity)
            }
            "backgroundPoster" -> {
                val poster = value.toString()
                options?.run {
                    setPlaybackInfo(title, poster, durationInMillSeconds)
                }
            }
            "position" -> {
                val position = value as Position
                // The view tagged "FullscreenPlayer" keeps its own layout. For other views, null
                // sizes or offsets become 0 pixels after dp conversion.
                if (videoPlayer?.tag != "FullscreenPlayer") {
                    (videoPlayer?.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                        params.width = position.width?.dp2pixels(activity).orZero().toInt()
                        params.height = position.height?.dp2pixels(activity).orZero().toInt()
                        params.leftMargin = position.left?.dp2pixels(activity).orZero().toInt()
                        params.topMargin = position.top?.dp2pixels(activity).orZero().toInt()
                    }
                    videoPlayer?.requestLayout()
                }
            }
            "enableAutoRotation" -> {
                setAutoRotation(value as Boolean)
            }
        }
    }

    private fun setAutoRotation(enable: Boolean) {
    }

    /**
     * Hands playback from the current view to newVideoPlayer. Covers are moved, the old view is
     * detached, a frame is picked to show until the surface is ready and the surface listener is
     * wired up. The new view gets fit mode, size and danmu, and it becomes videoPlayer only at the
     * end, so earlier uses of videoPlayer refer to the old view. Requires attach to have set
     * options and pageCoreInstance.
     */
    fun attachVideoPlayer(newVideoPlayer: VideoPlayer2) {
        //Backup if the controls was hidden
        val hidden = videoPlayer?.controlBars?.isControlsHidden ?: true
        val controlBarsAlpha = videoPlayer?.controlBars?.controlBarsAlpha ?: 0f
        // Example: controls shown but faded to an alpha of 0.3 count as hidden. With no previous
        // view, hidden defaults to true.
        controlsHidden = hidden || controlBarsAlpha < 0.5f

        moveViewsToPlayer(newVideoPlayer)

        // Read once so the frame choice and the remembered-frame logic agree.
        val isPaused = isPaused()
        var pausedFrame: Bitmap? = null
        videoPlayer?.let { oldPlayer ->
            pausedFrame = oldPlayer.snapshot()
            setFrameListener(null)
            oldPlayer.controlBars.setOnControlBarsToggleListener(null)
            if (isPaused) {
                // Reuse the frame remembered for this position, otherwise remember the current one
                val remembered = positionFrame
                if (remembered != null && remembered.first == getCurrentPosition()) {
                    pausedFrame = remembered.second
                } else {
                    positionFrame = getCurrentPosition() to pausedFrame
                }
            } else {
                // A frame is only carried over while paused.
                pausedFrame = null
            }
        }
        val pageId = getPageIdFor()
        val playerId = getPlayerIdOrOverride()
        // Background playback wins: its frame is used even when the player also reports paused.
        val frame = when {
            isInBackgroundPlayback() -> backgroundFrame
            isPaused -> pausedFrame
            else -> null
        }
        newVideoPlayer.setPageInfo(pageId, playerId, frame)
        // During background playback the new surface is only remembered, not given to the player.
        // exitBackgroundPlayback hands it over later.
        newVideoPlayer.setSurfaceListener {
            if (!isInBackgroundPlayback()) {
                setSurface(it)
            }
            surface = it
        }
        val objectFit = options!!.fitMode
        val controlBars = newVideoPlayer.controlBars
        controlBars.setOnControlBarsToggleListener(VideoControlsListener(pageCoreInstance!!))
        controlBars.setObjectFitMode(objectFit)
        // The control bars receive the last captured frame immediately.
        setFrameListener(newVideoPlayer.controlBars)
        val videoController = newVideoPlayer.videoController
        // Both sizes read 0 while the service is not ready.
        videoController.setVideoSize(getVideoWidth(), getVideoHeight())
        videoController.setObjectFitMode(objectFit)
        newVideoPlayer.setDanmuEnable(isDanmuActive())

        videoPlayer = newVideoPlayer
        // In a paused state, seeks to the current position. seekTo itself skips states 0, 1, 2, 6
        // and -1.
        if (isPaused()) seekTo(getCurrentPosition())
    }

    // Moves the cover views of the current player into the new one
    private fun moveViewsToPlayer(newVideoPlayer: VideoPlayer2) {
        // Covers are collected first and moved afterwards, because removing children inside the
        // index loop would shift the indices. Each keeps its layout params in the new view.
        videoPlayer?.run {
            val covers = ArrayList<View>()
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                if (child is Cover<*>) covers.add(child)
            }
            covers.forEach { view ->
                val params = view.layoutParams
                removeView(view)
                newVideoPlayer.addView(view, params)
            }
        }
    }

    fun setSurface(surface: Surface?) {
        if (!PlayerServiceManager.isReady()) return
        FLog.d(TAG, "setSurface surface=$surface")
        iPlayer.setSurface(surface)
    }

    /**
     * Advances the player one step from its current state, then calls itself again once that step
     * finishes. That happens directly after setting a source, or from the prepared callback, until
     * a state that starts playback is reached. States 2 and 4, and unlisted ones, do nothing.
     * Example: from 0 it gets the source, sets it and reruns; after prepareAsync calls back, state
     * 3 seeks to the initial time and starts.
     */
    fun startByState(context: Context) {
        if (!PlayerServiceManager.isReady()) return
        val options = this.options ?: return
        when (getState()) {
            0 -> {
                options.getSource(pageCoreInstance!!) { source ->
                    setDataSourceAndPrepare(source)
                    startByState(context)
                }
            }
            1 -> {
                prepareAsync(object : OnPreparedImpl() {
                    override fun onPreparedAtMainThread() {
                        startByState(context)
                    }
                })
            }
            3 -> {
                // The initial time is clamped by seekClampedOrNull, so a value past the end
                // restarts from 0.
                options.getInitialTimeInMillSeconds { time ->
                    seekClampedOrNull(time)
                    true
                }
                startPlayback(false)
            }
            5 -> {
                startPlayback(false)
            }
            6 -> {
                prepareAsync(object : OnPreparedImpl() {
                    override fun onPreparedAtMainThread() {
                        startByState(context)
                    }
                })
            }
            7 -> {
                // State 7 reinstalls the surface listener before preparing again, so the view's
                // surface reaches the player.
                videoPlayer?.setSurfaceListener { setSurface(it) }
                prepareAsync(object : OnPreparedImpl() {
                    override fun onPreparedAtMainThread() {
                        startByState(context)
                    }
                })
            }
            -1, 8 -> {
                options.getSource(pageCoreInstance!!) { source ->
                    setDataSourceAndPrepare(source)
                    startByState(context)
                }
            }
        }
    }

    /**
     * Like startByState, but playback starts only when autoplay is true, and nothing happens in
     * state 2. From state 0 the source is set and prepared, and the prepared callback checks in
     * order whether start should be held back before calling tryAutoplay.
     */
    fun startAutoplay() {
        if (!PlayerServiceManager.isReady()) return
        if (getState() == 2) return

        val options = this.options ?: return
        val autoplay = options.autoplay == true
        when (getState()) {
            0 -> {
                options.getSource(pageCoreInstance!!) { source ->
                    setDataSourceAndPrepare(source)
                    prepareAsync(object : OnPreparedImpl() {
                        override fun onPreparedAtMainThread() {
                            // With the activity paused and autoPauseIfOpenNative true for these
                            // options, the prepared player stays idle.
                            if (getExtraFlag("isActivityPaused") && autoPauseIfOpenNative(this@PlayerContext.options)) {
                                return
                            }

                            // If a resume already marked autoplay as pending, or the page's video
                            // container is reported not shown, and autoPauseIfNavigate is not
                            // false, autoplay is marked as pending instead of starting.
                            if ((getExtraFlag("autoPlayIfResume") || pageCoreInstance?.videoPlayerContainer?.isShown().isFalse())
                                && this@PlayerContext.options?.autoPauseIfNavigate.isNotFalse()
                            ) {
                                setExtraFlag("autoPlayIfResume", true)
                                return
                            }
                            // Outside background playback, a host that is not yet RESUMED defers
                            // autoplay by setting "autoPlayIfResumeNative".
                            if (!isInBackgroundPlayback() && !host.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                setExtraFlag("autoPlayIfResumeNative", true)
                                return
                            }

                            tryAutoplay(autoplay, options)
                        }
                    })
                }
            }
            5, 7 -> {
                if (autoplay) {
                    startPlayback(false)
                }
            }
            3 -> {
                tryAutoplay(autoplay, options)
            }
            6 -> {
                // Resets the player, then runs autoplay again on whatever state the reset leaves.
                resetPlayer()
                startAutoplay()
            }
        }
    }

    /**
     * Does nothing when autoplay is false; otherwise it seeks to the clamped initial time and
     * starts.
     */
    private fun tryAutoplay(autoplay: Boolean, options: PlayerOptions) {
        if (autoplay) {
            options.getInitialTimeInMillSeconds {
                seekClampedOrNull(it)
                true
            }
            startPlayback(false)
        }
    }

    /**
     * With enter false, the surface listener is installed on the current view so the next surface
     * reaches the player; with true it is left as is.
     */
    fun startPlayback(enter: Boolean) {
        if (!PlayerServiceManager.isReady()) return
        iPlayer.start()
        if (!enter) videoPlayer?.setSurfaceListener { setSurface(it) }
        started = true
    }

    fun getSourceHashOrNull(): String {
        return sourceHash
    }

    fun isStartedOrNull(): Boolean {
        return started
    }

    /**
     * A null path or src enters the hash as the text "null", since Kotlin string concatenation
     * renders nulls that way.
     */
    fun computeSourceHash() {
        sourceHash = HashUtils.hash(pageCoreInstance?.path + options?.src)
    }

    /**
     * Throws when the options belong to another player id. The overridden id is used while
     * inFullscreen. Page and options are stored first because the listener adds and applyOptions
     * read them, and the view is attached last. If the service is not ready, the add calls return
     * early and the page listeners are not added.
     */
    fun attach(pageCore: PageCore, videoPlayer: VideoPlayer2, options: PlayerOptions) {
        if (getPlayerIdOrOverride() != options.videoPlayerId) throw IllegalArgumentException("No my(playerId=${getPlayerId()}) PlayerOptions(playerId=${options.videoPlayerId})")

        pageCoreInstance = pageCore
        this.options = options
        host.lifecycleRegistry.addObserver(lifecycleObserver)

        addStateListener(VideoStateListener(pageCore))
        addPositionListener(VideoTimeUpdateListener(pageCore))
        addInfoListener(VideoWaitingListener(pageCore))
        addErrorListener(VideoErrorListener(pageCore))
        addSeekListener(VideoSeekedListener(pageCore))
        addBufferingListener(VideoBufferedListener(pageCore))

        applyOptions()

        attachVideoPlayer(videoPlayer)
    }

    /**
     * Receives the preview image along with its source tag, "poster" or "frame".
     */
    interface FrameListener {
        fun onFrame(frame: Bitmap?, from: String)
    }

    /**
     * Posts a loaded poster to the main thread tagged "poster". A failed load calls nothing, so no
     * preview frame is delivered.
     */
    class PosterLoadCallback(
        player: PlayerContext,
        private val function: (Bitmap?, String) -> Unit
    ) : BitmapCallback {

        override fun onLoadSuccess(r: Bitmap) {
            ThreadUtils.mainHandler().post {
                function(r, "poster")
            }
        }

        override fun onLoadFailure() {
        }

    }

    /**
     * Bundle keys for the danmu and locking flags, plus the log tag.
     */
    companion object {
        private const val IS_DANMU_ACTIVE = "IS_DANMU_ACTIVE"
        private const val IS_LOCKING = "IS_LOCKING"
        private const val TAG = "PlayerContext"
    }
}
