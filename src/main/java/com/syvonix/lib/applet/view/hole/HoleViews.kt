/*
 * Helpers for views that can be rendered through a hole: a view qualifies when its
 * fin_can_hole_render_type tag is one of three fixed type strings, and the same list is exported
 * as a JSON object of flags. The object also measures a view's bounds on screen and collects the
 * descendants of a given class.
 */
package com.syvonix.lib.applet.view.hole

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.R
import org.json.JSONObject
import java.util.ArrayDeque

internal object HoleViews {

    /**
     * This single list drives both the tag check and the JSON export, so adding a type changes
     * both.
     */
    private val holeTypes = listOf("livePlayerHole", "livePusherHole", "videoHole")

    /**
     * Position comes from getLocationOnScreen and size from width and height, so before layout the
     * Rect has zero size.
     */
    fun getRectOnScreen(view: View): Rect {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val left = loc[0]
        val top = loc[1]
        return Rect(left, top, left + view.width, top + view.height)
    }

    fun isSupportHoleRender(view: View): Boolean {
        // A missing tag or a tag that is not a String yields false.
        return (view.getTag(R.id.fin_can_hole_render_type) as? String)?.let {
            it in holeTypes
        } ?: false
    }

    /**
     * Walks the view tree breadth-first and collects every descendant that is an instance of [viewType].
     */
    fun <T> getAllChildViews(viewGroup: ViewGroup, viewType: Class<T>): List<View> {
        val result: MutableList<View> = ArrayList()
        val deque = ArrayDeque<View>()
        deque.add(viewGroup)
        while (deque.isNotEmpty()) {
            // Only ViewGroups are ever enqueued, so this cast always holds; the root itself is
            // never tested against viewType.
            val child = deque.removeFirst() as ViewGroup
            for (i in 0 until child.childCount) {
                val itemView = child.getChildAt(i)
                if (viewType.isInstance(itemView)) {
                    result.add(itemView)
                }
                if (itemView is ViewGroup) {
                    deque.add(itemView)
                }
            }
        }
        return result
    }

    fun getHoleTypesJson(): String {
        val typesObj = JSONObject()
        holeTypes.forEach {
            // Each type maps to true, e.g. "livePlayerHole":true.
            typesObj.put(it, true)
        }
        return typesObj.toString()
    }
}
