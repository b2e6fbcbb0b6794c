/*
 * Launches and holds a mini game on its screen (one per FinAppHomeActivity): the game frame (a web
 * view page running the game's scripts, main.container.WebViewContainer) inside the applet's
 * content, and the on-screen canvas the game draws on. The game starts when its service is ready
 * and its game.json is applied (orientation).
 */
package com.syvonix.lib.applet.main

import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.canvas.onscreen.OnscreenCanvas2D
import com.syvonix.lib.applet.main.container.WebViewContainer
import com.syvonix.lib.applet.model.GameConfig
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.ActivityScope

class AppHolder private constructor(private val activity: FinAppHomeActivity) {

    private var container: WebViewContainer? = null
    private var screenCanvas: OnscreenCanvas2D? = null
    private var serviceReady = false
    private var jsInjected = false

    /** Starts the game frame of the screen's applet (once). */
    inner class Launch {
        fun start() {
            if (container != null) return
            val host = activity.getHost()
            val c = WebViewContainer(activity, host, host.appletHost.getApiManager())
            container = c
            host.contentLayout().addView(c.getContainerView(), 0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            c.loadGameFrame()
        }
    }

    /** The game frame container (after launch). */
    internal fun getContainer(): Any? = container

    /** The canvas the game draws on screen (created on first use, behind the applet's views). */
    fun getScreenCanvas(): Any {
        screenCanvas?.let { return it }
        val canvas = OnscreenCanvas2D(activity, "gameScreenCanvas")
        activity.getHost().contentLayout().addView(canvas, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        screenCanvas = canvas
        return canvas
    }

    fun onGameServiceReady() {
        serviceReady = true
        FLog.d(TAG, "game service ready")
        container?.startGame()
    }

    fun onGameJsInjected() {
        jsInjected = true
    }

    /** Applies game.json (orientation); false when the game cannot start with it. */
    fun applyGameConfig(config: GameConfig): Boolean {
        config.deviceOrientation?.let { GameManager.from(activity).setDeviceOrientation(it) }
        if (config.showStatusBar == false) {
            activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        return true
    }

    companion object {
        private const val TAG = "AppHolder"
        private val scope = ActivityScope<AppHolder>()

        @JvmStatic
        fun get(activity: FinAppHomeActivity): AppHolder = scope.getOrCreate(activity) { AppHolder(it) }

        @JvmStatic
        fun from(activity: FinAppHomeActivity): AppHolder = get(activity)

        @JvmStatic
        fun launch(activity: FinAppHomeActivity): Launch = get(activity).Launch()
    }
}
