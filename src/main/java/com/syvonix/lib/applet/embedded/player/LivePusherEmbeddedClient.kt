/*
 * Same-layer client for a live-pusher widget, mirroring the live-player flow. The "data" param
 * becomes ShowNativeViewParams with sameLayer set. On the UI thread a showLivePusher message is
 * sent, and the matching view is then fetched by nativeViewId from the page's live-pusher
 * container. Surfaces reported by the widget are remembered and passed to that view, or destroyed
 * on it, always from the UI thread. Binding needs both the view and the surface present, so it
 * happens on whichever of them shows up second.
 */
package com.syvonix.lib.applet.embedded.player

import android.graphics.Rect
import android.view.Surface
import com.syvonix.lib.applet.interfaces.IRendererView
import com.syvonix.lib.applet.media.video.livecontainer.LivePusherContainer
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.EmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 *  @Description 同层渲染 live-pusher 相关逻辑
 */
class LivePusherEmbeddedClient(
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
     * Non-null only when the container's view implements IRendererView. Until then surface
     * callbacks do nothing.
     */
    private var rendererView: IRendererView? = null
    private var viewParams: ShowNativeViewParams? = null

    /**
     * Created lazily on the UI thread, after showLivePusher has been dispatched.
     */
    private val livePusherContainer: LivePusherContainer by lazy {
        pageCore.createLivePusherContainer()
    }

    init {
        initLivePusher()
    }

    /**
     * 同层渲染 live-pusher 初始化
     */
    private fun initLivePusher() {
        FLog.d(TAG, "initLivePusher   params=$params ")
        val data = params["data"]
        // Without data, viewParams stays null, viewId stays null and no pusher view is bound.
        if (data.isNullOrBlank()) return

        try {
            // Bad JSON is printed and initialization stops here.
            viewParams = gSon.fromJson(data, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        viewParams?.sameLayer = true
        // 调用showLivePusher方法后，取出对应的live-pusher视图
        pageCore.activity.runOnUiThread(Runnable{
            pageCore.onWebViewMessage(
                pageCore.pageWebView,
                "showLivePusher",
                gSon.toJson(viewParams),
                null
            )
            viewParams?.let {
                val livePusherView = livePusherContainer.livePusherViews[it.nativeViewId]
                if (livePusherView is IRendererView) {
                    rendererView = livePusherView
                    // Binds a surface that arrived earlier. If none has arrived yet,
                    // onSurfaceCreated does it later.
                    updateSurface()
                } else {
                    FLog.e(TAG, "live-pusher  view no implement IRendererView .")
                }
            }
        })
    }

    /**
     * Null until data parses successfully, then the nativeViewId that keys the pusher view.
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
        // Runs on the UI thread, queued behind the initialization lookup posted there.
        pageCore.activity.runOnUiThread(Runnable {
            updateSurface()
        })
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        // Ignores a null argument. Otherwise that surface is handed to destroySurface.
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
        private const val TAG = "LivePusherEmbeddedClient"
    }
}
