/*
 * The adaptive of an applet on a tablet: the applet's layout keeps a phone's aspect (the screen's
 * in portrait, or landscape for "landscape" applets) and is scaled to fit and centred in the
 * activity's content area, whenever that area's size changes.
 */
package com.syvonix.lib.applet.adaptive.scale

import android.view.View
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.adaptive.AppletLoadingAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.PhysicalSize

class ScaleLayoutHelper(activity: FinAppHomeActivity) : AppletLoadingAdaptive(activity) {

    /** "auto" follows the device's orientation; "landscape" keeps a landscape aspect. */
    var aspectMode: String = "auto"

    /** The area the applet is fitted into. */
    val containerView: View
        get() = activity.findViewById(android.R.id.content)

    /** The screen's size in pixels. */
    val screenSize: PhysicalSize
        get() = activity.resources.displayMetrics.let { PhysicalSize(it.widthPixels, it.heightPixels) }

    private val forwarder = ScaleLayoutForwarder(ScaleLayoutApplier(this))

    private var lastWidth = 0
    private var lastHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val w = containerView.width
        val h = containerView.height
        if (w > 0 && h > 0 && (w != lastWidth || h != lastHeight)) {
            lastWidth = w
            lastHeight = h
            forwarder.applySize(h, w)
        }
    }

    override fun onActivityStarted() {
        super.onActivityStarted()
        containerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        containerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onActivityDestroyed() {
        containerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onActivityDestroyed()
    }
}
