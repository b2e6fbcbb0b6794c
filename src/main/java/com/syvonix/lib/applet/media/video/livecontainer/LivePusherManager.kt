/*
 * Process-wide registry for live pushers that the host supplies under the "live-pusher" component
 * class name. bindLivePusher creates a pusher by reflection and keeps it under the caller's id.
 * createLivePusherView stores a PipLivePusherContext under the pusher's nativeViewId instead. Each
 * map is cleared by its own method, destroyLivePusher for pushers and removeLivePusherView for
 * view wrappers, so tearing down one does not touch the other.
 */
package com.syvonix.lib.applet.media.video.livecontainer

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.live.pip.PipLivePusherContext
import com.syvonix.lib.applet.page.PageCore
import java.util.LinkedHashMap

object LivePusherManager  {

    /**
     * Keyed by the bind id. A repeated bind overwrites the entry, and the replaced pusher never
     * receives onDestroyLivePusher.
     */
    private val livePushers = LinkedHashMap<String, ILivePusher>()
    /**
     * Keyed by the pusher's nativeViewId rather than the bind id, so getLivePusherView and
     * removeLivePusherView need that id.
     */
    private val livePusherViews = LinkedHashMap<String, PipLivePusherContext>()

    fun bindLivePusher(host: Host, livePusherId: String): ILivePusher? {
        val livePusher = createLivePusher(host)
        livePusher?.also {
            livePushers[livePusherId] = it
        }
        return livePusher
    }

    fun getLivePusherView(livePusherId: String): PipLivePusherContext? {
        return livePusherViews[livePusherId]
    }

    fun removeLivePusherView(livePusherId: String): PipLivePusherContext? {
        return livePusherViews.remove(livePusherId)
    }

    fun createLivePusher(host: Host): ILivePusher? {
        var livePusher: ILivePusher? = null
        try {
            val livePusherClassName =
                host.getComponentClassNames()?.get("live-pusher")
            if (livePusherClassName != null) {
                val livePusherClass = Class.forName(livePusherClassName)

                fun Class<*>.newInstanceOrNull(param: Host): ILivePusher? {
                    var instance: ILivePusher? = null
                    try {
                        val hostDeclaredConstructor = livePusherClass.getConstructor(Host::class.java)
                        instance = hostDeclaredConstructor.newInstance(param) as ILivePusher
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return instance
                }

                // The Host constructor is tried first. On any failure it prints the error and
                // returns null, and the no-arg constructor is used instead. A missing class name,
                // class lookup failure or bad cast is caught outside and returns null.
                livePusher = livePusherClass.newInstanceOrNull(host)
                    ?: livePusherClass.newInstance() as ILivePusher
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return livePusher
    }

    fun getLivePusher(livePusherId: String): ILivePusher? {
        return livePushers[livePusherId]
    }

    fun destroyLivePusher(context: Context, livePusherId: String, livePusherView: View) {
        // Removal comes before the callback, so a repeated call for the same id finds nothing and
        // does nothing. The view wrapper is not removed here.
        livePushers.remove(livePusherId)?.also {
            it.onDestroyLivePusher(context, livePusherId, livePusherView)
        }
    }

    fun createLivePusherView(host: Host, livePusher: ILivePusher?, livePusherView: View?, pageCore: PageCore?): PipLivePusherContext? {
        // Yields null without registering when the pusher or view is missing. Otherwise a wrapper
        // with the same nativeViewId is overwritten.
        return if (livePusher != null && livePusherView != null) {
            PipLivePusherContext(host, livePusher, livePusherView, pageCore).also {
                livePusherViews[livePusher.showNativeViewParams.nativeViewId] = it
            }
        } else {
            null
        }
    }


}
