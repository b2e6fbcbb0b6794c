/*
 * Registers this widget's surface under the map's controller id so another widget can paint into
 * it, and clears that entry when the surface or the widget goes away. It draws nothing itself, and
 * both touch methods return false, so it never consumes a touch.
 */
package com.syvonix.lib.applet.map.embedded

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.embedded.EmbeddedWidgetManager
import com.syvonix.lib.applet.embedded.SurfaceWidgetClient
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class PlainMapWidget(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : SurfaceWidgetClient(pageCore, params, widget) {
    /**
     * This is read on first use. The !! throws if the params have no map-id entry, so every
     * lifecycle call below depends on that key.
     */
    private val mapId: String by lazy {
        params["map-id"]!!
    }

    override fun onDestroy() {
        super.onDestroy()
        embeddedManager.putSurface(EmbeddedWidgetManager.mapControllerId(mapId), null)
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        embeddedManager.putSurface(EmbeddedWidgetManager.mapControllerId(mapId), surface)
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        embeddedManager.putSurface(EmbeddedWidgetManager.mapControllerId(mapId), null)
    }

    override fun draw(canvas: Canvas, surface: Surface?) {

    }

    override fun getViewId(): String {
        return mapId
    }

    override fun dispatchTouch(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
