/*
 * Bridges a same-layer live-player widget to its native live-player view. Construction parses the
 * widget's "data" param into ShowNativeViewParams, flags it as same-layer, then on the UI thread
 * sends showLivePlayer through the page and looks the view up by nativeViewId in the page's
 * live-player container. Surface callbacks store the surface, then on the UI thread hand it to
 * that view or destroy it there. updateSurface acts only once both the view and a surface are
 * known, so whichever of the two arrives last does the binding.
 */
package com.syvonix.lib.applet.embedded.player

import android.graphics.Rect
import android.view.Surface
import com.syvonix.lib.applet.interfaces.IRendererView
import com.syvonix.lib.applet.media.video.livecontainer.LivePlayerContainer
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.EmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 *  @Description 同层渲染 live-player 相关逻辑
 */
class LivePlayerEmbeddedClient(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : EmbeddedWidgetClient(pageCore, params, widget) {
    /**
     * Cleared by onSurfaceDestroyed when it matches the destroyed surface, so a destroyed surface
     * is never bound later.
     */
    private var surface: Surface? = null
    /**
     * Assigned only on the UI thread, and only when the looked-up view implements IRendererView.
     * While it is null, every surface callback is a no-op.
     */
    private var rendererView: IRendererView? = null
    private var viewParams: ShowNativeViewParams? = null

    /**
     * First touched inside the UI-thread block, right after showLivePlayer has been dispatched.
     */
    private val livePlayerContainer: LivePlayerContainer by lazy {
        pageCore.createLivePlayerContainer()
    }

    init {
        initLivePlayer()
    }

    /**
     * 同层渲染 live-player 初始化
     */
    private fun initLivePlayer() {
        FLog.d(TAG, "initLivePlayer   params=$params ")
        val data = params["data"]
        // Missing or blank data leaves viewParams null, so viewId stays null and no view is ever
        // bound.
        if (data.isNullOrBlank()) return

        try {
            // A parse failure is printed and ends initialization with viewParams still null.
            viewParams = gSon.fromJson(data, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        viewParams?.sameLayer = true
        // 调用showLivePlayer方法后，取出对应的live-player视图
        pageCore.activity.runOnUiThread {
            pageCore.onWebViewMessage(
                pageCore.pageWebView,
                "showLivePlayer",
                gSon.toJson(viewParams),
                null
            )
            viewParams?.let {
                val livePlayerView = livePlayerContainer.livePlayerViews[it.nativeViewId]
                if (livePlayerView is IRendererView) {
                    rendererView = livePlayerView
                    // If onSurfaceCreated already stored a surface, it is bound here. Otherwise a
                    // later onSurfaceCreated binds it.
                    updateSurface()
                } else {
                    FLog.e(TAG, "live-player  view no implement IRendererView .")
                }
            }
        }
    }

    /**
     * Null until data parses successfully. After that it is the nativeViewId used for the view
     * lookup.
     */
    override fun getViewId(): String? =
        viewParams?.nativeViewId

    override fun onRectChanged(rect: Rect?) {
        super.onRectChanged(rect)
        FLog.d(TAG, "onRectChanged  rectWidth=${rect?.width()} ;rectHeight=${rect?.height()}")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        surface ?: return
        this.surface = surface
        // Posted to the UI thread so it is ordered after the view lookup, which also runs there.
        pageCore.activity.runOnUiThread(Runnable {
            updateSurface()
        })
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        // A null argument skips teardown. A non-null one tears down that surface.
        surface ?: return
        if (this.surface === surface) this.surface = null
        pageCore.activity.runOnUiThread(Runnable {
            rendererView?.destroySurface(surface)
        })
    }

    private fun updateSurface(isDestroy: Boolean = false) {
        val player = rendererView ?: return
        val surface = surface ?: return
        if (isDestroy) {
            player.destroySurface(surface)
        } else {
            player.setSurface(surface)
        }
    }

    companion object {
        private const val TAG = "LivePlayerEmbeddedClient"
    }
}
