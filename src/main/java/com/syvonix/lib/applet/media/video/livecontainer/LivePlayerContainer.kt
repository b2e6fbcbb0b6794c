/*
 * Hosts the page's native live-player views and ties their playback and picture-in-picture windows
 * to page and host lifecycle events. Script calls (show, update, remove, invoke task) arrive as
 * JSON strings, are parsed with GSon, and are answered through the bound PageCore callback
 * handler. Each player is registered with LivePlayerManager by its nativeViewId, and
 * livePlayerViews keeps the same ids for this page. Host pause/resume and page show/hide both go
 * through pauseLivePlayers/resumeLivePlayers, which use the autoPlayIfResume flag to decide what
 * to restart. bindPageCore must run before any method that touches pageCore.
 */
package com.syvonix.lib.applet.media.video.livecontainer

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.live.pip.PipLivePlayerContext
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.NativeViewEvent
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.GSon
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.isNotFalse
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCloseListener
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseFrameLayout
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class LivePlayerContainer(private val host: Host) : BaseFrameLayout(host.activity) {

    companion object {
        private const val TAG = "LivePlayerContainer"
    }

    /**
     * Set only by bindPageCore; being lateinit, any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageCore: PageCore

    /**
     * True between onPageShow and onPageHide; host pause and resume act on players only while it
     * is true.
     */
    private var pageActive = false

    /**
     * Maps nativeViewId to the innermost player view returned by onCreateLivePlayer, not to the
     * tagged wrapper added to this layout.
     */
    val livePlayerViews = mutableMapOf<String, View>()

    /**
     * Passed as data to play and stop calls made by this container, so they are marked as
     * lifecycle-driven rather than script-issued.
     */
    private val controlParams = mapOf("CONTROL_TYPE" to "byPageLifecycle")

    /**
     * Key of the per-player boolean that stopLivePlayerOnPause writes and resumeLivePlayers reads
     * to decide whether to play again.
     */
    private val autoPlayKey = "autoPlayIfResume"

    /**
     * Host lifecycle events use forceResume=false, so they are gated by autoPauseIfOpenNative
     * rather than autoPauseIfNavigate.
     */
    private val lifecycleObserver = object : LifecycleObserverAdapter() {

        override fun onPause() {
            super.onPause()
            if (pageActive) {
                pauseLivePlayers(false)
            }
        }

        override fun onResume() {
            super.onResume()
            if (pageActive) {
                resumeLivePlayers(false)
            }
        }

    }

    /**
     * The observer is added on attach and removed on detach, so lifecycle callbacks only reach a
     * container that is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        host.lifecycleRegistry.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // For each player, it destroys the player, unregisters its view from the manager, and
        // closes picture-in-picture only when the returned context is the one in
        // picture-in-picture and is not paused.
        for ((nativeViewId, nativeView) in livePlayerViews) {
            LivePlayerManager.destroyLivePlayer(context, nativeViewId, nativeView)
            LivePlayerManager.removeLivePlayerView(nativeViewId)?.let { ctx ->
                if (!ctx.isPaused && ctx == PlayerWindowManager.livePlayerInPipMode) {
                    ctx.closePipMode()
                }
            }
        }
        // Cleared after the loop so the loop can still read every entry.
        livePlayerViews.clear()
        host.lifecycleRegistry.removeObserver(lifecycleObserver)
    }

    fun updateLivePlayer(params: String?, callbackId: String?) {
        val msg = "updateLivePlayer params=$params callbackId=$callbackId"
        FLog.d(TAG, msg)
        val nativeViewParams = try {
            GSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePlayer"))
            return
        }
        // Both this page's view map and the manager must know the id, otherwise the call fails
        // without changing anything.
        val nativeView = livePlayerViews[nativeViewParams.nativeViewId]
        if (nativeView == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePlayer"))
            return
        }
        val nativePlayer = LivePlayerManager.getLivePlayer(nativeViewParams.nativeViewId)
        if (nativePlayer == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePlayer"))
            return
        }
        // The loose params object is turned into LivePlayerParams by a JSON round trip through
        // GSon.
        val livePlayerParams = GSon.fromJson(GSon.toJson(nativeViewParams.params), LivePlayerParams::class.java)
        if (livePlayerParams != null) {
            // The parent is the black wrapper made in addLivePlayer, which carries the same-layer
            // tag; a missing tag counts as false.
            findParentView(nativeView)?.let { parent ->
                val isSameLayer: Boolean = parent.getTag(R.id.fin_live_same_layer) as? Boolean ?: false
                updateLivePlayerView(parent, isSameLayer, livePlayerParams.hide)
            }
        }
        // The player update runs before the layout update, and the ok callback is sent only after
        // both.
        nativePlayer.onUpdateLivePlayer(context, livePlayerParams, nativeViewParams, nativeView)
        updateLivePlayerLocation(nativeViewParams)
        pageCore.invokeCallbackHandler(callbackId, apiOkString("updateLivePlayer"))
    }

    fun bindPageCore(core: PageCore, appConfig: AppConfig) {
        this.pageCore = core
    }

    fun onPageShow() {
        pageActive = true
        // Page show uses forceResume=true, so restarting depends on autoPauseIfNavigate.
        resumeLivePlayers(
            true
        )
    }

    fun onPageHide() {
        if (pageActive) {
            // Picture-in-picture is enabled only for players in state 27. The state is read here,
            // before pauseLivePlayers runs.
            livePlayerViews.forEach { (livePlayerId, _) ->
                LivePlayerManager.getLivePlayerView(livePlayerId)?.apply {
                    setPipEnabled(player?.state == 27)
                }
            }
        }
        pageActive = false
        pauseLivePlayers(true)
    }

    /**
     * For each player, it builds an event handler, tells the player the page resumed, and then
     * plays only if the matching autoPause setting passes isNotFalse and autoPlayIfResume is true.
     * Players unknown to the manager are skipped through the null-safe calls.
     */
    private fun resumeLivePlayers(forceResume: Boolean) {
        livePlayerViews.forEach { entry ->
            val nativeViewId = entry.key
            val nativeView = entry.value
            val nativePlayer = LivePlayerManager.getLivePlayer(nativeViewId)
            val eventHandler = nativePlayer?.onCreateEventHandler(context, nativeViewId, nativeView)
            val livePlayerParams = nativePlayer?.getLivePlayerParams()
            nativePlayer?.onPageResume(forceResume)
            if (forceResume) {
                if (isNotFalse(livePlayerParams?.autoPauseIfNavigate)) {
                    if (nativePlayer?.getBooleanValue(autoPlayKey) == true) {
                        eventHandler?.livePlayerPlay(controlParams, NoOpNativeViewCallback())
                    }
                }
            } else {
                if (isNotFalse(livePlayerParams?.autoPauseIfOpenNative)) {
                    if (nativePlayer?.getBooleanValue(autoPlayKey) == true) {
                        eventHandler?.livePlayerPlay(controlParams, NoOpNativeViewCallback())
                    }
                }
            }
        }
    }

    /**
     * Mirrors resumeLivePlayers. The same forceResume flag chooses between autoPauseIfNavigate and
     * autoPauseIfOpenNative before stopLivePlayerOnPause records the flag and stops.
     */
    private fun pauseLivePlayers(forceResume: Boolean) {
        livePlayerViews.forEach { entry ->
            val nativeViewId = entry.key
            val nativeView = entry.value
            val nativePlayer = LivePlayerManager.getLivePlayer(nativeViewId)
            val eventHandler = nativePlayer?.onCreateEventHandler(context, nativeViewId, nativeView)
            val livePlayerParams = nativePlayer?.getLivePlayerParams()
            nativePlayer?.onPagePause(forceResume)
            if (forceResume) {
                if (isNotFalse(livePlayerParams?.autoPauseIfNavigate)) {
                    stopLivePlayerOnPause(nativePlayer, eventHandler)
                }
            } else {
                if (isNotFalse(livePlayerParams?.autoPauseIfOpenNative)) {
                    stopLivePlayerOnPause(nativePlayer, eventHandler)
                }
            }
        }
    }

    /**
     * Returns null if the view is detached or its parent is not a View.
     */
    private fun findParentView(child: View): View? {
        return child.parent as? View
    }

    fun showLivePlayer(params: String?, callbackId: String?) {
        FLog.d(TAG, "showLivePlayer params=$params callbackId=$callbackId")
        val nativeViewParams = try {
            GSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePlayer"))
            return
        }
        // A duplicate nativeViewId is reported as success without creating a second player.
        addLivePlayer(nativeViewParams) { success ->
            if (success) {
                pageCore.invokeCallbackHandler(callbackId, apiOkString("showLivePlayer"))
            } else {
                pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePlayer"))
            }
        }
    }

    /**
     * The resume flag is set from the state before the stop call. It is true for states 22 or 27,
     * or for state 24 when autoplay is on, and false otherwise. For example, state 24 with
     * autoplay false records false, and nothing is stopped.
     */
    private fun stopLivePlayerOnPause(
        nativeLivePlayer: ILivePlayer?,
        eventHandler: ILivePlayer.EventHandler?
    ) {
        if (isPlayerActive(nativeLivePlayer)) {
            nativeLivePlayer?.setBooleanValue(autoPlayKey, true)
        } else {
            if (nativeLivePlayer?.getLivePlayerParams()?.autoplay == true
                && nativeLivePlayer.state == 24
            ) {
                nativeLivePlayer.setBooleanValue(autoPlayKey, true)
            } else {
                nativeLivePlayer?.setBooleanValue(autoPlayKey, false)
            }
        }
        if (isPlayerActive(nativeLivePlayer)) {
            eventHandler?.liveplayerStop(controlParams, NoOpNativeViewCallback())
        }
    }

    /**
     * A player counts as active only in state 22 or 27; a null player is never active.
     */
    private fun isPlayerActive(nativePlayer: ILivePlayer?): Boolean {
        val state = nativePlayer?.state
        return (state == 22) || (state == 27)
    }

    /**
     * Every player event reaches the page script through one bridge event name, with eventName and
     * nativeViewId inside the JSON payload.
     */
    fun sendLivePlayerEvent(eventName: String, nativeViewId: String, detail: Map<String, Any?>) {
        val nativeViewEvent = NativeViewEvent(eventName, nativeViewId, detail)
        val paramsString = GSon.toJson(nativeViewEvent)
        pageCore.sendToPageJsBridge("custom_event_onLivePlayerTask", paramsString)
    }

    /**
     * The returned callback keeps nativeViewId so events from several players can be told apart.
     * Picture-in-picture enter and leave are not forwarded.
     */
    private fun createPlayerCallback(nativeViewId: String): ILivePlayer.Callback {
        return object : ILivePlayer.Callback {
            override fun onAudioVolumeNotify(params: Map<String, Any?>) {
                sendLivePlayerEvent("live_player_audiovolumenotify", nativeViewId, params)
            }

            override fun onEnterPictureInPicture() {}

            override fun onLeavePictureInPicture() {}

            override fun onFullScreenChange(params: Map<String, Any?>) {
                sendLivePlayerEvent("live_player_fullscreenchange", nativeViewId, params)
            }

            override fun onNetStatus(params: Map<String, Any?>) {
                sendLivePlayerEvent("live_player_netstatus", nativeViewId, params)
            }

            override fun onObjectFit(params: Map<String, Any?>) {
                sendLivePlayerEvent("live_player_objectfit", nativeViewId, params)
            }

            override fun onStateChange(params: Map<String, Any?>) {
                if (params.containsKey("code")) {
                    // Code 2001 closes every picture-in-picture window of this host before the
                    // state change is forwarded.
                    if (params["code"] == 2001) {
                        PlayerWindowManager.closeAllPipMode(host)
                    }
                }
                sendLivePlayerEvent("live_player_statechange", nativeViewId, params)
            }
        }
    }

    /**
     * The view tree built here is this container, then an outer FrameLayout tagged with
     * nativeViewId and placed by margins, then a black FrameLayout tagged with the same-layer
     * flag, then the player view centered inside.
     */
    private fun addLivePlayer(params: ShowNativeViewParams, callback: (Boolean) -> Unit) {
        if (livePlayerViews.containsKey(params.nativeViewId)) {
            callback.invoke(true)
            return
        }
        if (context == null) return
        // 创建 LivePlayer
        val livePlayer = LivePlayerManager.bindLivePlayer(pageCore.host, params.nativeViewId)
        if (livePlayer != null) {
            val livePlayerParams = GSon.fromJson(GSon.toJson(params.params), LivePlayerParams::class.java)
            val livePlayerView = livePlayer.onCreateLivePlayer(
                context,
                livePlayerParams,
                params,
                createPlayerCallback(params.nativeViewId)
            )
            val nativeViewStyle = params.style

            FLog.d(TAG, "addLivePlayer style=$nativeViewStyle")
            // Absent style values become 0 through orZero. A style with no height gives a
            // zero-height view, and no top gives a top margin of 0.
            val width =
                if (nativeViewStyle?.width != null) dp2pixels(nativeViewStyle.width, context) else null
            val height =
                if (nativeViewStyle?.height != null) dp2pixels(nativeViewStyle.height, context) else null
            val layoutParams = FrameLayout.LayoutParams(width.orZero(), height.orZero())
            layoutParams.leftMargin =
                (nativeViewStyle?.left.let { if (it != null) dp2pixels(it, context) else null }).orZero()
            layoutParams.topMargin =
                (nativeViewStyle?.top.let { if (it != null) dp2pixels(it, context) else null }).orZero()

            val frameLayout = wrapInBlackLayout(livePlayerView)
            frameLayout.setTag(R.id.fin_live_same_layer, params.isSameLayer)
            updateLivePlayerView(frameLayout, params.isSameLayer, livePlayerParams.hide)

            val view = FrameLayout(context)
            view.tag = params.nativeViewId
            view.addView(frameLayout, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            addView(view, layoutParams)
            // The map gets the inner player view. The outer tagged view is found later with
            // findViewWithTag.
            livePlayerViews[params.nativeViewId] = livePlayerView
            // Success is reported before attachPlayerToContainer, so the script hears back before
            // the picture-in-picture context and page listener exist.
            callback.invoke(true)
            attachPlayerToContainer(livePlayer, livePlayerView)
        } else {
            callback.invoke(false)
        }
    }

    private fun wrapInBlackLayout(view: View): FrameLayout {
        return FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).also {
                it.gravity = Gravity.CENTER
            }
            addView(view, lp)
        }
    }

    /**
    是否隐藏播控组件
     */
    private fun updateLivePlayerView(livePlayerView: View, isSameLayer: Boolean, hide: Boolean?) {
        FLog.d(TAG, "updateLivePlayerView isSameLayer=${isSameLayer}  hide=${hide}")
        if (hide == true) {
            livePlayerView.visibility = View.INVISIBLE
        } else {
            // 单层
            if (isSameLayer) {
                livePlayerView.visibility = View.INVISIBLE
                // 双层
            } else {
                livePlayerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null style leaves the layout unchanged. With a style present, any missing field resets
     * that size or margin to 0 rather than keeping its old value.
     */
    private fun updateLivePlayerLocation(nativeViewParams: ShowNativeViewParams) {
        val nativeViewStyle = nativeViewParams.style
        FLog.d(TAG, "updateLivePlayerLocation style=$nativeViewStyle")
        if (nativeViewStyle != null) {
            val targetView = findViewWithTag<View>(nativeViewParams.nativeViewId)
            (targetView?.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.width =
                    (nativeViewStyle.width?.let { dp2pixels(it, context) }).orZero()
                params.height =
                    (nativeViewStyle.height?.let { dp2pixels(it, context) }).orZero()
                params.leftMargin =
                    (nativeViewStyle.left?.let { dp2pixels(it, context) }).orZero()
                params.topMargin =
                    (nativeViewStyle.top?.let { dp2pixels(it, context) }).orZero()
            }
            targetView?.requestLayout()
        }
    }

    /**
     * Only the nativeViewId field is read. An id that is absent or not in livePlayerViews gives a
     * fail callback.
     */
    fun removeLivePlayer(params: String?, callbackId: String?) {
        FLog.d(TAG, "removeLivePlayer params=$params callbackId=$callbackId")
        if (params != null) {
            val json = JSONObject(params)
            val nativeViewId = json.optString("nativeViewId")
            val nativeView = livePlayerViews[nativeViewId]
            if (nativeView == null) {
                pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePlayer"))
                return
            }
            // The player is destroyed and unregistered from the manager as in
            // onDetachedFromWindow, then its tagged outer view is removed, then its map entry
            // is removed.
            LivePlayerManager.destroyLivePlayer(context, nativeViewId, nativeView)
            LivePlayerManager.removeLivePlayerView(nativeViewId)?.let { ctx ->
                if (!ctx.isPaused && ctx == PlayerWindowManager.livePlayerInPipMode) {
                    ctx.closePipMode()
                }
            }
            findViewWithTag<View>(nativeViewId)?.let {
                removeView(it)
            }
            livePlayerViews.remove(nativeViewId)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("removeLivePlayer"))
        } else {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePlayer"))
        }
    }

    fun invokeLivePlayerTask(params: String, callback: ICallback) {
        FLog.d(TAG, "invokeLivePlayerTask $params")
        val taskParams = try {
            GSon.fromJson(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val nativePlayer = LivePlayerManager.getLivePlayer(taskParams.nativeViewId)
        if (nativePlayer != null) {
            // A task runs only when both the manager and this page's map know the id. The results
            // from the event handler are wrapped as JSONObject for the ICallback.
            livePlayerViews[taskParams.nativeViewId]?.let { nativeView ->
                val eventHandler =
                    nativePlayer.onCreateEventHandler(context, taskParams.nativeViewId, nativeView)
                dispatchLivePlayerTask(eventHandler, taskParams, object : INativeView.ICallback {
                    override fun onSuccess(data: Map<String, Any?>) {
                        callback.onSuccess(JSONObject(data))
                    }

                    override fun onFail(data: Map<String, Any?>) {
                        callback.onFail(JSONObject(data))
                    }
                })
            }
        }
    }

    /**
     * Event names must match exactly, including their mixed "liveplayer" and "livePlayer" casing.
     * An unknown name does nothing and never calls the callback.
     */
    private fun dispatchLivePlayerTask(
        eventHandler: ILivePlayer.EventHandler,
        params: InvokeNativeViewTaskParams,
        callback: INativeView.ICallback
    ) {
        when (params.eventName) {
            "livePlayerExitPictureInPicture" -> eventHandler.livePlayerExitPictureInPicture(params.data, callback)
            "liveplayerPause" -> eventHandler.liveplayerPause(params.data, callback)
            "liveplayerSnapshot" -> eventHandler.liveplayerSnapshot(params.data, callback)
            "liveplayerStop" -> eventHandler.liveplayerStop(params.data, callback)
            "livePlayerExitFullScreen" -> eventHandler.livePlayerExitFullScreen(params.data, callback)
            "liveplayerResume" -> eventHandler.liveplayerResume(params.data, callback)
            "livePlayerMute" -> eventHandler.livePlayerMute(params.data, callback)
            "livePlayerPlay" -> eventHandler.livePlayerPlay(params.data, callback)
            "liveplayerRequestFullScreen" -> eventHandler.liveplayerRequestFullScreen(params.data, callback)
            else -> {}
        }
    }

    /**
     * When the window manager holds a paused picture-in-picture player whose md5Key equals this
     * new context's non-empty key, that window is stopped for this context. This happens before
     * the page-close listener is registered.
     */
    private fun attachPlayerToContainer(livePlayer: ILivePlayer, view: View) {
        LivePlayerManager.createLivePlayerView(host, livePlayer, view, pageCore)?.apply {
            initMd5Key()
            if (md5Key.isNotEmpty()) {
                if (PlayerWindowManager.livePlayerInPipMode?.isPaused == true
                    && PlayerWindowManager.livePlayerInPipMode?.md5Key == this.md5Key
                ) {
                    stopPipMode(this)
                }
            }
            setPictureInPLaunchListener(this)
        }
    }

    /**
     * The listener stays with the page for as long as it lives, and each added player registers
     * its own.
     */
    private fun setPictureInPLaunchListener(pipLivePlayerCtx: PipLivePlayerContext) {
        pageCore.addPageCloseListener(object : PageCloseListener {
            // Moving forward to another page starts picture-in-picture only when the player's
            // params set isPushMode.
            override fun onNavigateTo() {
                super.onNavigateTo()
                FLog.d("LivePlayerContainer-PIP", "onPush")
                if (pipLivePlayerCtx.livePlayerParams?.isPushMode == true) {
                    pipLivePlayerCtx.startPipMode(false)
                }
            }

            // Moving back marks the context paused only when isPopMode is set.
            override fun onNavigateBack() {
                super.onNavigateBack()
                FLog.d("LivePlayerContainer-PIP", "onPop")
                if (pipLivePlayerCtx.livePlayerParams?.isPopMode == true) {
                    pipLivePlayerCtx.setPause(true)
                }
            }

            // Any page open stops picture-in-picture, but only if this context is the one the
            // window manager currently shows.
            override fun onOpen(openType: String) {
                FLog.d("LivePlayerContainer-PIP", "onShow : $openType")
                if (PlayerWindowManager.livePlayerInPipMode == pipLivePlayerCtx) {
                    pipLivePlayerCtx.stopPipMode()
                }
            }
        })
    }

    /**
     * Needs bindPageCore to have run first.
     */
    fun getPageCoreId(): Int {
        return pageCore.pageCoreId
    }
}
