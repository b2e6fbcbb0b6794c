/*
 * A WebRTC video a provider created for a page: the surface it draws in and where it goes (dp; no
 * position: fill the container).
 */
package com.syvonix.lib.applet.model

import android.view.SurfaceView

class WebRTCVideo(val params: Params, val surfaceView: SurfaceView) {

    class Params(val position: Position? = null)

    class Position(val width: Int, val height: Int, val left: Int, val top: Int)
}
