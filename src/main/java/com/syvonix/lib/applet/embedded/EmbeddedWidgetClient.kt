/*
 * Serves as the base client for native widgets embedded in the page: it logs the surface,
 * visibility and lifecycle callbacks and declines touches by default. Subclasses supply getViewId,
 * and on destroy a non-null id is used to tell the page's JS that the widget is gone.
 */
package com.syvonix.lib.applet.embedded

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.modules.log.FLog
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import org.json.JSONObject

abstract class EmbeddedWidgetClient(
    val pageCore: PageCore,
    val params: Map<String, String>,
    widget: IEmbeddedWidget
) : IEmbeddedWidgetClient {

    companion object {
        private const val TAG = "AbsEmbeddedWC"
    }

    /**
     * Returning null means onDestroy sends no event to the page.
     */
    abstract fun getViewId(): String?

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches are declined unless a subclass overrides this.
        return false
    }

    override fun onSurfaceCreated(surface: Surface?) {
        FLog.d(TAG, "onSurfaceCreated surface: $surface")
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        FLog.d(TAG, "onSurfaceDestroyed surface: $surface")
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        FLog.d(TAG, "onVisibilityChanged isVisible: $isVisible")
    }

    override fun onRectChanged(rect: Rect?) {
    }

    override fun onRequestRedraw() {
        FLog.d(TAG, "onRequestRedraw")
    }

    override fun onActive() {
        FLog.d(TAG, "onActive")
    }

    override fun onDeactive() {
        FLog.d(TAG, "onDeactive")
    }

    override fun onDestroy() {
        FLog.d(TAG, "onDestroy")
        val viewId = getViewId()
        if (viewId != null) {
            // The message is sent through pageCore.post rather than directly from inside the
            // widget callback.
            pageCore.post {
                // The event name embeds the id. For example, id "v1" gives
                // "onTongcengWidgetDestroy_v1" with the body {"viewId":"v1"}.
                pageCore.sendToPageJsBridge("onTongcengWidgetDestroy_$viewId", JSONObject().put("viewId", viewId).toString())
            }
        }
    }

}
