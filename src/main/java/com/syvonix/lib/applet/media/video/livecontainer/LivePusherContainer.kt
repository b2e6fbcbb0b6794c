/*
 * The live pushers (camera streams) of one page, by native view id; showLivePusher puts a pusher
 * view here. The streaming SDK itself is not part of this build, so a pusher view shows only
 * where the stream would be.
 */
package com.syvonix.lib.applet.media.video.livecontainer

import android.annotation.SuppressLint
import android.view.View
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.widget.BaseFrameLayout

@SuppressLint("ViewConstructor")
class LivePusherContainer(private val host: Host) : BaseFrameLayout(host.activity) {

    val livePusherViews = mutableMapOf<String, View>()

    fun addLivePusherView(nativeViewId: String, view: View) {
        livePusherViews.remove(nativeViewId)?.let { removeView(it) }
        livePusherViews[nativeViewId] = view
        addView(view)
    }

    fun removeLivePusherView(nativeViewId: String) {
        livePusherViews.remove(nativeViewId)?.let { removeView(it) }
    }
}
