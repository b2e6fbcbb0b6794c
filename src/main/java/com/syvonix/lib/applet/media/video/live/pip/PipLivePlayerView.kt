/*
 * Shows a live player in a picture-in-picture window by building a second player from copies of an
 * existing player's settings. Binding stores the source context, creates the copy, fills the
 * container with its view and ties play and stop of the copy to the host's resume and pause.
 * Tapping the window walks back to the page that owns the player, and the close button unbinds,
 * runs the caller's callback and tells PlayerWindowManager that picture-in-picture has ended.
 */
package com.syvonix.lib.applet.media.video.live.pip

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.LivePusherBaseView
import com.syvonix.lib.applet.media.video.livecontainer.LivePlayerManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

@SuppressLint("ViewConstructor")
class PipLivePlayerView(private val host: Host) :
    LivePusherBaseView(host) {

    /**
     * Lazy so the lookup runs only after the layout is inflated in init.
     */
    private val pipContainerLazy = lazy { findViewById<FrameLayout>(R.id.pip_live_player_container) }

    private val pipLivePlayerContainer: FrameLayout
        get() = pipContainerLazy.value

    private val closeBtnLazy = lazy { findViewById<ImageView>(R.id.pip_live_player_close_btn) }

    private val closeBtn: ImageView
        get() = closeBtnLazy.value
    private var internalCloseCallback: (() -> Unit)? = null
    private var livePlayerContext: PipLivePlayerContext? = null
    private var pipContext: PipLivePlayerContext? = null

    init {
        // Must come before the closeBtn use below, whose lazy lookup needs the inflated children.
        LayoutInflater.from(context)
            .inflate(R.layout.fin_applet_layout_pip_live_player, this, true)
        id = R.id.fin_applet_pip_live_player
        setBackgroundColor(Color.BLACK)
        setOnClickListener {
            livePlayerContext?.let {
                // Go back until the page that owns the live player is on top
                val pageManager = it.host.pageManager
                val stackTop = pageManager?.getPage(it.pageCore?.pageId ?: -1)
                // stackTop is looked up once; each navigateBack pops a page until it is on top,
                // and a null stackTop skips the loop.
                while (stackTop != null && pageManager?.topPage != stackTop) {
                    it.host.navigateBack()
                }
            }
        }
        closeBtn.setOnClickListener {
            onInternalClose()
        }
    }

    fun setOnInternalClose(callback: (() -> Unit)) {
        this.internalCloseCallback = callback
    }

    fun bindPlayerContext(livePlayerContext: PipLivePlayerContext) {
        this.livePlayerContext = livePlayerContext
        // A missing source or new player ends binding early, with livePlayerContext already stored
        // but nothing shown.
        val livePlayer = livePlayerContext.player ?: return
        val player =
            LivePlayerManager.createLivePlayer(host) ?: return
        // A JSON round trip gives the copy its own params objects, so marking it as
        // picture-in-picture below leaves the source player's settings untouched.
        val livePlayerParams = gSon.fromJson(gSon.toJson(livePlayer.livePlayerParams), LivePlayerParams::class.java)
        val showNativeViewParams =
            gSon.fromJson(gSon.toJson(livePlayer.showNativeViewParams), ShowNativeViewParams::class.java)
        showNativeViewParams.pipMode = true
        val liveCommon =
            player.onCreateLivePlayer(context, livePlayerParams, showNativeViewParams, PlayerCallbackAdapter())
        pipContext = PipLivePlayerContext(host, player, liveCommon, livePlayerContext.pageCore)

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        pipLivePlayerContainer.addView(liveCommon, layoutParams)
        pipContext?.play()
        host.lifecycleRegistry.addObserver(lifecycleObserver)
    }

    fun unbindPlayerContext() {
        pipContext?.stop()
        pipLivePlayerContainer.removeAllViews()
        host.lifecycleRegistry.removeObserver(lifecycleObserver)
        // Clearing pipContext makes later observer calls no-ops; livePlayerContext stays set.
        pipContext = null
    }

    fun onInternalClose() {
        // Runs only after a bind; unbinding first stops the copy's lifecycle handling before the
        // caller and PlayerWindowManager are told the window left picture-in-picture.
        livePlayerContext?.let {
            unbindPlayerContext()
            internalCloseCallback?.invoke()
            PlayerWindowManager.liveComponentNotifyEnterOrLeave(it.host, it.nativeViewId, false)
            PlayerWindowManager.livePlayerInPipMode = null
        }
    }

    /**
     * Plays the copy when the host resumes, autoplay or not, and stops it on pause, while a copy
     * is bound.
     */
    private val lifecycleObserver = object : LifecycleObserverAdapter() {
        override fun onResume() {
            super.onResume()
            pipContext?.play(true)
        }

        override fun onPause() {
            super.onPause()
            pipContext?.stop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observer so a detached view no longer receives host lifecycle events.
        host.lifecycleRegistry.removeObserver(lifecycleObserver)
    }


}
