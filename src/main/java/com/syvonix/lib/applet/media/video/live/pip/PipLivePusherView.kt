/*
 * Shows a live pusher in a floating picture-in-picture window. showLivePusher copies an existing
 * pusher's parameters into a new pusher flagged for PiP, adds its view to the container and starts
 * watching the host lifecycle. A tap on the window navigates back to the page that owns the
 * pusher, and the close button tears everything down. Two contexts are kept: livePusherContext is
 * the one handed in and is used for navigation and the leave notice. pipLivePusherContext wraps
 * the pusher created here and is the one stopped and released.
 */
package com.syvonix.lib.applet.media.video.live.pip

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.LivePusherBaseView
import com.syvonix.lib.applet.media.video.livecontainer.LivePusherManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.R

/**
 * Suppressed because the view has only a Host constructor, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class PipLivePusherView(private val host: Host) : LivePusherBaseView(host) {

    /**
     * Looked up lazily so the search runs after init has inflated the layout into this view.
     */
    private val pipLivePusherContainer by lazy {
        findViewById<FrameLayout>(R.id.pip_live_pusher_container)
    }

    private val closeBtn by lazy {
        findViewById<ImageView>(R.id.pip_live_pusher_close_btn)
    }

    /**
     * Registered only once a PiP pusher exists. On host pause it stops the PiP pusher, and on
     * resume it calls stopPipMode on it.
     */
    private val lifecycleObserver = object : LifecycleObserverAdapter() {
        override fun onPause() {
            super.onPause()
            pipLivePusherContext?.stop()
        }

        override fun onResume() {
            super.onResume()
            pipLivePusherContext?.stopPipMode()
        }
    }
    /**
     * The context passed to showLivePusher, kept even after release so close can still send its
     * notices.
     */
    private var livePusherContext: PipLivePusherContext? = null
    var pipLivePusherContext: PipLivePusherContext? = null
    private var internalCloseCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_layout_pip_live_pusher, this, true)
        id = R.id.fin_applet_pip_live_pusher
        setBackgroundColor(Color.BLACK)
        setOnClickListener {
            livePusherContext?.let {
                // Go back until the page that owns the pusher is the current page
                val appContainer = it.host.getAppContainer()
                // If the owning page is not found, page is null and the loop does not run.
                var page = appContainer?.getPage(it.pageCore?.pageId ?: -1)
                while (page != null && appContainer?.getCurrentPage() != page) {
                    it.host.navigateBack()
                }
            }

        }
        closeBtn.setOnClickListener {
            close()
        }
    }

    fun setOnInternalClose(callback: () -> Unit) {
        internalCloseCallback = callback
    }

    /**
     * Drops the lifecycle observer so a detached view no longer reacts to host pause and resume.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        host.lifecycleRegistry.removeObserver(lifecycleObserver)
    }


    fun showLivePusher(livePusherContext: PipLivePusherContext) {
        this.livePusherContext = livePusherContext
        // Both parameter objects are deep-copied through a JSON round trip, so setting pipMode on
        // the copy leaves the source pusher's parameters untouched. If the source has no pusher or
        // none can be created, nothing is shown, though livePusherContext is still kept.
        livePusherContext.pusher?.let { pusher ->
            LivePusherManager.createLivePusher(host)?.let { newPusher ->
                val livePusherParams = gSon.fromJson(
                    gSon.toJson(pusher.getLivePusherParams()),
                    LivePusherParams::class.java
                )
                val showNativeViewParams = gSon.fromJson(
                    gSon.toJson(pusher.getShowNativeViewParams()),
                    ShowNativeViewParams::class.java
                )
                showNativeViewParams.pipMode = true
                val newPusherView = newPusher.onCreateLivePusher(
                    context,
                    livePusherParams,
                    showNativeViewParams,
                    PusherCallbackAdapter()
                )
                pipLivePusherContext = PipLivePusherContext(
                    host,
                    newPusher,
                    newPusherView,
                    livePusherContext.pageCore
                )
                pipLivePusherContainer.addView(newPusherView)
                // The same call the lifecycle observer makes on resume, made once right after the
                // view is added.
                pipLivePusherContext?.stopPipMode()
                host.lifecycleRegistry.addObserver(lifecycleObserver)
            }
        }
    }

    /**
     * Does nothing unless showLivePusher has run. It releases the PiP pusher first, then runs the
     * callback, sends a leave notice for the original nativeViewId and clears the PiP pusher
     * record in PlayerWindowManager.
     */
    fun close() {
        livePusherContext?.let {
            release()
            internalCloseCallback?.invoke()
            PlayerWindowManager.liveComponentNotifyEnterOrLeave(
                it.host,
                it.nativeViewId,
                false
            )
            PlayerWindowManager.livePusherInPipMode = null
        }
    }

    /**
     * Stops and removes the PiP pusher and its observer but leaves livePusherContext set, so a
     * later close still notifies.
     */
    fun release() {
        pipLivePusherContext?.stop()
        pipLivePusherContainer.removeAllViews()
        host.lifecycleRegistry.removeObserver(lifecycleObserver)
        pipLivePusherContext = null
    }

}
