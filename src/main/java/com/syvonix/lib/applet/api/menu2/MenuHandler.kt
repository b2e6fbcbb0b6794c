/*
 * Computes the capsule menu button's bounding rectangle in density-independent units for the JS
 * side, once as if in portrait and once as if in landscape. Both rect methods start from the
 * button container's on-screen left, its CapsuleView ancestor's top and its pixel size. They
 * divide these by the display density and truncate the results. getMenuButtonBoundingClientRect2
 * wraps the two rects as vertical and horizontal. When the real orientation differs from the rect
 * being built, left is re-based onto the other screen axis.
 */
package com.syvonix.lib.applet.api.menu2

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.floatAppScreenHeight
import com.syvonix.lib.applet.modules.ext.floatAppScreenWidth
import com.syvonix.lib.applet.modules.ext.getStatusBarHeightInPixel
import com.syvonix.lib.applet.modules.ext.screenOrientation
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import org.json.JSONObject

internal class MenuHandler(private val host: Host) {

    companion object {
        private const val TAG = "MenuHandler"
    }

    private val activity: FragmentActivity = host.activity
    private val resources: Resources by lazy {
        activity.resources
    }

    fun getMenuButtonBoundingClientRect2(buttonContainer: View): JSONObject {
        val orientation = activity.screenOrientation()
        val boundingClientRect = JSONObject()
        try {
            boundingClientRect.put("horizontal", getLandscapeRect(buttonContainer, orientation))
                .put("vertical", getPortraitRect(buttonContainer, orientation))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        FLog.d(TAG, "getMenuButtonBoundingClientRect:$boundingClientRect")
        return boundingClientRect
    }

    fun getPortraitRect(buttonContainer: View, orientation: Int): JSONObject {
        val scale = resources.displayMetrics.density
        val width: Int = (buttonContainer.width / scale).toInt()
        val height: Int = (buttonContainer.height / scale).toInt()

        val location = IntArray(2)
        buttonContainer.getLocationOnScreen(location)
        val left: Int = location[0]
        // top is the CapsuleView's offset inside its own parent, not a screen coordinate.
        val top = findCapsuleView(buttonContainer).top

        val boundingClientRect = JSONObject()
        // Only the portrait rect adds the status bar height to top; the landscape rect uses the
        // bare capsule top.
        val statusBarHeight = activity.getStatusBarHeightInPixel()
        // Keeps the gap between the button's right edge and the screen edge, measured against
        // floatAppScreenWidth, then recomputes left with floatAppScreenHeight as the width. For
        // example, width 2000, height 1000, left 1800 and a 150 px button give a gap of 50 and a
        // leftPx of 800.
        val leftPx = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val w = host.floatAppScreenWidth
            (host.floatAppScreenHeight - (w - (left + buttonContainer.width)) - buttonContainer.width).toFloat()
        } else {
            left.toFloat()
        }
        // Pixels become dp by truncation: at density 2.5, 800 px gives 320 and a 150 px button
        // gives width 60, so right is 380.
        val l = (leftPx / scale).toInt()
        val t = ((top + statusBarHeight) / scale).toInt()
        val r = l + width
        val b = t + height

        try {
            boundingClientRect.put("width", width)
                .put("height", height)
                .put("left", l)
                .put("top", t)
                .put("right", r)
                .put("bottom", b)
                .also {
                    FLog.d(TAG, "getMenuButtonBoundingClientRect(portrait):$it")
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return boundingClientRect
    }

    fun getLandscapeRect(buttonContainer: View, orientation: Int): JSONObject {
        val scale = resources.displayMetrics.density
        val width: Int = (buttonContainer.width / scale).toInt()
        val height: Int = (buttonContainer.height / scale).toInt()

        val location = IntArray(2)
        buttonContainer.getLocationOnScreen(location)
        val left: Int = location[0]
        val top = findCapsuleView(buttonContainer).top

        val boundingClientRect = JSONObject()
        // This mirrors the portrait case: in landscape the on-screen left is used as is, and in
        // portrait it is re-based.
        val leftPx = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            left.toFloat()
        } else {
            val w = host.floatAppScreenWidth
            (host.floatAppScreenHeight - (w - (left + buttonContainer.width)) - buttonContainer.width).toFloat()
        }
        val l = (leftPx / scale).toInt()
        val t = (top / scale).toInt()
        val r = l + width
        val b = t + height

        try {
            boundingClientRect.put("width", width)
                .put("height", height)
                .put("left", l)
                .put("top", t)
                .put("right", r)
                .put("bottom", b)
                .also {
                    FLog.d(TAG, "getMenuButtonBoundingClientRect(landscape):$it")
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return boundingClientRect
    }

    /**
     * Walks up one parent at a time until it finds a CapsuleView. buttonContainer must have a
     * CapsuleView ancestor, because a non-View parent makes the cast throw.
     */
    private tailrec fun findCapsuleView(view: View): View {
        return if (view.parent is CapsuleView) {
            view.parent as View
        } else {
            findCapsuleView(view.parent as View)
        }
    }
}
